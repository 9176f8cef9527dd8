/*
 * Forwards a fragment's lifecycle and visibility events to the same fragment as an ImmersionOwner.
 * The status bar is set up and the lazy callbacks run only while the fragment's user-visible hint
 * is true. Three flags record whether onActivityCreated has run and whether each lazy callback has
 * fired. onLazyBeforeView and onLazyAfterView therefore fire at most once each, and
 * onLazyAfterView waits until the activity has been created. After onDestroy both references are
 * null, so later calls reach nothing on the owner and isUserVisibleHint returns false.
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImmersionProxy {

    private Fragment mFragment;
    /**
     * This is the same object as mFragment, cast once in the constructor so calls need no cast.
     */
    private ImmersionOwner mImmersionOwner;

    /**
     * 是否已调用onActivityCreated(Bundle)
     */
    private boolean mIsActivityCreated;

    /**
     * ImmersionOwner.onLazyAfterView()是否已回调
     */
    private boolean mIsLazyAfterView;

    /**
     * ImmersionOwner.onLazyBeforeView()是否已回调
     */
    private boolean mIsLazyBeforeView;


    /**
     * A null fragment also fails the instanceof check, so it throws here rather than being stored.
     */
    public ImmersionProxy(Fragment fragment) {
        this.mFragment = fragment;
        if (!(fragment instanceof ImmersionOwner)) {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
        this.mImmersionOwner = ((ImmersionOwner) fragment);
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        mIsActivityCreated = true;
        if (mFragment == null) {
            return;
        }
        // onLazyBeforeView is not called here; onCreate or setUserVisibleHint has fired it already
        // for a visible fragment.
        if (mFragment.getUserVisibleHint()) {
            if (mImmersionOwner.immersionBarEnabled()) {
                mImmersionOwner.initImmersionBar();
            }
            if (!mIsLazyAfterView) {
                mImmersionOwner.onLazyAfterView();
                mIsLazyAfterView = true;
            }
        }
    }

    /**
     * Visibility is read from the fragment's own hint, which the fragment has set before
     * forwarding here.
     */
    public void setUserVisibleHint(boolean isVisible) {
        if (mFragment != null) {
            if (mFragment.getUserVisibleHint()) {
                // This can fire before onActivityCreated, for example for a pager page made
                // visible before its view exists.
                if (!mIsLazyBeforeView) {
                    mImmersionOwner.onLazyBeforeView();
                    mIsLazyBeforeView = true;
                }
                // Bar setup, onLazyAfterView and onVisible wait for onActivityCreated; that method
                // catches up for a page shown early.
                if (mIsActivityCreated && mFragment.getUserVisibleHint()) {
                    if (mImmersionOwner.immersionBarEnabled()) {
                        mImmersionOwner.initImmersionBar();
                    }
                    if (!mIsLazyAfterView) {
                        mImmersionOwner.onLazyAfterView();
                        mIsLazyAfterView = true;
                    }
                    mImmersionOwner.onVisible();
                }
            } else {
                // A page hidden before its activity is created gets no onInvisible, matching the
                // onVisible it never received.
                if (mIsActivityCreated) {
                    mImmersionOwner.onInvisible();
                }
            }
        }
    }

    /**
     * onInvisible fires on every pause, whatever the hint, while onResume reports onVisible only
     * for a visible fragment.
     */
    public void onPause() {
        if (mFragment != null) {
            mImmersionOwner.onInvisible();
        }
    }

    public void onResume() {
        if (mFragment != null && mFragment.getUserVisibleHint()) {
            mImmersionOwner.onVisible();
        }
    }

    /**
     * @param newConfig
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // The bar is set up again because a configuration change, such as rotation, can reset its
        // styling.
        if (mFragment != null && mFragment.getUserVisibleHint()) {
            if (mImmersionOwner.immersionBarEnabled()) {
                mImmersionOwner.initImmersionBar();
            }
            mImmersionOwner.onVisible();
        }
    }

    /**
     * 隐藏时将Fragment设为对用户不可见，显示时设为可见
     *
     * @param isHidden
     */
    public void onHiddenChanged(boolean isHidden) {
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

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (mFragment != null) {
            if (mFragment.getUserVisibleHint()) {
                if (!mIsLazyBeforeView) {
                    mImmersionOwner.onLazyBeforeView();
                    mIsLazyBeforeView = true;
                }
            }
        }
    }

    public void onDestroy() {
        mFragment = null;
        mImmersionOwner = null;
    }

}
