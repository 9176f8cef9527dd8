/*
 * RxBus subscriber that maps ProductBuyEvent types to actions on the detail activity. Type 0
 * requests the service url with code 10086, 2 opens the region dialog, 1 and 4 open the pay tips
 * dialog with that type, 3 opens the coupon dialog and 5 starts video playback. Any other type
 * does nothing.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.mvp.product.event.ProductBuyEvent;
import com.xinminshi.education.R;

/**
 * 事件订阅者
 */

class ProductBuyEventHandler implements io.reactivex.functions.Consumer<ProductBuyEvent> {
    /**
     * 外部类的引用
     */
    final BaseProductDetailActivity activity;

    ProductBuyEventHandler(BaseProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ProductBuyEvent event) throws Exception {
        // Each kind of detail activity acts only on events whose flag matches its own
        // isFirstDetailActivity.
        if (activity.isFirstDetailActivity() != event.isFlag()) {
            return;
        }
        if (event.getType() == 0) {
            activity.requestServiceUrl(10086);
        } else if (event.getType() == 2) {
            activity.showRegionDialog();
        } else if (event.getType() == 1) {
            activity.showPayTipsDialog(1);
        } else if (event.getType() == 4) {
            activity.showPayTipsDialog(4);
        } else if (event.getType() == 3) {
            activity.showCouponDialog();
        } else if (event.getType() == 5) {
            //播放视频
            ProductDetailCoursesBean course = (ProductDetailCoursesBean) event.getData();
            activity.vid = course.getPlayId();
            activity.courseId = course.getCourseName();
            activity.courseType = course.getCourseType();
            common.log.util.LogUtils.d("xmsPlayId====" + activity.vid);
            // Course types below 5 go on to face comparison even without a play id, while types 5
            // and above need a non-empty vid. For example, type 6 with an empty vid shows the
            // error toast instead.
            if (course.getCourseType() < 5 || (activity.vid != null && activity.vid.length() != 0)) {
                activity.requestFaceCompare();
            } else {
                activity.showToast(R.string.play_video_empty_error_tips);
            }
        }
    }
}
