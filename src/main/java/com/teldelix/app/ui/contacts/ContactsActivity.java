package com.teldelix.app.ui.contacts;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.ContactsBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Address-book friends ("常用联系人", from Mine). Without a bound mobile number it offers
 * BindMobileActivity. Otherwise it sends the phone's contacts to /my/getAddressList and lists the
 * members found among them; "follow all" calls /member/allAttention with their member codes.
 * VerifyActivity returns here (CLEAR_TOP) after a bind, so the list reloads on resume.
 */
public class ContactsActivity extends BaseActivity {

    View mBackToPrevious;
    TextView mBindMobile;
    TextView mOnlineCount;
    TextView mAllConcern;
    RecyclerView mRecyclerView;
    TextView mNoMoreContacts;

    private final List<ContactsBean> friends = new ArrayList<>();
    private FriendsAdapter adapter;
    private String memberCode;
    private String token;
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    @Override
    protected void initEvents() {
        adapter = new FriendsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void reloadOnResume() {
        if (PrefsHelper.getBooleanOrFalse("is_binding")) {
            AppUtils.hideView(mBindMobile);
            loadDataByNetwork();
        } else {
            AppUtils.showView(mBindMobile);
            AppUtils.hideView(mAllConcern);
        }
    }

    @Override
    protected void onNoNetwork() {
        ToastUtils.showToast(getString(R.string.networks_no_setting));
    }

    @Override
    protected void onNetworkAvailable() {
        loadFriends();
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.contacts_bind_mobile:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_login", false);
                openActivityWithExtras(BindMobileActivity.class, bundle);
                break;
            case R.id.contacts_all_concern:
                followAll();
                break;
            default:
                break;
        }
    }

    /** Reads name and number of each phone contact; empty without the contacts permission. */
    private List<Map<String, String>> readPhoneContacts() {
        List<Map<String, String>> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (StringUtils.isEmpty(number)) continue;
                Map<String, String> item = new HashMap<>();
                item.put("name", cursor.getString(0));
                item.put("phone", number.replace(" ", "").replace("-", ""));
                list.add(item);
            }
        } catch (RuntimeException e) {
            LogUtils.logThrowable(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    private void loadFriends() {
        if (loading) return;
        loading = true;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("memberCode", memberCode);
        params.put("token", token);
        params.put("addressList", readPhoneContacts());
        Map<String, Object> body = new LinkedHashMap<>(params);
        body.put("sign", AppUtils.signObjectParams(params));
        addDisposable(ApiClient.getInstance().fetchContacts(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("address list - " + result.getMessage() + " - " + result.getCode());
                    friends.clear();
                    if (result.isFlag() && result.getCode() == 20000 && result.getData() != null
                            && result.getData().getMemberList() != null) {
                        friends.addAll(result.getData().getMemberList());
                    } else if (!StringUtils.isEmpty(result.getMessage())) {
                        ToastUtils.showToast(result.getMessage());
                    }
                    showFriends();
                }, throwable -> {
                    loading = false;
                    LogUtils.logThrowable(throwable);
                    showFriends();
                }));
    }

    private void showFriends() {
        adapter.notifyDataSetChanged();
        mOnlineCount.setText(String.valueOf(friends.size()));
        if (friends.isEmpty()) {
            AppUtils.hideView(mAllConcern);
            AppUtils.showView(mNoMoreContacts);
        } else {
            AppUtils.showView(mAllConcern);
            AppUtils.hideView(mNoMoreContacts);
        }
    }

    private void followAll() {
        List<String> codes = new ArrayList<>();
        for (ContactsBean bean : friends) {
            if (bean.getIshxgz() == 0) codes.add(bean.getMembercode());
        }
        if (codes.isEmpty()) return;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("memberCode", memberCode);
        params.put("token", token);
        params.put("toWhoList", codes);
        Map<String, Object> body = new LinkedHashMap<>(params);
        body.put("sign", AppUtils.signObjectParams(params));
        addDisposable(ApiClient.getInstance().allAttention(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("follow all - " + result.getMessage() + " - " + result.getCode());
                    if (result.isFlag() && result.getCode() == 20000) {
                        loadFriends();
                    } else {
                        ToastUtils.showToast(result.getMessage());
                    }
                }, LogUtils::logThrowable));
    }

    private void openFriend(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("author_member", friends.get(position).getMembercode());
        openActivityWithExtras(OtherHomeActivity.class, bundle);
    }

    /** One row a member: avatar, nickname, and the name the phone book gives the number. */
    class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_friend, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ContactsBean bean = friends.get(position);
            ImageLoader.loadCircleImage(ContactsActivity.this, bean.getPhoto(), holder.headImg);
            holder.userName.setText(bean.getNickname());
            holder.mobileName.setText(bean.getPhoneName());
            holder.itemView.setOnClickListener(v -> openFriend(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView headImg;
            final TextView userName;
            final TextView mobileName;

            Holder(View itemView) {
                super(itemView);
                headImg = itemView.findViewById(R.id.item_contacts_headimg);
                userName = itemView.findViewById(R.id.item_contacts_username);
                mobileName = itemView.findViewById(R.id.item_contacts_mobile_name);
            }
        }
    }
}
