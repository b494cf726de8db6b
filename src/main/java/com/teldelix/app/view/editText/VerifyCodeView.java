package com.teldelix.app.view.editText;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input for the SMS verification code: a row of boxes, one per digit, filled from an invisible
 * edit text lying over them. The listener hears when all digits are in and when a digit is taken
 * away again.
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Callbacks run from the text watcher, so they fire on every change to the typed text, not
     * only on the last digit.
     */
    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }

    /** The server sends six-digit codes. */
    private static final int CODE_LENGTH = 6;

    /**
     * Takes all typing; the boxes only mirror its text and are never edited directly.
     */
    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int boxHeight = (int) (48 * density);
        int gap = (int) (6 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(4 * density);
            // At least one pixel, so the border still shows where density is below 1.
            border.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, boxHeight, 1f);
            // Only boxes after the first get a gap, so six weight-1 boxes share the width with
            // five gaps.
            params.leftMargin = i == 0 ? 0 : gap;
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Text is capped at CODE_LENGTH, so showDigits never gets more characters than there are
        // boxes; a longer paste is cut.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackground(null);
        editText.setCursorVisible(false);
        // Transparent text with no cursor or background leaves the edit text over the row but
        // invisible, so only the boxes show digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setLongClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDigits(s.toString());
            }
        });
        // Added after the row so it lies on top and takes the touches; its height matches the
        // boxes.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, boxHeight));
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * onInputIncomplete fires on every change short of full, the empty text included, so the
     * listener may hear it many times in a row.
     */
    private void showDigits(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (inputCompleteListener == null) {
            return;
        }
        if (code.length() == CODE_LENGTH) {
            inputCompleteListener.onInputComplete();
        } else {
            inputCompleteListener.onInputIncomplete();
        }
    }
}
