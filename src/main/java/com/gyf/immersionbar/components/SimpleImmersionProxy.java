/*
 * Sets up the status bar for a fragment that implements SimpleImmersionOwner. Every lifecycle
 * event it receives funnels into setImmersionBar. Unlike ImmersionProxy, it keeps no lazy-callback
 * flags, so the bar is set up again on each event that qualifies.
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * <p>描述：在Fragment已创建且可见时初始化immersionBar</p>
 */
public class SimpleImmersionProxy {
    private Fragment mFragment;
    private SimpleImmersionOwner mSimpleImmersionOwner;

    /**
     * 是否已调用onActivityCreated(Bundle)
     */
    private boolean mIsActivityCreated;

    public SimpleImmersionProxy(Fragment fragment) {
        this.mFragment = fragment;
        if (!(fragment instanceof SimpleImmersionOwner)) {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
        this.mSimpleImmersionOwner = ((SimpleImmersionOwner) fragment);
    }

    private void setImmersionBar() {
        // All three must hold: a setUserVisibleHint(true) that comes before onActivityCreated does
        // nothing, and the setup then happens when onActivityCreated arrives.
        if (mFragment != null && mIsActivityCreated && mFragment.getUserVisibleHint()) {
            if (mSimpleImmersionOwner.immersionBarEnabled()) {
                mSimpleImmersionOwner.initImmersionBar();
            }
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        mIsActivityCreated = true;
        setImmersionBar();
    }

    public void setUserVisibleHint(boolean isVisible) {
        setImmersionBar();
    }


    /**
     * Once these are null, setImmersionBar and onHiddenChanged do nothing, and isUserVisibleHint
     * returns false.
     */
    public void onDestroy() {
        mFragment = null;
        mSimpleImmersionOwner = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        setImmersionBar();
    }

    /**
     * 隐藏时将Fragment设为对用户不可见，显示时设为可见
     *
     * @param isHidden
     */
    public void onHiddenChanged(boolean isHidden) {
        // Hiding sets the hint to false; BaseFragment's setUserVisibleHint override then calls
        // back into setUserVisibleHint here.
        if (mFragment != null) {
            mFragment.setUserVisibleHint(!isHidden);
        }
    }


    /**
     * @return 返回Fragment的可见性
     */
    public boolean isUserVisibleHint() {
        if (mFragment != null) {
            return mFragment.getUserVisibleHint();
        }
        return false;
    }
}
