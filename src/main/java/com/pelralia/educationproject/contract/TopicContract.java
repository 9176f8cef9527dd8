package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TopicInfoBean;

/**
 * 专题Contract
 */

public class TopicContract {
    /**
     * The whole topic arrives as one bean on both refresh and load-more.
     */
    public interface View2 extends BaseView {
        /**
         * 设置数据
         *
         * @param isRefresh true-刷新 false-加载更多
         * @param topicInfoBean     专题详情
         */
        void setTopicInfo(boolean isRefresh, TopicInfoBean topicInfoBean);

    }

    /**
     * The failure carries the same flag, so the matching loading state can end.
     */
    public interface Callback2 {

        /**
         * @param isRefresh true-刷新 false-加载更多
         */
        void onTopicFailed(boolean isRefresh, String msg);
    }
}
