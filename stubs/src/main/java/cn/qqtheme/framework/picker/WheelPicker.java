/*
 * Stand-in for AndroidPicker 1.4.x (cn.qqtheme.framework:WheelPicker, not served): WheelPicker, the common base of the pickers. A bottom dialog with a top bar
 * (cancel, submit) over one or more WheelView columns; submit hands the choice to the subclass's
 * listener. Views are built in code; cancel and submit have the ids android.R.id.button2 and
 * android.R.id.button1.
 *
 * The setters keep the one-letter names the app calls. Which real setter each stands for cannot
 * be recovered, so these meanings are a reading of the callers and
 * cosmetic only: a(boolean) = setCanceledOnTouchOutside, a(WheelView.LineConfig) = setLineConfig,
 * a(int) = top bar background colour, b/c(int) = submit text colour/size,
 * d/e(int) = cancel text colour/size, f(int) = selected text colour, g(int) = other rows' text
 * colour, h(int) = wheel text size (sp), g() = show().
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {

    protected final Activity activity;
    private Dialog dialog;
    private boolean canceledOnTouchOutside = true;
    private int topBackgroundColor = Color.WHITE;
    private int cancelTextColor = 0xFF33B5E5;
    private int cancelTextSize = 0;
    private int submitTextColor = 0xFF33B5E5;
    private int submitTextSize = 0;
    protected int textColorFocus = 0xFF0288CE;
    protected int textColorNormal = 0xFFBBBBBB;
    protected int textSize = 16;
    protected WheelView.LineConfig lineConfig = new WheelView.LineConfig();

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Whether a touch outside the dialog closes it. */
    public void a(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Divider-line style of the wheels. */
    public void a(WheelView.LineConfig config) {
        this.lineConfig = config == null ? new WheelView.LineConfig() : config;
    }

    /** Background colour of the top bar. */
    public void a(int color) {
        this.topBackgroundColor = color;
    }

    /** Submit text colour. */
    public void b(int color) {
        this.submitTextColor = color;
    }

    /** Submit text size (sp). */
    public void c(int sizeSp) {
        this.submitTextSize = sizeSp;
    }

    /** Cancel text colour. */
    public void d(int color) {
        this.cancelTextColor = color;
    }

    /** Cancel text size (sp). */
    public void e(int sizeSp) {
        this.cancelTextSize = sizeSp;
    }

    /** Text colour of the selected row. */
    public void f(int color) {
        this.textColorFocus = color;
    }

    /** Text colour of the other rows. */
    public void g(int color) {
        this.textColorNormal = color;
    }

    /** Wheel text size (sp). */
    public void h(int sizeSp) {
        this.textSize = sizeSp;
    }

    /** Shows the picker, its wheels built afresh from the current data and selection. */
    public void g() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setContentView(makeContentView());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The wheel columns. */
    protected abstract View makeCenterView();

    /** Submit was tapped: hand the choice to the listener. */
    protected abstract void onSubmit();

    /** A wheel styled with this picker's text and line settings. */
    protected WheelView createWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setLineConfig(lineConfig);
        return wheel;
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(topBackgroundColor);
        TextView cancel = makeButton(android.R.id.button2, android.R.string.cancel, cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = makeButton(android.R.id.button1, android.R.string.ok, submitTextColor, submitTextSize);
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View center = makeCenterView();
        center.setPadding(dp(10), dp(5), dp(10), dp(5));
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView makeButton(int id, int textRes, int color, int sizeSp) {
        TextView button = new TextView(activity);
        button.setId(id);
        button.setText(textRes);
        button.setTextColor(color);
        if (sizeSp > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        return button;
    }

    /** A horizontal row for wheel columns. */
    protected LinearLayout newColumnRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    protected int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
