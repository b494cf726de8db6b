/*
 * Builds, styles and wires the app's pop-up dialogs: toasts, bottom action sheets, confirmations,
 * text input, radio and plain lists, image confirmation and success or failure notices. Each
 * public builder takes an optional existing Dialog and creates one only when it is null; the
 * outside-touch and back-key flags are set only in that case. It then inflates a fresh layout into
 * the window on every call and returns the dialog without showing it, so the caller must call
 * show(). The inline click handlers dismiss through the null-safe dismiss() before they call the
 * listener. Two private sheets, the report-reason options and the free-text reason input, each
 * keep one shared instance in a static field. These are reached in a chain: the media sheet opens
 * the options sheet, and its location row opens the input dialog.
 */
package com.teldelix.app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldelix.app.R;
import com.teldelix.app.callback.AcceptRejectListener;
import com.teldelix.app.callback.ArrayActionListener;
import com.teldelix.app.callback.ChosenNamesListener;
import com.teldelix.app.callback.ConfirmCancelListener;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.DeleteListener;
import com.teldelix.app.callback.DismissListener;
import com.teldelix.app.callback.InputConfirmListener;
import com.teldelix.app.callback.MultiActionListener;
import com.teldelix.app.callback.PositionListener;
import com.teldelix.app.view.ToggleRadioButton;

/**
 * 弹窗管理类
 */
public class DialogHelper {

