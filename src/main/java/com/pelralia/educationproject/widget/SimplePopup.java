/*
 * Full-width popup with a fixed layout, shown below an anchor view when used as a drop-down; it
 * sets no listeners of its own.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.xinminshi.education.R;

public class SimplePopup extends PopupWindow {

    private View contentView;

    public SimplePopup(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_my_popuwindow_layout, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The popup is not focusable, so the window below keeps focus; outside touches are
        // reported to the popup, and it has no background drawable.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            if (Build.VERSION.SDK_INT == 24) {
                //7.0系统单独处理
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                // The y position is the anchor's bottom in window coordinates; an anchor at y 300
                // that is 100 px tall puts the popup's top-left at (0, 400).
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
