/*
 * Toggles the expanded description of one coupon row. A click flips the coupon's moreShow flag,
 * then sets the description text, the card view's show-more state and the arrow's selected state
 * from that flag, so the bean and the three views stay in step.
 */
package com.pelralia.educationproject.widget;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.xinminshi.education.R;

class CouponDescriptionClickListener implements View.OnClickListener {
    final CouponListDialog.CouponAdapter adapter;

    final ProductDetailBean.ProductCouponsBean coupon;

    final BaseViewHolder holder;

    CouponDescriptionClickListener(CouponListDialog.CouponAdapter adapter, ProductDetailBean.ProductCouponsBean coupon, BaseViewHolder holder) {
        this.adapter = adapter;
        this.coupon = coupon;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Returning early leaves moreShow unchanged for a coupon with no description.
        if (TextUtils.isEmpty(coupon.getDescription())) {
            return;
        }
        // The flag is kept on the bean, so when CouponAdapter.convert rebinds the row it restores
        // the same expanded or collapsed state.
        coupon.setMoreShow(!coupon.isMoreShow());
        holder.getView(R.id.tv_description).setVisibility(coupon.isMoreShow() ? View.VISIBLE : View.GONE);
        ((CouponCardView) holder.getView(R.id.couponCardView)).setShowMore(coupon.isMoreShow());
        holder.getView(R.id.iv_arrow_coupon).setSelected(coupon.isMoreShow());
    }
}
