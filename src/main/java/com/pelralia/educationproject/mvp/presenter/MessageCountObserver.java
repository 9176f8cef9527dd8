/*
 * Reads the unread count summary, which arrives as a JSON string, and passes four counts to the
 * view. On failure it shows the error as a toast.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import org.json.JSONObject;

class MessageCountObserver extends BaseObserver<String> {
    private final MessageCountPresenter presenter;

    MessageCountObserver(MessageCountPresenter presenter, BaseView baseView, boolean showProgress) {
        super(baseView, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        common.log.util.LogUtils.d("onSuccess==" + s);
        if (presenter.isViewNull()) {
            return;
        }
        try {
            // Each count falls back to 0 when its key is missing. APPActivity, APPCoupon,
            // APPCourse and APPEdition fill the activity, coupon, message and order counts, in
            // that order.
            JSONObject object = new JSONObject(s);
            int activityCount = object.optInt("APPActivity", 0);
            int couponCount = object.optInt("APPCoupon", 0);
            int msgCount = object.optInt("APPCourse", 0);
            int orderCount = object.optInt("APPEdition", 0);
            presenter.getView().setMessageCountView(activityCount, couponCount, msgCount, orderCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(errorMsg);
    }
}
