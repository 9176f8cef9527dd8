package com.pelralia.educationproject.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.widget.CouponCardView;
import com.xinminshi.education.R;

/**
 * Shows or hides a coupon's description in a SelectCouponAdapter row when it is clicked. It flips
 * the bean's more-show flag, then sends the new value to the description's visibility, the coupon
 * card view and the arrow icon, so all three stay in step.
 */
class SelectCouponToggleListener implements View.OnClickListener {
    final SelectCouponAdapter adapter;
    final CouponBean bean;
    final BaseViewHolder holder;

    SelectCouponToggleListener(SelectCouponAdapter adapter, CouponBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A coupon whose description is null or empty cannot be expanded, so its flag and views
        // stay as they are.
        if (TextUtils.isEmpty(bean.getDescription())) {
            return;
        }
        bean.setMoreShow(!bean.isMoreShow());
        holder.getView(R.id.tv_description).setVisibility(bean.isMoreShow() ? View.VISIBLE : View.GONE);
        ((CouponCardView) holder.getView(R.id.couponCardView)).setShowMore(bean.isMoreShow());
        holder.getView(R.id.iv_arrow_coupon).setSelected(bean.isMoreShow());
    }

}
