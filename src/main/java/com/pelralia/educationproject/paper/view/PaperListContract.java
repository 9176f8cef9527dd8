/*
 * Pairs requestPaperList with showPaperList, which takes a raw List, so element types are not
 * checked.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;

import java.util.List;

public class PaperListContract {
    public interface View2 extends BaseView {
        void showPaperList(List list);
    }

    public interface Presenter {
        void requestPaperList(boolean isShowLoading, String json);
    }

}
