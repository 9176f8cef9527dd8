/*
 * Declares the home screen's view callbacks and the presenter requests behind them: the home
 * sections, the course and product lists, the unread message count and system info looked up by
 * key.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.TabHomeEntity;

import java.util.List;

public class HomeContract {
    public interface HomeView extends BaseView {
        /**
         * HomeListConsumer sets isCanLoadMore only when the course section holds exactly 10 items;
         * HomeErrorConsumer passes null and false.
         */
        void showHomeData(List<TabHomeEntity> list, boolean isCanLoadMore);
        void onReadSuccess();

        void showProductList(boolean isCanLoadMore,List<ProductDetailBean> list);

        void getUnReadNumSuccess(MyMsgBean bean);
        /**
         * SystemInfoObserver calls this with its stored int key and the raw response text.
         */
        void setSystemInfoByKey(int key,String text);
    }

    public interface HomePresenter {
        void loadHomeData();
        void loadCourseList(boolean isShowDialog,String criteria);


        void loadUnReadCount(boolean isShowDialog);
        void loadProductList(boolean isShowDialog,String criteria);
        void loadSystemInfo(boolean isShowDialog,String key,int newKey);

    }
}
