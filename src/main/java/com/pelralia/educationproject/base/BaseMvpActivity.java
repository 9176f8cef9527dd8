package com.pelralia.educationproject.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Activity with a presenter: createPresenter runs before the layout and initView, so initView may
 * already use mPresenter; the presenter lets go of the screen in onDestroy.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    public P mPresenter;

    /**
     * May return null for a screen that sends no request.
     */
    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
