/*
 * Loads system info for the given keys. The view gets the result string, or null when the request
 * fails.
 */
package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.base.BaseView;

public class SystemInfoContract {

    public interface SystemInfoView extends BaseView {
        void setSystemInfoByKey(String key);
    }

    public interface SystemInfoPresenter {
        void loadSystemInfo(boolean showDialog, String keys);
    }
}
