/*
 * The presenter gets a raw setting result tagged with an int type, and the view receives that type
 * back with the string value.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;

public class SettingContract {
    public interface Presenter {

        void onSettingResult(boolean requestSuccess, String result, int type);
    }
    public interface View2 extends BaseView {

        void setSystemInfoByKey(int type, String value);

    }
}
