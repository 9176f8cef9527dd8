package com.pelralia.educationproject.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

/**
 * Fragment without a presenter. Runs initView once per new view (special fragments, which keep
 * their view, are set up by BaseUIFragment itself), keeps isVisibleToUser up to date, and sets up
 * the status bar through initImmersionBar while the fragment is visible and immersionBarEnabled
 * says so.
 */
public abstract class BaseFragment extends BaseUIFragment implements SimpleImmersionOwner {

    private final SimpleImmersionProxy immersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void fitsLayoutOverlap() {
    }

    @Override
    public boolean isSpecial() {
        return false;
    }

    /**
     * Off by default; the tab fragments that tint the status bar turn it on.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!isSpecial() && !isInitView) {
            initView();
            isInitView = true;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        this.isVisibleToUser = isVisibleToUser;
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionProxy.onDestroy();
    }
}
