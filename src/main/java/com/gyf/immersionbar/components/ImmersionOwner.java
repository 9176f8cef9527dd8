package com.gyf.immersionbar.components;

/**
 * <p>描述：由Fragment实现，接收沉浸式状态栏初始化与可见性回调</p>
 */
public interface ImmersionOwner {
    /**
     * 是否使用immersionBar
     */
    boolean immersionBarEnabled();

    /**
     * 初始化immersionBar,
     * 只有当immersionBarEnabled()返回true时调用
     */
    void initImmersionBar();

    /**
     * 首次对用户可见时调用一次
     */
    void onLazyBeforeView();

    /**
     * 已创建且首次对用户可见时调用一次
     */
    void onLazyAfterView();

    /**
     * 对用户不可见时调用
     */
    void onInvisible();

    /**
     * 已创建且对用户可见时调用
     */
    void onVisible();

}
