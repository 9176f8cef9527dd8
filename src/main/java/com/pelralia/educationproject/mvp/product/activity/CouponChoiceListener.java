/*
 * Turns a coupon tap in the coupon list dialog into a receive-coupon request. It pairs the coupon
 * id with the current user id, serializes them with Gson and passes the JSON and the list position
 * to the activity's presenter, which must be a BaseProductPresenter.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.course.presenter.BaseProductPresenter;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CouponListDialog;

import java.util.HashMap;
import java.util.Map;

class CouponChoiceListener implements CouponListDialog.CouponActionListener {
    /**
     * 外部类的引用
     */
    final BaseProductDetailActivity activity;

    CouponChoiceListener(BaseProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCouponUse(ProductDetailBean.ProductCouponsBean coupon, int pos) {
        Map<String, String> param = new HashMap<>();
        param.put("CouponId", coupon.getCouponId());
        // The user id is read from UserUtils at tap time, not taken from the coupon.
        param.put("XueYuanId", UserUtils.getCurrentUserId());
        String jsonStr = new com.google.gson.Gson().toJson(param);
        common.log.util.LogUtils.d("getClassCombobox========" + jsonStr);
        ((BaseProductPresenter) activity.mPresenter).receiveCoupon(true, jsonStr, pos);
    }
}
