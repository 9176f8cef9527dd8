/*
 * Lets a presenter obtain an Android Context from its view, and defines a callback that reports
 * three string values in one call.
 */
package com.pelralia.educationproject.contract;

import android.content.Context;

import com.pelralia.educationproject.base.BaseView;

/**
 * 定义Context相关接口
 */

public class ContextContract {
    public interface View2 extends BaseView {
        /**
         * 获取上下文
         */
        Context getContext();
    }

    public interface Callback2 {
        void onResult(String value1, String value2, String value3);
    }
}
