/*
 * Contract for a teacher page: the view shows a TeacherBean and marks the teacher as collected
 * through a call with no argument, while the callback reports favourite and unfavourite outcomes
 * as a success flag and message.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

/**
 * 老师数据Contract
 */

public class TeacherContract {
    public interface View2 extends BaseView {
        /**
         * 设置老师信息
         *
         * @param data 老师信息
         */
        void setTeacherInfo(TeacherBean data);

        /**
         * 设置已收藏
         */
        void setCollection();
    }

    public interface Callback2 {
        /**
         * 收藏老师
         */
        void onFavoriteResult(boolean success, String msg);

        /**
         * 取消收藏
         */
        void onUnfavoriteResult(boolean success, String msg);
    }

}
