package com.pelralia.educationproject.mvp.product.activity;

import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.mvp.product.event.ProductBuyEvent;
import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.xinminshi.education.R;

import io.reactivex.functions.Consumer;

/**
 * Reacts to a course selection event by updating the views and swapping the activity's current
 * course. Before a swap it saves progress and history for the previous course. Course types 5 and
 * above must have a play id and are passed on as a ProductBuyEvent. For other types only type 2
 * starts playback directly.
 */
class ProductTypeChangeSubscriber implements Consumer<ProductTypeChangeEvent> {
    final BaseSecondProductDetailActivity activity;

    ProductTypeChangeSubscriber(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ProductTypeChangeEvent productTypeChangeEvent) throws Exception {
        common.log.util.LogUtils.d("ProductTypeChangeEvent===getType=" + productTypeChangeEvent.getType());
        // Only event type 1 is handled. Events without a course are ignored as well.
        if (productTypeChangeEvent.getType() != 1) return;
        ProductDetailCoursesBean coursesBean = productTypeChangeEvent.getCourses();
        if (coursesBean == null) return;
        this.activity.updateViewsForCourse(coursesBean);
        if (coursesBean.getCourseType() == 5 || coursesBean.getCourseType() == 6 || coursesBean.getCourseType() >= 7) {
            // The outgoing course is saved only if it had a play id, meaning something was
            // actually playing.
            if (this.activity.coursesBean != null && this.activity.coursesBean.getPlayId() != null && this.activity.coursesBean.getPlayId().length() > 0) {
                this.activity.addProductProgress();
                this.activity.addProductHistory();
            }
            // The new course is stored before the play-id check, so it stays current even when the
            // toast below stops the flow.
            this.activity.coursesBean = coursesBean;
            if (coursesBean.getPlayId() == null || coursesBean.getPlayId().length() == 0) {
                this.activity.showToast(R.string.play_video_empty_error_tips);
                return;
            }

            // Types 6 and up also record the new course's progress and history immediately. Type 5
            // does not.
            if(this.activity.coursesBean.getCourseType() >= 6) {
                this.activity.addProductProgress();
                this.activity.addProductHistory();
            }
            // These course types are handed to buy handling as event 5, with no playback started
            // here.
            RxBus.getInstance().post(new ProductBuyEvent(5, coursesBean));
            return;
        }
        if (this.activity.coursesBean != null) {
            String cid1 = this.activity.coursesBean.getCourseId();
            String cid2 = coursesBean.getCourseId();
            // The previous course is saved only when both ids are present and differ, so
            // reselecting the same course writes nothing.
            if (cid1 != null && cid2 != null && !cid1.equals(cid2)) {
                this.activity.addProductProgress();
                this.activity.addProductHistory();
            }
        }
        this.activity.coursesBean = coursesBean;
        common.log.util.LogUtils.d("setCourseType=" + this.activity.coursesBean.getCourseType());
        // Of the remaining types only 2 plays here. It plays by course and play id and then
        // records history.
        if (this.activity.coursesBean.getCourseType() != 2) return;

        this.activity.playVideoById(this.activity.coursesBean.getCourseId(), this.activity.coursesBean.getPlayId());
        this.activity.addProductHistory();
    }
}
