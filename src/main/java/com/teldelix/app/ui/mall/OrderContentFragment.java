package com.teldelix.app.ui.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.model.OrderBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of MyOrderActivity: my e-commerce orders (/order/getECommerceOrder) of the "order_type"
 * given in the arguments ("ALL", or a status code 00-03), shown with OrderContentAdapter. A row
 * opens OrderDetailsActivity. Pages load as the list reaches its end.
 */
public class OrderContentFragment extends BaseFragment implements OrderContentAdapter.OnItemClickListener {

    /**
     * Also marks the end of the list: a page with fewer than 10 rows sets noMore.
     */
    private static final int PAGE_SIZE = 10;

    RecyclerView mRecyclerView;
    TextView mEmptyView;

    private Context context;
    private final List<OrderBean> orders = new ArrayList<>();
    private OrderContentAdapter adapter;
    private String orderType;
    /**
     * Last page that loaded successfully. It stays 0 until the first page arrives, so a scroll
     * after a failed first load asks for page 1 again.
     */
    private int pageNo;
    /**
     * Set while a request is in flight, so repeated scroll events don't start overlapping page
     * loads.
     */
    private boolean loading;
    private boolean noMore;

    public static OrderContentFragment newInstance(Bundle arguments) {
        OrderContentFragment fragment = new OrderContentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_content;
    }

    @Override
    protected void initData() {
        // With no arguments or no "order_type" key, the tab lists all orders.
        orderType = getArguments() == null ? "ALL" : getArguments().getString("order_type", "ALL");
        adapter = new OrderContentAdapter(context, orders);
        adapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 is a downward scroll, and canScrollVertically(1) false means the bottom
                // is reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !noMore) {
                    loadPage(pageNo + 1);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        loadPage(1);
    }

    /**
     * Page 1 replaces the list and later pages append to it.
     */
    private void loadPage(int page) {
        // Set before the request goes out, so scroll callbacks arriving meanwhile can't ask for
        // another page.
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", PrefsHelper.getStringOrNull("memberCode"));
        // "ALL" is sent as an empty status code.
        params.put("orderStatusCode", "ALL".equals(orderType) ? "" : orderType);
        params.put("pageNo", page + "");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("token", PrefsHelper.getStringOrNull("token"));
        // The sign is computed over the parameters without "sign"; only the copy sent carries it.
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().fetchOrders(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Cleared on every reply, success or not, so the next scroll can try again.
                    loading = false;
                    LogUtils.logInfo("orders " + orderType + " - " + result.getMessage() + " - " + result.getCode());
                    // unbind nulls the views, so a reply arriving after that touches nothing.
                    if (mRecyclerView == null) {
                        return;
                    }
                    // Only flag plus code 20000 counts as success; any other reply leaves the list
                    // and paging as they were.
                    if (result.isFlag() && result.getCode() == 20000) {
                        if (page == 1) orders.clear();
                        List<OrderBean> data = result.getData();
                        if (data != null) orders.addAll(data);
                        pageNo = page;
                        // A full page of 10 rows may have more after it; 7 rows or no data ends
                        // paging.
                        noMore = data == null || data.size() < PAGE_SIZE;
                        adapter.notifyDataSetChanged();
                    }
                    // Decided after every reply, so a failed first page shows the empty view.
                    if (orders.isEmpty()) {
                        AppUtils.showView(mEmptyView);
                    } else {
                        AppUtils.hideView(mEmptyView);
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the orders list, which the adapter shares.
        OrderBean order = orders.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("order_no", order.getOrderNo());
        bundle.putString("order_status", order.getOrderStatusCode());
        bundle.putString("com_title", order.getComTitle());
        bundle.putString("com_url", order.getComUrl());
        bundle.putString("shop_name", order.getShopName());
        bundle.putDouble("sale_price", order.getSalePrice());
        bundle.putLong("quantity", order.getQuantity());
        bundle.putDouble("order_sum", order.getOrderSum());
        openActivityWithExtras(OrderDetailsActivity.class, bundle);
    }
}
