package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * <p>描述：在Fragment已创建且可见时初始化immersionBar</p>
 */
public class f {
    private Fragment a;
    private SimpleImmersionOwner b;

    /**
     * 是否已调用a(Bundle)
     */
    private boolean c;

    public f(Fragment fragment) {
        this.a = fragment;
        if (!(fragment instanceof SimpleImmersionOwner)) {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
        this.b = ((SimpleImmersionOwner) fragment);
    }

    private void c() {
        if (a != null && c && a.getUserVisibleHint()) {
            if (b.immersionBarEnabled()) {
                b.initImmersionBar();
            }
        }
    }

    public void a(@Nullable Bundle savedInstanceState) {
        c = true;
        c();
    }

    public void b(boolean isVisible) {
        c();
    }


    public void b() {
        a = null;
        b = null;
    }

    public void a(Configuration newConfig) {
        c();
    }

    /**
     * 隐藏时将Fragment设为对用户不可见，显示时设为可见
     *
     * @param isHidden
     */
    public void a(boolean isHidden) {
        if (a != null) {
            a.setUserVisibleHint(!isHidden);
        }
    }


    /**
     * @return 返回Fragment的可见性
     */
    public boolean a() {
        if (a != null) {
            return a.getUserVisibleHint();
        }
        return false;
    }
}
