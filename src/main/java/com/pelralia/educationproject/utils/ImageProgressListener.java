/*
 * Shows the loading percentage in the image preview's progress view by walking down its view tree.
 * Each ProgressBar and TextView found gets the same value, and finish shows 100.
 */
package com.pelralia.educationproject.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.shinichi.library.view.listener.OnOriginProgressListener;

/**
 * Shows the loading progress of a previewed image in the preview's progress view: its progress
 * bar and its text ("42%").
 */
class ImageProgressListener implements OnOriginProgressListener {
    @Override
    public void progress(View parentView, int progress) {
        show(parentView, progress);
    }

    @Override
    public void finish(View parentView) {
        // Overwrites whatever value the last progress call left, so the view ends at 100.
        show(parentView, 100);
    }

    private static void show(View view, int progress) {
        if (view instanceof ProgressBar) {
            ((ProgressBar) view).setProgress(progress);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(progress + "%");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion reaches nested children at any depth. A layout holding a bar and a text
            // shows progress 42 and "42%".
            for (int i = 0; i < group.getChildCount(); i++) {
                show(group.getChildAt(i), progress);
            }
        }
    }
}
