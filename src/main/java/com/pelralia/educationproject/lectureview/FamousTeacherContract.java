package com.pelralia.educationproject.lectureview;

import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.mvp.base.RefreshListContract;

import java.util.List;

/**
 * 名师推荐列表
 */
public class FamousTeacherContract {
    //接口
    public interface Presenter extends RefreshListContract.RefreshListPresenter {
        /**名师推荐列表*/
        void loadFamousTeachers(boolean showProgress, String json);
    }
    //View层
    public interface View2 extends RefreshListContract.RefreshListView {
        //名师推荐列表
        void setFamousTeacherLectureList(boolean isSuccess, List<LectureBean> infos);

    }
    
}
