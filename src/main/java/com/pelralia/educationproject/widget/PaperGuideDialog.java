/*
 * Shows a full-screen guide that back presses and outside touches cannot close. It opens with the
 * left content visible and the top content hidden, and it hands the next and finish buttons to
 * listener objects that hold this dialog.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.xinminshi.education.R;

public class PaperGuideDialog extends Dialog {

    private Context context;

    public PaperGuideDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);
        setContentView(R.layout.dialog_paper_guide_layout);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        this.context = context;
        Window window = getWindow();
        if (null != window) {
            // The window size is set after setContentView, which stretches it to fill the screen
            // in both directions.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.rl_left_content).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_top_content).setVisibility(View.GONE);

        findViewById(R.id.btn_next).setOnClickListener(new TopContentClickListener(this));

        findViewById(R.id.btn_finish).setOnClickListener(new FirstUseClickListener(this));


    }
}
