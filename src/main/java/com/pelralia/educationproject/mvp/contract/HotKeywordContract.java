/*
 * Pairs a view that receives hot keywords, with a success flag, and a presenter that loads them
 * for a numeric module id.
 */
package com.pelralia.educationproject.mvp.contract;

import android.content.Context;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.HotKeyWordBean;

import java.util.List;

public class HotKeywordContract {
    public interface HotKeywordView extends BaseView{
        void setHotKeywordsList(boolean isSuccess,List<HotKeyWordBean> datas);

        /**
         * The view also exposes an Android Context to the presenter side.
         */
        Context getContext();
    }
    public interface HotKeywordPresenter{
        void loadHotKeywords(boolean isShowDialog, int moduleId);
    }
}
