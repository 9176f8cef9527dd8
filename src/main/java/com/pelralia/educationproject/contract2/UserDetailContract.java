/*
 * The presenter receives the raw user-detail response with a success flag, and the view is handed
 * the parsed UserDetailBean.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.UserDetailBean;

public class UserDetailContract {
    public interface Presenter {

        void onDetailResult(boolean requestSuccess, String result);

    }
    public interface View2 extends BaseView {


        void setUserDetailBean(UserDetailBean userDetailBean);
    }
}
