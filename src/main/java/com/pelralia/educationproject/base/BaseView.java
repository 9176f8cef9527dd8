package com.pelralia.educationproject.base;

import androidx.annotation.StringRes;

/**
 * What every presenter and observer may ask of its screen. BaseMvpActivity and BaseMvpFragment
 * implement it; contracts extend it with their own callbacks.
 */
public interface BaseView {
    void showToast(String message);

    void showToast(@StringRes int messageId);

    /**
     * Shows the screen's loading dialog; BaseObserver calls it on subscribe when asked to.
     */
    void showLoading();

    void hideLoading();
}