    // 半透明黑底提示窗
    public static Dialog showToastDialog(Context context, Dialog dialog, int theme,
                                         String message) {
        // A dialog passed in is reused as is, so its cancel flags stay as the caller set them; a
        // new one gets the given theme and cannot be dismissed by the user, so the caller has to
        // dismiss it.
        if (dialog == null) {
            dialog = new Dialog(context, theme);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        // Inflating a new view on each call and setting it as the window's content replaces
        // whatever an earlier call put into a reused dialog.
        View view = View.inflate(context, R.layout.dialog_toast, null);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText(message);
        //绘制圆角背景
        GradientDrawable shape = AppUtils.createRoundedStrokeDrawable(6, Color.parseColor("#CC000000"), true, 0);
        view.setBackground(shape);
        window.setContentView(view);
        // Wrap-content on both axes makes the window only as large as the message bubble.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    // 选择发送
    private static Dialog optionsDialog = null;

    /**
     * Builds the report-reason sheet into the shared optionsDialog field but does not show it, so
     * the caller must call optionsDialog.show() right after; the media-actions sheet does this at
     * its detail row.
     */
    private static void showOptionsSheet(Context context, MultiActionListener multiActionListener,
                                         String potentialSource) {
        // Any sheet still open from an earlier call is closed before the field is pointed at the
        // new one, so only one options sheet is ever held.
        dismiss(optionsDialog);
        optionsDialog = new Dialog(context, R.style.dialog_style);
        optionsDialog.setCanceledOnTouchOutside(true);
        optionsDialog.setCancelable(true);
        // The local copy lets the dismiss listener tell which instance it belongs to. The listener
        // may run after the field already holds a newer sheet, and the identity check stops it
        // from clearing that newer one.
        Dialog builtOptions = optionsDialog;
        optionsDialog.setOnDismissListener(d -> {
            if (optionsDialog == builtOptions) {
                optionsDialog = null;
            }
        });
        Window window = optionsDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        View view = View.inflate(context, R.layout.bottom_dialog_chosen, null);
        TextView tv_one = view.findViewById(R.id.tv_one);
        // Each fixed row reports a code and its own label text: tv_one sends "01", tv_three "02",
        // tv_four "03" and tv_voice "04". For example, tapping tv_four calls
        // onReportReason(potentialSource, "03", its text). The handlers read the static field, so
        // they dismiss whichever options sheet is current.
        tv_one.setOnClickListener(v -> {
            dismiss(optionsDialog);
            if (multiActionListener != null) {
                multiActionListener.onReportReason(potentialSource, "01",
                        tv_one.getText().toString());
            }
        });
        TextView tv_three = view.findViewById(R.id.tv_three);
        tv_three.setOnClickListener(v -> {
            dismiss(optionsDialog);
            if (multiActionListener != null) {
                multiActionListener.onReportReason(potentialSource, "02",
                        tv_three.getText().toString());
            }
        });
        TextView tv_four = view.findViewById(R.id.tv_four);
        tv_four.setOnClickListener(v -> {
            dismiss(optionsDialog);
            if (multiActionListener != null) {
                multiActionListener.onReportReason(potentialSource, "03",
                        tv_four.getText().toString());
            }
        });
        TextView tv_voice = view.findViewById(R.id.tv_voice);
        tv_voice.setOnClickListener(v -> {
            dismiss(optionsDialog);
            if (multiActionListener != null) {
                multiActionListener.onReportReason(potentialSource, "04",
                        tv_voice.getText().toString());
            }
        });
        TextView tv_location = view.findViewById(R.id.tv_location);
        // The location row does not report directly. It closes this sheet and builds the input
        // dialog, whose confirm button later reports code "05" with the typed text.
        tv_location.setOnClickListener(v -> {
            dismiss(optionsDialog);
            showInputDialog(context, multiActionListener, potentialSource);
            // The field was assigned just above by showInputDialog, so it is non-null here.
            inputDialog.show();
        });
        // Cancel only closes the sheet; no reason is reported.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss(optionsDialog));
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // 媒体操作
    public static Dialog showMediaActions(Context context, Dialog dialog, MultiActionListener chosenCallback,
                                          boolean doubt, boolean alone, boolean urlExist, String... dest) {
        // A new sheet can be closed by an outside tap or the back key; closing it that way calls
        // no listener.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        View view = View.inflate(context, R.layout.bottom_dialog_media_actions, null);
        // Lambdas can capture only effectively final locals, and dialog is reassigned above, hence
        // the copy.
        Dialog finalDialog = dialog;
        // The first two rows hand the whole dest array to the listener. The rows below read fixed
        // positions, so dest needs at least three entries for the edit row and at least five when
        // the doubt section is shown.
        view.findViewById(R.id.ll_remove).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (chosenCallback != null) {
                chosenCallback.onShareToMoments(dest);
            }
        });
        view.findViewById(R.id.ll_download).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (chosenCallback != null) {
                chosenCallback.onShareToFriends(dest);
            }
        });
        view.findViewById(R.id.ll_edit).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (chosenCallback != null) {
                // Only the third entry, dest[2], is passed to onDownload.
                chosenCallback.onDownload(dest[2]);
            }
        });
        // With doubt set, the whole doubt block is hidden and none of its rows, nor the report
        // row, gets a listener here.
        if (doubt) {
            view.findViewById(R.id.ll_doubt).setVisibility(View.GONE);
        } else {
            ImageView iv_doubt = view.findViewById(R.id.iv_doubt);
            // urlExist picks both the icon and the label. It is passed back to onToggleFavourite so
            // the callback knows which way to toggle.
            iv_doubt.setImageResource(urlExist ? R.mipmap.cancel_dubt: R.mipmap.dubt_image);
            TextView tv_doubt = view.findViewById(R.id.tv_doubt);
            tv_doubt.setText(context.getString(urlExist ? R.string.cancel_dubt : R.string.marked_dubt));
            LinearLayout ll_doubt = view.findViewById(R.id.ll_mark_doubt);
            ll_doubt.setOnClickListener(v -> {
                dismiss(finalDialog);
                if (chosenCallback != null) {
                    // The last entry of dest is the one toggled, whatever the array's length;
                    // urlExist is passed back unchanged.
                    chosenCallback.onToggleFavourite(dest[dest.length-1], urlExist);
                }
            });
            // The detail row closes this sheet and opens the shared report-reason sheet with
            // dest[4] as the source that every reason is reported against.
            view.findViewById(R.id.ll_doubt_detail).setOnClickListener(v -> {
                dismiss(finalDialog);
                showOptionsSheet(context, chosenCallback, dest[4]);
                optionsDialog.show();
            });
            // The report row is wired only when alone is true. It passes dest[0] wrapped in a new
            // one-element array; otherwise the row is hidden.
            if (alone) {
                view.findViewById(R.id.ll_report).setOnClickListener(v -> {
                    dismiss(finalDialog);
                    if (chosenCallback != null) {
                        chosenCallback.onNotInterested(new String[]{dest[0]});
                    }
                });
            } else {
                view.findViewById(R.id.ll_report).setVisibility(View.GONE);
            }
        }
        // Cancel only closes the sheet; no callback runs.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss(finalDialog));
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    // 仅含两项操作的底部菜单
    public static Dialog showShareSheet(Context context, Dialog dialog, ArrayActionListener arrayActions,
                                        String... path) {
        // A new sheet can be closed by an outside tap or the back key without any callback.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        // Reuses the media-actions layout and hides the edit and doubt rows below, leaving the two
        // sharing rows and cancel.
        View view = View.inflate(context, R.layout.bottom_dialog_media_actions, null);
        Dialog finalDialog = dialog;
        // Both rows pass the full path array through unchanged, so its length and order are
        // whatever the caller chose.
        view.findViewById(R.id.ll_remove).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (arrayActions != null) {
                arrayActions.onShareToMoments(path);
            }
        });
        view.findViewById(R.id.ll_download).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (arrayActions != null) {
                arrayActions.onShareToFriends(path);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss(finalDialog));
        view.findViewById(R.id.ll_edit).setVisibility(View.GONE);
        view.findViewById(R.id.ll_doubt).setVisibility(View.GONE);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Shared like optionsDialog: rebuilt for the calling screen on every call.
     */
    private static Dialog inputDialog = null;

    private static void showInputDialog(Context context, MultiActionListener multiActionListener, String potentialSource) {
        // Same single-instance rule as the options sheet: any earlier input dialog is closed
        // first, and the identity check in the dismiss listener keeps a late dismiss of an old
        // instance from clearing the field.
        dismiss(inputDialog);
        inputDialog = new Dialog(context, R.style.dialog_style);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.setCancelable(true);
        Dialog builtInput = inputDialog;
        inputDialog.setOnDismissListener(d -> {
            if (inputDialog == builtInput) {
                inputDialog = null;
            }
        });
        Window window = inputDialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setWindowAnimations(R.style.dialog_animation);
        // The window is centred and wraps its content, and the white rounded background is drawn
        // on the inflated root view.
        View view = View.inflate(context, R.layout.dialog_input_location, null);
        GradientDrawable backgroundDrawable = AppUtils.createRoundedStrokeDrawable(5,
                context.getResources().getColor(R.color.white), true, 0);
        GradientDrawable edittextBg = AppUtils.createRoundedStrokeDrawable(5,
                context.getResources().getColor(R.color.graySF), true, 0);

        view.setBackground(backgroundDrawable);
        EditText et_result = view.findViewById(R.id.et_result);
        et_result.setBackground(edittextBg);
        // Tapping the field requests focus and enables focus in touch mode so the text can be
        // typed.
        et_result.setOnClickListener(v -> {
            et_result.requestFocus();
            et_result.setFocusableInTouchMode(true);
        });
        // The typed text is sent with reason code "05"; an empty field still reports, with an
        // empty string.
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            dismiss(inputDialog);
            if (multiActionListener != null)
                multiActionListener.onReportReason(potentialSource, "05",
                        et_result.getText().toString());
        });
        // Cancel closes the dialog without reporting.
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss(inputDialog));
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //勾选操作
    public static Dialog showCheckSheet(Context context, Dialog dialog, AcceptRejectListener acceptRejectListener,
                                        String... path) {
        // A new sheet is dismissable by an outside tap, which calls neither onAccept nor onReject.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        View view = View.inflate(context, R.layout.bottom_dialog_accept_reject, null);
        CheckBox chk_accept = view.findViewById(R.id.chk_accept);
        CheckBox chk_reject = view.findViewById(R.id.chk_reject);
        Dialog finalDialog = dialog;
        // Each row ticks its own box and clears the other before closing, then reports path[0], so
        // path must have at least one entry. The next call inflates a new view, so the ticks are
        // not carried over.
        view.findViewById(R.id.ll_accept).setOnClickListener(v -> {
            chk_reject.setChecked(false);
            chk_accept.setChecked(true);
            dismiss(finalDialog);
            if (acceptRejectListener != null)
                acceptRejectListener.onAccept(path[0]);
        });
        view.findViewById(R.id.ll_reject).setOnClickListener(v -> {
            chk_accept.setChecked(false);
            chk_reject.setChecked(true);
            dismiss(finalDialog);
            if (acceptRejectListener != null)
                acceptRejectListener.onReject(path[0]);
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * One radio button is added per entry of dest, in array order; with null or empty dest the
     * group stays empty.
     */
    public static Dialog showRadioList(Context context, Dialog dialog, InputConfirmListener warningLoseCaptureCallback,
                                       String... dest) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        View view = View.inflate(context, R.layout.bottom_dialog_radio_list, null);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        if (dest != null && dest.length > 0) {
            for (String item : dest) {
                // Each button is full width and 50dp tall, with a 15dp left margin, 10dp left
                // padding, 15sp text and the toggle selector as its check mark.
                ToggleRadioButton radioBtn = new ToggleRadioButton(context);
                ViewGroup.MarginLayoutParams btnParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(50));
                btnParams.leftMargin = AppUtils.dpToPx(15);
                radioBtn.setLayoutParams(btnParams);
                radioBtn.setPadding(AppUtils.dpToPx(10), 0, 0, 0);
                // 不显示系统图标
                radioBtn.setButtonDrawable(R.drawable.toggle_selector);
                radioBtn.setText(item);
                radioBtn.setTextSize(15);
                radioBtn.setTextColor(context.getResources().getColor(R.color.gray33));
                radioGroup.addView(radioBtn);
            }
        }
        TextView cancel_btn = view.findViewById(R.id.cancel_btn);
        cancel_btn.setBackground(AppUtils.createRoundedStrokeDrawable(5,
                context.getResources().getColor(R.color.red_ee), false, AppUtils.dpToPx(1)));
        // The cancel handler gets the dialog and the callback, wrapped in DebouncedClickListener.
        cancel_btn.setOnClickListener(new DebouncedClickListener(new DismissDialogListener(dialog, warningLoseCaptureCallback)));
        TextView confirm_btn = view.findViewById(R.id.confirm_btn);
        confirm_btn.setBackground(AppUtils.createRoundedStrokeDrawable(5,
                context.getResources().getColor(R.color.red_38), true, 0));
        // The confirm handler receives the radio group, so it can read the choice at click time
        // rather than at build time.
        confirm_btn.setOnClickListener(new DebouncedClickListener(new RadioConfirmListener(radioGroup, dialog,
                warningLoseCaptureCallback, context)));
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    //确认撤回
    public static Dialog showConfirmDialogWithCancel(Context context, Dialog dialog, ConfirmCancelListener warningLoseCaptureCallback,
                                        String... title) {
        // A new dialog cannot be closed by an outside tap or the back key, so the user must press
        // confirm or cancel.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        View view = View.inflate(context, R.layout.dialog_confirm_withdraw, null);
        // The heading line is always hidden here and title[0] fills the body, so title needs at
        // least one entry; later entries are ignored.
        view.findViewById(R.id.tv_confirm_message).setVisibility(View.GONE);
        TextView withdraw_message = view.findViewById(R.id.tv_withdraw_message);
        withdraw_message.setText(title[0]);
        TextView confirm_btn = view.findViewById(R.id.confirm_btn);
        // Both button texts are replaced with fixed strings rather than left as the layout defines
        // them.
        confirm_btn.setText(context.getString(R.string.confirm_withdraw));
        Dialog finalDialog = dialog;
        // confirm and cancel both dismiss first, then call the matching listener method.
        confirm_btn.setOnClickListener(v -> {
            dismiss(finalDialog);
            if (warningLoseCaptureCallback != null)
                warningLoseCaptureCallback.confirm();
        });
        TextView cancel_btn = view.findViewById(R.id.cancel_btn);
        cancel_btn.setText(context.getString(R.string.not_yet_done));
        cancel_btn.setOnClickListener(v -> {
            dismiss(finalDialog);
            if (warningLoseCaptureCallback != null)
                warningLoseCaptureCallback.cancel();
        });

        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Uses the same layout as the withdraw confirmation but keeps the layout's own button texts.
     */
    public static Dialog showTitledConfirm(Context context, Dialog dialog, ConfirmCancelListener warningLoseCaptureCallback,
                                        String... title) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        View view = View.inflate(context, R.layout.dialog_confirm_withdraw, null);
        // With two or more entries, title[0] becomes the heading and title[1] the body. With one
        // entry the heading is hidden and title[0] is the body; entries past the second are
        // ignored.
        if (title.length > 1) {
            TextView confirm_message = view.findViewById(R.id.tv_confirm_message);
            confirm_message.setText(title[0]);
            TextView withdraw_message = view.findViewById(R.id.tv_withdraw_message);
            withdraw_message.setText(title[1]);
        } else {
            view.findViewById(R.id.tv_confirm_message).setVisibility(View.GONE);
            TextView withdraw_message = view.findViewById(R.id.tv_withdraw_message);
            withdraw_message.setText(title[0]);
        }
        Dialog finalDialog = dialog;
        TextView confirm_btn = view.findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(v -> {
            dismiss(finalDialog);
            if (warningLoseCaptureCallback != null)
                warningLoseCaptureCallback.confirm();
        });
        TextView cancel_btn = view.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(v -> {
            dismiss(finalDialog);
            if (warningLoseCaptureCallback != null)
                warningLoseCaptureCallback.cancel();
        });

        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    //编辑或删除选择
    public static Dialog showPhotoSourceSheet(Context context, Dialog dialog, ChosenNamesListener chosenListCallback,
                                          DeleteListener deleteCallback, String... path) {
        // path[0] feeds both follow-up dialogs, so path needs at least one entry.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        View view = View.inflate(context, R.layout.bottom_dialog_photo_source, null);
        Dialog finalDialog = dialog;
        // Opens a new, non-reused edit dialog with three messages. As traced in showEditDialog,
        // three entries show the second field with the hint, and confirm returns its text together
        // with path[0].
        view.findViewById(R.id.ll_local_source).setOnClickListener(v -> {
            dismiss(finalDialog);
            // 传入标题、提示和图片路径
            showEditDialog(context, null, chosenListCallback,
                    context.getString(R.string.set_username),
                    context.getString(R.string.input_your_name), path[0]).show();
        });
        // The delete dialog gets the fixed prompt as its first entry and path[0] as its second, so
        // confirming there calls delete(path[0]).
        view.findViewById(R.id.ll_delete).setOnClickListener(v -> {
            dismiss(finalDialog);
            showDeleteDialog(context, null, deleteCallback, context.getString(R.string.modify_after_delete), path[0]).show();
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss(finalDialog));
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    //删除确认对话框
    public static Dialog showDeleteDialog(Context context, Dialog dialog, DeleteListener warningLoseCaptureCallback,
                                          String... path) {
        // A new dialog ignores outside taps and the back key; only the two buttons close it.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);

        View view = View.inflate(context, R.layout.dialog_confirm_delete, null);
        GradientDrawable backgroundDrawable = AppUtils.createRoundedStrokeDrawable(5,
                context.getResources().getColor(R.color.white), true, 0);
        view.setBackground(backgroundDrawable);

        TextView confirm_message = view.findViewById(R.id.tv_withdraw_message);
        // path[0] is the shown message and path[1] is the value passed to delete, so at least two
        // entries are needed.
        confirm_message.setText(path[0]);

        Dialog finalDialog = dialog;
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (warningLoseCaptureCallback != null) {
                warningLoseCaptureCallback.delete(path[1]);
            }
        });
        // Cancel closes the dialog without calling the delete listener.
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss(finalDialog));

        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    //图片确认
    public static Dialog showImageConfirm(Context context, Dialog dialog, ConfirmCancelListener confirmCallback,
                                          String... path) {
        // A new dialog is not user-cancelable, so only due, archive or the close icon can close
        // it.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);

        View view = View.inflate(context, R.layout.dialog_confirm_image, null);
        GradientDrawable backgroundDrawable = AppUtils.createRoundedStrokeDrawable(5,
                context.getResources().getColor(R.color.white), true, 0);
        view.findViewById(R.id.layout_confirm).setBackground(backgroundDrawable);

        // Both buttons get the same 17-radius grey background. They are built as two drawables
        // because a Drawable holds state and should not be shared between views.
        GradientDrawable buttonDrawable = AppUtils.createRoundedStrokeDrawable(17,
                context.getResources().getColor(R.color.graySA), true, 0);
        view.findViewById(R.id.due_btn).setBackground(buttonDrawable);
        view.findViewById(R.id.archive_btn).setBackground(AppUtils.createRoundedStrokeDrawable(17,
                context.getResources().getColor(R.color.graySA), true, 0));

        // path[0] is handed to ImageLoader as the image source, and path[1] starts the message
        // line, so two entries are needed.
        ImageLoader.loadImage(context, path[0], (ImageView) view.findViewById(R.id.iv_confirm));
        TextView confirm_message = view.findViewById(R.id.tv_withdraw_message);
        // The message is path[1] followed by two fixed strings, joined with no separators.
        confirm_message.setText(path[1] + context.getString(R.string.check_last) + context.getString(R.string.image));

        Dialog finalDialog = dialog;
        // The due button maps to cancel() and the archive button to confirm().
        view.findViewById(R.id.due_btn).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (confirmCallback != null)
                confirmCallback.cancel();
        });
        view.findViewById(R.id.archive_btn).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (confirmCallback != null)
                confirmCallback.confirm();
        });
        // The close icon only dismisses; neither callback runs.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss(finalDialog));
        window.setContentView(view);
        // This is the one builder that fills the whole screen; the rounded card is drawn on the
        // inner layout_confirm view.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    public static Dialog showEditDialog(Context context, Dialog dialog, ChosenNamesListener changeNameCallback,
                                        String... message) {
        // A new dialog uses the container_close style and cannot be closed by an outside tap or
        // the back key.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.container_close);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        View view = View.inflate(context, R.layout.dialog_input_text, null);
        GradientDrawable backgroundDrawable = AppUtils.createRoundedStrokeDrawable(5,
                context.getResources().getColor(R.color.white), true, 0);
        view.setBackground(backgroundDrawable);

        TextView tv_title = view.findViewById(R.id.tv_confirm_message);
        // message[0] is always the title, so at least one entry is required.
        tv_title.setText(message[0]);
        EditText et_text = view.findViewById(R.id.tv_withdraw_message);
        EditText et_dual = view.findViewById(R.id.tv_dual_message);
        // With more than one entry, the first field is hidden and the second field is shown with
        // message[1] as its hint.
        if (message.length > 1) {
            et_text.setVisibility(View.GONE);
            et_dual.setVisibility(View.VISIBLE);
            et_dual.setHint(message[1]);
        }

        GradientDrawable confirmDrawable = AppUtils.createRoundedStrokeDrawable(3,
                context.getResources().getColor(R.color.red_upload), true, 0);
        view.findViewById(R.id.confirm_btn).setBackground(confirmDrawable);
        Dialog finalDialog = dialog;
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (changeNameCallback != null) {
                // With three or more entries, confirm returns the second field's text plus
                // message[2]. For example, ("Title", "Hint", "p") yields onNamesChosen(text, "p").
                // With a single entry it returns only the first field's text.
                if (message.length > 2) {
                    changeNameCallback.onNamesChosen(et_dual.getText().toString(), message[2]);
                } else {
                    changeNameCallback.onNamesChosen(et_text.getText().toString());
                }
            }
        });

        // Cancel gets an outline background with a 1-pixel stroke instead of a fill; pressing it
        // calls no listener.
        GradientDrawable cancelDrawable = AppUtils.createRoundedStrokeDrawable(3,
                context.getResources().getColor(R.color.red_upload),
                false, 1);
        view.findViewById(R.id.cancel_btn).setBackground(cancelDrawable);
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss(finalDialog));

        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it on null or an already
     * closed dialog does nothing.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    //提醒
    public static Dialog showTipDialog(Context context, Dialog dialog, String... title) {
        // Has no buttons and, when created here, cannot be closed by the user, so the caller must
        // dismiss it.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_style);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);

        View view = View.inflate(context, R.layout.dialog_tip, null);
        GradientDrawable backgroundDrawable = AppUtils.createRoundedStrokeDrawable(5,
                context.getResources().getColor(R.color.black), true, 0);
        view.setBackground(backgroundDrawable);
        // Alpha applies to the whole view, so the text fades along with the black background.
        view.setAlpha(0.85f);

        TextView tv_tip = view.findViewById(R.id.tv_tip_message);
        // title[0] is the only entry used; at least one is required.
        tv_tip.setText(title[0]);

        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    //成功/失败结果提示
    public static Dialog showStatusDialog(Context context, Dialog dialog, DismissListener dismissCallback,
                                          boolean done, String key) {
        // A new dialog can be closed by an outside tap, but only tapping the message line calls
        // dismissCallback.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.container_close);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);

        View view = View.inflate(context, R.layout.dialog_done_fail, null);
        Dialog finalDialog = dialog;
        // The listener fires only from this tap, after the dialog has been dismissed.
        view.findViewById(R.id.tv_tip_message).setOnClickListener(v -> {
            dismiss(finalDialog);
            if (dismissCallback != null)
                dismissCallback.dismiss();
        });
        ImageView iv_key = view.findViewById(R.id.iv_done_fail);
        // done picks the icon, the label and the detail line together.
        iv_key.setImageResource(done ? R.mipmap.complete : R.mipmap.fail);
        TextView tv_key = view.findViewById(R.id.tv_done_fail);
        tv_key.setText(context.getString(done ? R.string.done : R.string.fail));
        TextView tv_cmt = view.findViewById(R.id.tv_why);
        // On failure the detail line is the reason prefix joined directly to key; on success key
        // is not used.
        tv_cmt.setText(done ? context.getString(R.string.now_can_use) :
                context.getString(R.string.reason) + key);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    //全列表选择
    public static Dialog showListDialog(Context context, Dialog dialog, PositionListener positionCallback,
                                        int whence, String... titles) {
        // Builds a tappable list from titles; a new dialog closes on an outside tap without
        // calling positionCallback.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.container_close);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);

        View view = View.inflate(context, R.layout.dialog_choose_list, null);
        LinearLayout ll_list = view.findViewById(R.id.ll_list);
        Dialog finalDialog = dialog;
        // Each row is 300dp wide with 23dp left and 15dp vertical padding. A divider follows every
        // row except the last, so three titles give five children: row, divider, row, divider,
        // row.
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    AppUtils.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT);
            title.setLayoutParams(params);
            title.setPadding(AppUtils.dpToPx(23), AppUtils.dpToPx(15), 0, AppUtils.dpToPx(15));
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setText(titles[i]);
            title.setTextSize(15);
            title.setTextColor(context.getResources().getColor(R.color.black));
            // The copy is needed because the lambda cannot capture the changing loop variable. A
            // tap reports that row's index along with whence unchanged, so the caller can tell
            // lists apart.
            int finalI = i;
            title.setOnClickListener(v -> {
                dismiss(finalDialog);
                if (positionCallback != null) {
                    positionCallback.onOptionChosen(finalI, whence);
                }
            });
            // 创建每个条目之间的灰色分割线
            ll_list.addView(title);
            // The last row gets no divider, so no line sits below the final entry; an empty titles
            // array adds nothing at all.
            if (i != titles.length - 1) {
                View divider = new View(context);
                divider.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
                divider.setBackgroundColor(context.getResources().getColor(R.color.line_color));
                ll_list.addView(divider);
            }
        }
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

}
