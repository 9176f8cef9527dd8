/*
 * Declares the course and gift screen contract: the view receives the course list for a drop-down
 * selector and a gift product, while the callback reports a data string or failure message with an
 * isRefresh flag.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;

import java.util.List;

/**
 * 课程、礼品接口 */

public class ClassGiftContract {
    public interface View2 extends BaseView {
        /**
         * 设置课程下拉选择框数据
         */
        void setClassCombBoBox(List<ClassBean> mList);
        void setGifProductList(GiftBean mInfo);
    }

    public interface Callback2 {
        void onSuccess(boolean isRefresh, String data);

        void onFailure(boolean isRefresh, String msg);
    }
}
