package com.pelralia.educationproject.lectureview;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.bean.LectureCategoryBean;

import java.util.List;

/**
 * 名师风采分类
 */
public class LectureCategoryContract {
    //接口
    public interface Presenter {
        /**--------- 请求网络数据 ---------*/
        //名师分类
        void loadLectureCategory(boolean showLoading, String json);

        //名师分类列表
        void loadLectureCategoryList(boolean showLoading, String json);
    }

    //View层
    public interface View2 extends BaseView {
        //是否成功，名师分类
        void setLectureCategory(boolean isSuccess, CourseCategoryRightBean infos);
        //是否成功，名师分类列表
        void setLectureCategoryList(boolean isSuccess, List<LectureCategoryBean> infos);
    }
}
