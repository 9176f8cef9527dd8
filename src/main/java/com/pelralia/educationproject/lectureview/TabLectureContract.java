package com.pelralia.educationproject.lectureview;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TabLectureEnty;

import java.util.List;

/**
 * 名师风采首页
 */
public class TabLectureContract {
    //接口
    public interface Presenter {
        //获取数据
        void loadTabLectures(boolean isShowLoadingView);
    }
    //View层
    public interface View2 extends BaseView {
        //展示广告和名师分类列表
        void showTabLectures(List<TabLectureEnty> lectureEntys);
    }
}
