package com.gyf.immersionbar.components;

/**
 * <p>描述：由Fragment实现，在可见时初始化沉浸式状态栏（见 SimpleImmersionProxy）</p>
 */
public interface SimpleImmersionOwner {
    /**
     * 初始化immersionBar,
     * 只有当immersionBarEnabled()返回true时调用
     */
    void initImmersionBar();

    /**
     * 是否使用immersionBar
     */
    boolean immersionBarEnabled();
}
