/*
 * Shows one interview entry passed in the launching intent: its company name, invite code and
 * begin date and time. initData must run before initEvents, since initEvents reads the entry that
 * initData takes from the "object" extra put there by InterviewActivity. Clicking the back view
 * finishes the screen, and clicking the device list opens NewDevicesListActivity.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.model.InterviewBean;
import com.teldelix.app.ui.device.NewDevicesListActivity;
import com.teldelix.app.util.DateUtils;

/**
 * @description：面试日程详情，设备列表
 */
public class InterviewDetailsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title)
    TextView mTitleText;
    @BindView(R.id.details_company_name)
    TextView mCompanyName;
    @BindView(R.id.invite_code)
    TextView mInviteCode;
    @BindView(R.id.details_time)
    TextView mDetailsTime;
    @BindView(R.id.details_remark)
    TextView mRemark;
    @BindView(R.id.devices_list)
    LinearLayout mDevicesList;

    private InterviewBean interviewBean;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_details;
    }

    @Override
    protected void initEvents() {
        // The company name view shows getX116Partnercode, as in the list row. The begin time uses
        // cnDateTimePattern, while the list row uses cnDatePattern.
        mCompanyName.setText(interviewBean.getX116Partnercode());
        mInviteCode.setText(interviewBean.getX116Invitecode());
        mDetailsTime.setText(DateUtils.formatTimestamp(interviewBean.getX116Begintime(), DateUtils.cnDateTimePattern));
    }

    @Override
    protected void initData() {
        // The cast is unchecked, so the extra must hold an InterviewBean, as
        // InterviewActivity.onItemClick stores it.
        interviewBean = (InterviewBean) getIntent().getSerializableExtra("object");
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void reloadOnResume() {

    }

    @OnClick({R.id.back_to_previous, R.id.devices_list})
    public void onClicked(View view) {
        // Ids other than these two fall through with no action.
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.devices_list:
                openActivity(NewDevicesListActivity.class);
                break;
        }
    }
}
