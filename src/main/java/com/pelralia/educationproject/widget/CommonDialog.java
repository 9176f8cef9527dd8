package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xinminshi.education.R;

/**
 * Confirm dialog with a title, a message and up to two buttons: the left (negative, cancel) one
 * and the right (positive, confirm) one. Every setter returns this, so a dialog is built in one
 * chain and may be kept and shown again; later setters replace what earlier ones set.
 * <p>
 * The setters come in several names for the same part (setMessage, setMessageText, setContent and
 * setContentText all set the message). A null or empty title hides the title, and a null or empty
 * negative text hides the left button. Any button tap dismisses the dialog first and then runs
 * that button's listener; the right button also runs the OnConfirmListener, if one is set.
 */
public class CommonDialog {

    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeButton;
    private final TextView positiveButton;
    private final View buttonLine;

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private OnConfirmListener confirmListener;

    public CommonDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.NewDialogStyle);
        dialog.setContentView(R.layout.widget_common_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View content = dialog.findViewById(R.id.ll_content);
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(R.color.white));
        background.setCornerRadius(dp(10));
        content.setBackground(background);

        titleView = dialog.findViewById(R.id.tv_title);
        messageView = dialog.findViewById(R.id.tv_message);
        negativeButton = dialog.findViewById(R.id.btn_cancel);
        positiveButton = dialog.findViewById(R.id.btn_sure);
        buttonLine = dialog.findViewById(R.id.view_line);

        negativeButton.setOnClickListener(new ButtonClickListener(false));
        positiveButton.setOnClickListener(new ButtonClickListener(true));

        Window window = dialog.getWindow();
        if (window != null) {
            // 80% of the screen width, centred.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(params);
        }
    }

    /**
     * Kept for the builder-style call chains; the dialog is already built by the constructor.
     */
    public CommonDialog builder() {
        return this;
    }

    /**
     * Same as builder().
     */
    public CommonDialog setup() {
        return this;
    }

    // ---------------------------------------------------------------- title

    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setTitle(int titleResId) {
        return setTitle(context.getResources().getString(titleResId));
    }

    public CommonDialog setTitleText(String title) {
        return setTitle(title);
    }

    public CommonDialog setTitleText(int titleResId) {
        return setTitle(titleResId);
    }

    // ---------------------------------------------------------------- message

    public CommonDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public CommonDialog setMessage(int messageResId) {
        return setMessage(context.getResources().getString(messageResId));
    }

    public CommonDialog setMessageText(String message) {
        return setMessage(message);
    }

    public CommonDialog setMessageText(int messageResId) {
        return setMessage(messageResId);
    }

    public CommonDialog setContent(String content) {
        return setMessage(content);
    }

    public CommonDialog setContentText(String content) {
        return setMessage(content);
    }

    // ---------------------------------------------------------------- right (confirm) button

    public CommonDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(TextUtils.isEmpty(text) ? context.getResources().getString(R.string.sure) : text);
        positiveListener = listener;
        return this;
    }

    public CommonDialog setPositiveButton(int textResId, View.OnClickListener listener) {
        return setPositiveButton(context.getResources().getString(textResId), listener);
    }

    public CommonDialog setRightButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public CommonDialog setConfirmButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    /**
     * A single acknowledging button: the left button is hidden and the right one only closes the
     * dialog.
     */
    public CommonDialog setNeutralButton(String text) {
        setNegativeText(null);
        return setPositiveButton(text, null);
    }

    /**
     * Called when the right button is tapped, after its click listener.
     */
    public CommonDialog setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    // ---------------------------------------------------------------- left (cancel) button

    /**
     * Sets the left button's text; null or empty hides it. Its listener is left as it was.
     */
    public CommonDialog setNegativeText(String text) {
        negativeButton.setText(text);
        boolean show = !TextUtils.isEmpty(text);
        negativeButton.setVisibility(show ? View.VISIBLE : View.GONE);
        buttonLine.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog setNegativeButton(String text) {
        return setNegativeButton(text, null);
    }

    public CommonDialog setNegativeButton(int textResId) {
        return setNegativeButton(context.getResources().getString(textResId), null);
    }

    public CommonDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeListener = listener;
        return setNegativeText(text);
    }

    public CommonDialog setLeftButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public CommonDialog setCancelButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public CommonDialog setLeftText(String text) {
        return setNegativeText(text);
    }

    public CommonDialog setCancelText(String text) {
        return setNegativeText(text);
    }

    /**
     * Shows only the right button.
     */
    public CommonDialog setSingleButton() {
        return setNegativeText(null);
    }

    /**
     * Back and outside taps no longer close the dialog; only its buttons do.
     */
    public CommonDialog disableCancel() {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    // ---------------------------------------------------------------- showing

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Dismisses, then runs the button's listener (and, for the right button, the confirm
     * callback).
     */
    private class ButtonClickListener implements View.OnClickListener {
        private final boolean positive;

        ButtonClickListener(boolean positive) {
            this.positive = positive;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (positive) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            } else {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                if (confirmListener instanceof DialogCallback) {
                    ((DialogCallback) confirmListener).onCancel();
                }
            }
        }
    }

    /**
     * Callback of the right (confirm) button.
     */
    public abstract static class OnConfirmListener {
        public abstract void onConfirm();
    }

    /**
     * A confirm callback that may also act on the left (cancel) button; by default the cancel
     * does nothing.
     */
    public abstract static class DialogCallback extends OnConfirmListener {
        public void onCancel() {
        }
    }
}
