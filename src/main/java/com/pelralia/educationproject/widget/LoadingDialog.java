/*
 * Modal loading dialog with an optional message. The layout's text stays unless a non-empty
 * message is given at construction or through setMessage, and taps outside do not close the
 * dialog.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.xinminshi.education.R;

public class LoadingDialog extends Dialog {

    private Context context;

    private TextView messageView;

    private String message;

    private ImageView loadingIcon;

    public LoadingDialog(Context context) {
        super(context, R.style.NewDialogStyle);
        this.context = context;
        initView("");
    }

    private void initView(String message) {
        setContentView(R.layout.dialog_loading_layout);
        // Only outside taps are blocked; the back key can still cancel, because setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
        messageView = findViewById(R.id.tvText);
        this.message = message;
        // An empty message keeps the text from the layout.
        if (message.length() > 0) {
            messageView.setText(message);
        }
    }

    public LoadingDialog setMessage(String msg) {
        // null or empty leaves the current text; it returns this so a call can chain show().
        if (msg != null && msg.length() > 0) {
            messageView.setText(msg);
        }
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.NewDialogStyle);
        this.context = context;
        initView(message);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView("");
    }

}
