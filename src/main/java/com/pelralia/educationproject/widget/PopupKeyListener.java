/*
 * Key listener that keeps a reference to its CustomPopWindow so it can dismiss that window's
 * popupWindow itself.
 */
package com.pelralia.educationproject.widget;

import android.view.KeyEvent;
import android.view.View;

/**
 * For a CustomPopWindow without its default background: Back closes the popup.
 */
class PopupKeyListener implements View.OnKeyListener {
    final CustomPopWindow popWindow;

    PopupKeyListener(CustomPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popWindow.popupWindow.dismiss();
            // Returning true consumes Back; any other key returns false and is handled elsewhere.
            return true;
        }
        return false;
    }
}
