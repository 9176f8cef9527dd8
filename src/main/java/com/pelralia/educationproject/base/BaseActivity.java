package com.pelralia.educationproject.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.gyf.immersionbar.ImmersionBar;
import com.pelralia.educationproject.utils.ResourceUtils;
import com.pelralia.educationproject.widget.LoadingDialog;
import com.pelralia.educationproject.widget.ToastUtil;
import com.xinminshi.education.R;

/**
 * Activity without a presenter: BaseUIActivity plus toasts, the loading dialog and the status bar.
 * initImmersionBar runs once the layout is set up, unless isInitImmersionBar says no; screens that
 * style the bar themselves override it.
 */
public abstract class BaseActivity extends BaseUIActivity {
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isInitImmersionBar()) {
            initImmersionBar();
        }
    }

    /**
     * Whether onCreate sets up the status bar with initImmersionBar; screens with their own header
     * over the bar say false.
     */
    public boolean isInitImmersionBar() {
        return true;
    }

    /**
     * Optional for screens that build nothing themselves; subclasses call super.initView() first.
     */
    @Override
    protected void initView() {
    }

    /**
     * Optional: most screens wire their clicks in initView.
     */
    @Override
    protected void addListener() {
    }

    /**
     * A white status bar with dark icons above the content.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    public void showToast(String message) {
        if (message != null) {
            ToastUtil.show(this, message);
        }
    }

    public void showToast(@StringRes int messageId) {
        showToast(ResourceUtils.getString(this, messageId));
    }

    public void showLoading() {
        // the Alipay emitters call this from their io thread once the pay screen has closed
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            runOnUiThread(this::showLoading);
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
