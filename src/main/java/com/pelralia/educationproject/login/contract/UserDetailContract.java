/*
 * User detail screen. The presenter loads the student detail and keyed system-info values; the
 * view gets the detail bean and each key/value pair.
 */
package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.UserDetailBean;

public class UserDetailContract {

    public interface UserDetailView extends BaseView {

        void setUserDetailBean(UserDetailBean userDetailBean);

        void setSystemInfoByKey(String key, String value);
    }

    public interface UserDetailPresenter {

        void loadUserDetail(boolean showDialog, String json);

        void fetchSystemInfo(boolean showDialog, String json, String key);
    }
}
