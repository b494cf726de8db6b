/*
 * Screen for editing a list of resume tags shown in a TagFlowLayout. The starting tags come from
 * the "resume_tag" extra, split on commas when a "position" extra is given and on spaces
 * otherwise. Tapping a tag opens a confirm dialog whose confirm() removes it. The add view opens
 * an input dialog whose text arrives in onNamesChosen, and the add view refuses once five tags
 * exist. Save returns the list as "object", plus position and resume code when a position was
 * given.
 */
package com.teldelix.app.ui.resume;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.callback.ChosenNamesListener;
import com.teldelix.app.callback.ConfirmCancelListener;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class AddTagActivity extends BaseActivity implements ConfirmCancelListener, ChosenNamesListener {

    @BindView(R.id.tv_tag_save)
    TextView mTagSave;
    @BindView(R.id.ll_add_flow_tag)
    LinearLayout mAddFlowTag;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.rl_back_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.main_titlebar)
    LinearLayout mTitleBar;
    /**
     * Backs the flow layout adapter directly, so any change to this list must be followed by
     * tagAdapter.notifyDataChanged() to redraw.
     */
    private ArrayList<String> tags;
    private Dialog tagDialog;
    private Dialog addTagDialog;

    private String memberCode;
    private String token;
    /**
     * -1 when the caller sent no position, as CreateResumeActivity does. In that case tags are
     * split on spaces, and the result carries no position or resume code.
     */
    private int position;
    private String resumeCode;
    /**
     * Set by the tag click before the delete dialog opens, and confirm() removes the entry at this
     * index.
     */
    private int selectedIndex;
    private AddTagAdapter tagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_resume_tag;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        tags = new ArrayList<>();
        position = getIntent().getIntExtra("position", -1);
        resumeCode = getIntent().getStringExtra("resume_code");

        String resume_tag = getIntent().getStringExtra("resume_tag");
        if (!StringUtils.isEmpty(resume_tag)) {
            // Example: "java,android" with a position gives [java, android]. String.split keeps
            // empty pieces between doubled separators but drops trailing ones, so "a  b" split on
            // spaces gives [a, "", b].
            for (String s : resume_tag.split(position != -1 ? "," : " ")) {
                tags.add(s);
            }
        }
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.resume_add_tag));
        mTagSave.setBackground(AppUtils.createRoundedStrokeDrawable(3,
                getResources().getColor(R.color.colorPrimary), true, 0));

        tagAdapter = new AddTagAdapter(tags);
        mFlowLayout.setAdapter(tagAdapter);
        // The lambda's position parameter shadows the field: it is the tapped tag's index, not the
        // intent extra.
        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            selectedIndex = position;
            // The earlier dialog is passed in, with this activity as the listener for its confirm
            // and cancel buttons.
            tagDialog = DialogHelper.showTitledConfirm(this, tagDialog, AddTagActivity.this, getString(R.string.delete_label));
            tagDialog.show();
            return false;
        });
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @OnClick({R.id.rl_back_previous, R.id.ll_add_flow_tag, R.id.tv_tag_save})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_previous:
                finish();
                break;
            case R.id.ll_add_flow_tag:
                // Only the add button enforces five. Tags loaded from the intent are not capped,
                // so the list can already start above five.
                if (tags.size() < 5) {
                    addTagDialog = DialogHelper.showEditDialog(this, tagDialog, this, getString(R.string.input_label_title));
                    addTagDialog.show();
                } else {
                    ToastUtils.showToast(getString(R.string.resume_tag_limit));
                }
                break;
            case R.id.tv_tag_save:
                Intent data = new Intent();
                // The whole list is returned even when it is empty, and the caller receives it in
                // onActivityResult.
                data.putStringArrayListExtra("object", tags);
                if (position != -1) {
                    data.putExtra("position", position);
                    data.putExtra("resume_code", resumeCode);
                }
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Only the first argument is read. Empty text shows a prompt instead of adding, and there is
     * no duplicate check, so the same tag can be added twice.
     */
    @Override
    public void onNamesChosen(String... content) {
        if (!StringUtils.isEmpty(content[0])) {
            tags.add(content[0]);
            tagAdapter.notifyDataChanged();
        } else {
            ToastUtils.showToast(getString(R.string.please_input_tag));
        }
    }

    @Override
    protected void onDestroy() {
        tagDialog = null;
        addTagDialog = null;
        super.onDestroy();
    }

    @Override
    public void confirm() {
        // selectedIndex is an int, so this calls List.remove(int) and removes by position, not by
        // value.
        tags.remove(selectedIndex);
        tagAdapter.notifyDataChanged();
    }

    /**
     * Cancelling leaves the list unchanged.
     */
    @Override
    public void cancel() {

    }

    @Override
    protected void reloadOnResume() {

    }

    //flowLayout tagAdapter适配器，默认初始化只构造一次参数，显示时只需要调用notifyDataChanged(),即可把tags重置到流式布局中
    class AddTagAdapter extends TagAdapter {

        public AddTagAdapter(List<String> datas) {
            super(datas);
        }

        /**
         * Positions 0 to 4 each get their own text colour and a matching stroke with radius 14.
         * Any later position keeps the styling that item_tag gives it.
         */
        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            //新建一个textView，并设置样式
            TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tag,
                    parent, false);
            // The list holds only Strings, so the cast holds for every item.
            String tag = (String) o;
            tv.setText(tag);

            if (position == 0) {
                tv.setTextColor(getResources().getColor(R.color.color_main_tag_3));
                tv.setBackground(AppUtils.createRoundedStrokeDrawable(14, getResources().getColor(R.color.color_stroke_tag_3), true, 0));
            } else if (position == 1) {
                tv.setTextColor(getResources().getColor(R.color.color_main_tag_6));
                tv.setBackground(AppUtils.createRoundedStrokeDrawable(14, getResources().getColor(R.color.color_stroke_tag_6), true, 0));
            } else if (position == 2) {
                tv.setTextColor(getResources().getColor(R.color.color_main_tag_4));
                tv.setBackground(AppUtils.createRoundedStrokeDrawable(14, getResources().getColor(R.color.color_stroke_tag_4), true, 0));
            } else if (position == 3) {
                tv.setTextColor(getResources().getColor(R.color.color_main_tag_2));
                tv.setBackground(AppUtils.createRoundedStrokeDrawable(14, getResources().getColor(R.color.color_stroke_tag_2), true, 0));
            } else if (position == 4) {
                tv.setTextColor(getResources().getColor(R.color.color_main_tag_1));
                tv.setBackground(AppUtils.createRoundedStrokeDrawable(14, getResources().getColor(R.color.color_stroke_tag_1), true, 0));
            }
            return tv;
        }
    }
}
