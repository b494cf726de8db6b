/*
 * Shows the member's point balance and lets them exchange points through pointToCoupon once the
 * displayed balance is at least 100. Stored member code and token are loaded in initData, then
 * initEvents styles the exchange button and calls loadPoints; every tap goes through onClicked. A
 * successful exchange reloads the balance, and the exchanging flag stops a second exchange request
 * from starting while one is pending.
 */
package com.teldelix.app.ui.mine;

import io.reactivex.schedulers.Schedulers;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MemberPointActivity extends BaseActivity {

    @BindView(R.id.rl_back_to_previous) RelativeLayout mBackToPre;
    @BindView(R.id.tv_activity_title) TextView mTitleText;
    @BindView(R.id.tv_point_num) TextView mPointNum;
    @BindView(R.id.tv_point_exchange) TextView mPointExchange;
    @BindView(R.id.iv_point_details) ImageView mPointDetails;
    @BindView(R.id.iv_point_help_question) ImageView mPointHelp;
    @BindView(R.id.rl_activity_title_bar) RelativeLayout mTitleBar;

    private String memberCode;
    private String token;
    /**
     * Integer part of the server's "integral" value; it stays null until a load succeeds and is
     * passed as is to PointDetailsActivity.
     */
    private String pointValue;

    /**
     * True from sending an exchange request until its success or error callback runs.
     */
    private boolean exchanging;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(mTitleBar).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_point;
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.title_integral_details));

        // 兑换按钮背景
        Drawable drawableNormal = AppUtils.createRoundedStrokeDrawable(15, getResources().getColor(R.color.color_8B09BA), true, 0);
        // The two drawables differ only in colour; createStateDrawable switches between them for
        // the normal and pressed states.
        Drawable drawablePressed = AppUtils.createRoundedStrokeDrawable(15, getResources().getColor(R.color.color_6C0C93), true, 0);
        Drawable drawable = AppUtils.createStateDrawable(drawableNormal, drawablePressed);
        mPointExchange.setBackground(drawable);

        // 加载积分数据
        loadPoints();
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    @OnClick({R.id.rl_back_to_previous,R.id.iv_point_help_question, R.id.tv_point_exchange,
            R.id.iv_point_details})
    public void onClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_back_to_previous: finish(); break;
            case R.id.iv_point_help_question:
                openActivity(PointRolesActivity.class);
                break;
            case R.id.tv_point_exchange:
                // Reads the balance back from the displayed text, not from pointValue, so the text
                // must parse as an int. Text "120" passes and starts an exchange; "99" shows the
                // 100-point toast.
                if (Integer.parseInt(mPointNum.getText().toString()) >= 100) {
                    exchangePoints();
                } else {
                    ToastUtils.showToast(getString(R.string.exchange_point_100));
                }
                break;
            case R.id.iv_point_details:
                Bundle extra = new Bundle();
                extra.putString("point", pointValue);
                openActivityWithExtras(PointDetailsActivity.class, extra);
                break;
            default: break;
        }

    }

    /**
     * Same signing scheme as the exchange request: the sign is computed over memberCode and token,
     * then added to a copy of them.
     */
    private void loadPoints() {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("token", token);

        Map<String, String> signParams = new HashMap<>();
        signParams.putAll(params);
        signParams.put("sign", AppUtils.signStringParams(params));

        addDisposable(ApiClient.getInstance().fetchIntegral(signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    LogUtils.logInfo("积分详情 - " + res.getCode() + res.getMessage());
                    if (res.isFlag() && res.getCode() == 20000) {
                        // The data object's string form is parsed as JSON to read "integral".
                        String memberRates = new JSONObject(res.getData().toString()).getString("integral");
                        // Keeps the text before the first '.', so "250.00" becomes "250".
                        pointValue = memberRates.substring(0, memberRates.indexOf("."));
                        mPointNum.setText(pointValue);
                    } else {
                        // A rejected response shows the server's message, while a transport error
                        // is only logged.
                        ToastUtils.showToast(res.getMessage());
                    }
                }, throwable -> LogUtils.logThrowable(throwable)));
    }

    /**
     * 兑换
     */
    private void exchangePoints() {

        // A tap while an exchange is pending only shows the wait toast.
        if (exchanging) {
            ToastUtils.showToast(getString(R.string.wait_tips));
            return;
        }

        exchanging = true;

        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("token", token);

        Map<String, String> signParams = new HashMap<>();
        signParams.putAll(params);
        signParams.put("sign", AppUtils.signStringParams(params));

        addDisposable(ApiClient.getInstance().pointToCoupon(signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    LogUtils.logInfo("兑换结果 - " + res.getCode() + res.getMessage());
                    // Cleared on both paths so the next tap can start a new exchange.
                    exchanging = false;
                    if (res.isFlag() && res.getCode() == 20000) {
                        // Reloads the balance so the displayed count, and the next 100-point
                        // check, reflect the deduction.
                        loadPoints();
                        ToastUtils.showToast(getString(R.string.exchange_success));
                    } else {
                        ToastUtils.showToast(res.getMessage());
                    }
                }, throwable -> {
                    exchanging = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    @Override
    protected void reloadOnResume() {

    }
}
