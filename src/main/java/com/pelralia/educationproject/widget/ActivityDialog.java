package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.xinminshi.education.R;

/**
 * Notice shown over an activity (the privacy notice on the guide screen): HTML content with a
 * disagree and an agree button. Disagree closes the host activity (the context must be an
 * Activity); agree closes the dialog and tells the listener. Back and outside taps don't close it.
 */
public class ActivityDialog extends Dialog {

    Context context;
    private final WebView contentView;
    private DialogListener listener;

    public ActivityDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);
        this.context = context;
        setContentView(R.layout.widget_activity_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(R.color.white));
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        findViewById(R.id.ll_content).setBackground(background);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(params);
        }

        contentView = findViewById(R.id.webView);
        findViewById(R.id.btn_cancel).setOnClickListener(new CloseActivityClickListener(this));
        findViewById(R.id.btn_sure).setOnClickListener(new AgreeClickListener());
    }

    /**
     * Shows the HTML content; null shows an empty page. Returns this for chaining.
     */
    public ActivityDialog setContent(String html) {
        contentView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        return this;
    }

    /**
     * Told when the user agrees; null for no callback. Returns this for chaining.
     */
    public ActivityDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface DialogListener {
        void onAgree();
    }

    private class AgreeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        }
    }
}
