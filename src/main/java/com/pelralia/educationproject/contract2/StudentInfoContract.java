/*
 * MessageEditPresenter implements this presenter: it loads or submits student info, with the
 * boolean only deciding whether loading is shown. The view supplies a Context and the image path
 * to upload, and receives the detail bean plus sex and education option lists.
 */
package com.pelralia.educationproject.contract2;

import android.content.Context;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.MessageEidtListBean;
import com.pelralia.educationproject.bean.UserDetailBean;

import java.util.List;

public class StudentInfoContract {
    public interface Presenter {


        void submitStudentInfo(boolean saveTip, String json);

        void loadStudentInfo(boolean saveTip);
    }

    public interface View2 extends BaseView {

        void updateStudentInfo(boolean saveTip, UserDetailBean userDetailBean);

        Context getContext();

        void setDatas(UserDetailBean userDetailBean, List<MessageEidtListBean> sexList, List<MessageEidtListBean> educationList);

        String getImageFilePath();
    }
}
