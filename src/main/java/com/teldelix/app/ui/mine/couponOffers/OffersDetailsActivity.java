package com.teldelix.app.ui.mine.couponOffers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.OffersBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.setting.ServicePrivacyActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Buying one prebuy ticket class ("offers_bean" from OffersActivity): cover, name and price, the
 * pay type (WeChat or Alipay), and the pay agreement, which must be ticked. "Pay" asks the server
 * for the order (/ticket2/generatePrebuyTicket), then the billing service for its payment order of
 * the chosen type, hands that to the payment, then asks the billing service for the order's state
 * and shows OrderResultActivity ("wxpay_errcode" 0 only for a paid order).
 *
 * There is no WeChat or Alipay pay SDK in the app, so {@link #requestPayment} is a stand-in that
 * always answers "not paid"; the order therefore never becomes paid from here.
 */
public class OffersDetailsActivity extends BaseActivity {

    /**
     * These values are also the indexes of the choice list in onClicked: WeChat is 0 and Alipay is
     * 1. payType doubles as the checked item.
     */
    static final int PAY_WECHAT = 0;
    static final int PAY_ALI = 1;

    /**
     * The billing service's order calls, passed as @Url to the pay wrappers: the setting
     * "teldelix.pay.url" gives its address; by default they go to the app's server (relative URLs).
     */
    static final String PAY_URL = System.getProperty("teldelix.pay.url", "/pay");
    /**
     * The property is read once, when the class loads; setting it later changes none of these
     * URLs.
     */
    static final String WX_ORDER_URL = PAY_URL + "/wxPayOrder";
    static final String ALI_ORDER_URL = PAY_URL + "/aliPayOrder";
    static final String CHECK_ORDER_URL = PAY_URL + "/checkOrder";

    /** WeChat's errCode for a payment the user did not complete. */
    static final int ERR_NOT_PAID = -2;

    RelativeLayout mTitleBar;
    RelativeLayout mBackToPrevious;
    TextView mTitleText;
    ImageView mDetailsCover;
    TextView mDetailsTitle;
    RelativeLayout mDetailsPayType;
    ImageView mPayIcon;
    TextView mPayText;
    CheckBox mChooseAgreement;
    TextView mTextAgree;
    TextView mPayAgreement;
    TextView mPayCount;
    TextView mGotoPay;

    private OffersBean offers;
    private int payType = PAY_WECHAT;
    /**
     * Set when an order starts and cleared on every ending (failed reply, error, order check), so
     * the pay button cannot start a second order while one is open.
     */
    private boolean paying;
    private String memberCode;
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offers_details;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        // The screen must be started with extras. Without "offers_bean", offers is null, and the
        // pay button then does nothing.
        offers = (OffersBean) getIntent().getExtras().getSerializable("offers_bean");
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.order_info));
        if (offers != null) {
            ImageLoader.loadImage(this, offers.getX121Pic(), mDetailsCover);
            mDetailsTitle.setText(offers.getX121Prebuyticketname());
            mPayCount.setText(String.valueOf(offers.getX121Price()));
        }
        // Tapping the agree text toggles the box as well, not just the box itself.
        mTextAgree.setOnClickListener(v -> mChooseAgreement.setChecked(!mChooseAgreement.isChecked()));
        showPayType();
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
        // In this class only the pay button starts the load, so a load here always means placing
        // an order.
        createOrder();
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.details_pay_type:
                String[] types = {getString(R.string.wechat_pay), getString(R.string.alipay_pay)};
                new AlertDialog.Builder(this)
                        .setTitle(R.string.pay_type)
                        .setSingleChoiceItems(types, payType, (dialog, which) -> {
                            // which is the index in types, so it matches PAY_WECHAT or PAY_ALI.
                            payType = which;
                            showPayType();
                            dialog.dismiss();
                        })
                        .show();
                break;
            case R.id.pay_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("web_url", System.getProperty("teldelix.payagreement.url", "http://docs.example:8083/AppDoc/pay_agreement.html"));
                bundle.putString("title", getString(R.string.pay_agreement));
                openActivityWithExtras(ServicePrivacyActivity.class, bundle);
                break;
            case R.id.goto_pay:
                // A tap while offers is null or an order is open is ignored without a message.
                if (offers == null || paying) {
                    return;
                }
                if (!mChooseAgreement.isChecked()) {
                    ToastUtils.showToast(getString(R.string.pay_agreement_none));
                    return;
                }
                loadDataByNetwork();
                break;
            default:
                break;
        }
    }

    private void showPayType() {
        mPayText.setText(getString(payType == PAY_WECHAT ? R.string.wechat_pay : R.string.alipay_pay));
    }

    private Map<String, String> orderParams(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put(key, value);
        params.put("token", token);
        Map<String, String> request = new HashMap<>(params);
        // The sign covers memberCode, the given key and token, but not the sign itself.
        request.put("sign", AppUtils.signStringParams(params));
        return request;
    }

    /** The server makes the order of this ticket class; its data is the order number. */
    private void createOrder() {
        // Set before the request goes out, so a second tap during the call is refused.
        paying = true;
        addDisposable(ApiClient.getInstance().generatePrebuyTicket(orderParams("prebuyTicketCode", offers.getX121Prebuyticketcode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("prebuy order - " + result.getMessage() + " - " + result.getCode());
                    // The data is the app server's order number; an empty one counts as failure.
                    if (result.isFlag() && result.getCode() == 20000 && !StringUtils.isEmpty(result.getData())) {
                        createPayOrder(result.getData());
                    } else {
                        onOrderFailed();
                    }
                }, this::onOrderError));
    }

    private void createPayOrder(String orderNumber) {
        if (payType == PAY_WECHAT) {
            addDisposable(ApiClient.getInstance().createWxPayOrder(WX_ORDER_URL, orderParams("ordernumber", orderNumber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        LogUtils.logInfo("wx order - " + result.getCode());
                        // The billing service signals success with code 0, not the app server's
                        // 20000.
                        if (result.getCode() == 0 && result.getData() != null
                                && !StringUtils.isEmpty(result.getData().getOrdernumber())) {
                            // From here on, the billing service's order number is the one paid and
                            // checked.
                            onOrderCreated(result.getData().getOrdernumber());
                        } else {
                            onOrderFailed();
                        }
                    }, this::onOrderError));
        } else {
            addDisposable(ApiClient.getInstance().createAliPayOrder(ALI_ORDER_URL, orderParams("ordernumber", orderNumber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        LogUtils.logInfo("ali order - " + result.getCode());
                        if (result.getCode() == 0 && result.getData() != null
                                && !StringUtils.isEmpty(result.getData().getOrdernumber())) {
                            onOrderCreated(result.getData().getOrdernumber());
                        } else {
                            onOrderFailed();
                        }
                    }, this::onOrderError));
        }
    }

    private void onOrderCreated(String orderNumber) {
        // The boolean answer is not used; the order check alone decides what result is shown.
        requestPayment(orderNumber);
        checkOrder(orderNumber);
    }

    /**
     * Stand-in for the WeChat/Alipay payment: no pay SDK is in the app, so nothing is paid and the
     * answer is always "not paid".
     */
    private boolean requestPayment(String orderNumber) {
        LogUtils.logInfo("payment stand-in: order " + orderNumber + " not paid");
        return false;
    }

    /** The server decides whether the order was paid. */
    private void checkOrder(String orderNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("ordernumber", orderNumber);
        params.put("token", token);
        Map<String, String> request = new HashMap<>(params);
        request.put("sign", AppUtils.signStringParams(params));
        addDisposable(ApiClient.getInstance().checkOrder(CHECK_ORDER_URL, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Cleared before the result opens, so coming back to this screen allows
                    // another attempt.
                    paying = false;
                    // Only code 0 with status "paid" counts as paid; anything else, including
                    // missing data, shows not paid.
                    boolean paid = result.getCode() == 0 && result.getData() != null
                            && "paid".equals(result.getData().getStatus());
                    showResult(paid);
                }, throwable -> {
                    paying = false;
                    LogUtils.logThrowable(throwable);
                    showResult(false);
                }));
    }

    private void showResult(boolean paid) {
        Intent intent = new Intent(this, OrderResultActivity.class);
        // 0 means paid and ERR_NOT_PAID means anything else. The price is passed alongside as the
        // amount to show.
        intent.putExtra("wxpay_errcode", paid ? 0 : ERR_NOT_PAID);
        intent.putExtra("wxpay_money", offers.getX121Price());
        startActivity(intent);
    }

    private void onOrderFailed() {
        paying = false;
        ToastUtils.showToast(getString(R.string.generate_failed_please_contact_service));
    }

    private void onOrderError(Throwable throwable) {
        paying = false;
        LogUtils.logThrowable(throwable);
        ToastUtils.showToast(getString(R.string.generate_failed_please_contact_service));
    }
}
