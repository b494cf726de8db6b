package com.teldelix.app.ui.mine.couponOffers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.model.OffersBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Coupons on sale (from Mine's coupon entry): the cover and the prebuy ticket classes
 * (/ticket2/getPrebuyticketClass) in OffersRecyclerViewAdapter. A class opens OffersDetailsActivity
 * to buy it; "my coupons" opens MyCouponActivity; the offers text shows OffersDialog, whose
 * agree button posts "send_subs_msg".
 */
public class OffersActivity extends BaseActivity implements OffersRecyclerViewAdapter.OnItemClickListener {

    View mTitleBar;
    View mBackToPrevious;
    TextView mTitleText;
    ImageView mCoverView;
    RecyclerView mRecyclerView;
    View mMyCouponView;
    View mOffersTextView;

    /**
     * The adapter holds this same list, so it is refilled in place and never reassigned.
     */
    private final List<OffersBean> offers = new ArrayList<>();
    private OffersRecyclerViewAdapter adapter;
    private OffersDialog offersDialog;
    private String cover;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offers;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        // This registration pairs with the unregister in onDestroy. Registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.mine_coupon));
        adapter = new OffersRecyclerViewAdapter(this, offers);
        adapter.setItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The load runs after the adapter is attached, because the reply notifies it.
        loadDataByNetwork();
    }

    @Override
    protected void reloadOnResume() {
    }

    @Override
    protected void onNoNetwork() {
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    @Override
    protected void onNetworkAvailable() {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", PrefsHelper.getStringOrNull("memberCode"));
        params.put("token", PrefsHelper.getStringOrNull("token"));
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().fetchOffers(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("prebuy ticket classes - " + result.getMessage() + " - " + result.getCode());
                    if (result.isFlag() && result.getCode() == 20000 && result.getData() != null) {
                        // The cover is kept for the offers dialog. A null cover gives the dialog
                        // no images.
                        cover = result.getData().getCover();
                        ImageLoader.loadImage(this, cover, mCoverView);
                        offers.clear();
                        // A null class list still clears the old entries and shows an empty list.
                        if (result.getData().getTicketClassList() != null) {
                            offers.addAll(result.getData().getTicketClassList());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure, the previous cover and list stay as they were.
                        ToastUtils.showToast(result.getMessage());
                    }
                }, LogUtils::logThrowable));
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.title_right:
                openActivity(MyCouponActivity.class);
                break;
            case R.id.offers_text:
                // Each tap builds a new dialog. The field keeps only the latest one, and that is
                // the one onMyEvent and onDestroy dismiss.
                List<String> images = new ArrayList<>();
                if (cover != null) images.add(cover);
                offersDialog = new OffersDialog(this, images);
                offersDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes this list, which is the same one the adapter shows.
        OffersBean bean = offers.get(position);
        // A disabled class cannot be bought.
        if (bean.getX121Isdisable() == 1) {
            return;
        }
        Bundle bundle = new Bundle();
        // OffersDetailsActivity reads this key back in initData, so OffersBean must stay
        // Serializable.
        bundle.putSerializable("offers_bean", bean);
        openActivityWithExtras(OffersDetailsActivity.class, bundle);
    }

    /** OffersDialog's agree button: the offer terms are accepted, so the dialog closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent event) {
        // Other messages are ignored. The MAIN thread mode makes dismiss run on the UI thread.
        if ("send_subs_msg".equals(event.getMessage()) && offersDialog != null) {
            offersDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (offersDialog != null && offersDialog.isShowing()) {
            offersDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
}
