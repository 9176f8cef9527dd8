package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class c_2 {

    private Fragment a;
    private ImmersionOwner b;

    /**
     * 是否已调用a(Bundle)
     */
    private boolean c;

    /**
     * ImmersionOwner.c()是否已回调
     */
    private boolean d;

    /**
     * ImmersionOwner.e()是否已回调
     */
    private boolean e;


    public c_2(Fragment fragment) {
        this.a = fragment;
        if (!(fragment instanceof ImmersionOwner)) {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
        this.b = ((ImmersionOwner) fragment);
    }

    public void a(@Nullable Bundle savedInstanceState) {
        c = true;
        if (a == null) {
            return;
        }
        if (a.getUserVisibleHint()) {
            if (b.immersionBarEnabled()) {
                b.initImmersionBar();
            }
            if (!d) {
                b.c();
                d = true;
            }
        }
    }

    public void b(boolean isVisible) {
        if (a != null) {
            if (a.getUserVisibleHint()) {
                if (!e) {
                    b.e();
                    e = true;
                }
                if (c && a.getUserVisibleHint()) {
                    if (b.immersionBarEnabled()) {
                        b.initImmersionBar();
                    }
                    if (!d) {
                        b.c();
                        d = true;
                    }
                    b.f();
                }
            } else {
                if (c) {
                    b.d();
                }
            }
        }
    }

    public void c() {
        if (a != null) {
            b.d();
        }
    }

    public void d() {
        if (a != null && a.getUserVisibleHint()) {
            b.f();
        }
    }

    /**
     * @param newConfig
     */
    public void a(Configuration newConfig) {
        if (a != null && a.getUserVisibleHint()) {
            if (b.immersionBarEnabled()) {
                b.initImmersionBar();
            }
            b.f();
        }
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

    public void b(@Nullable Bundle savedInstanceState) {
        if (a != null) {
            if (a.getUserVisibleHint()) {
                if (!e) {
                    b.e();
                    e = true;
                }
            }
        }
    }

    public void b() {
        a = null;
        b = null;
    }

}
