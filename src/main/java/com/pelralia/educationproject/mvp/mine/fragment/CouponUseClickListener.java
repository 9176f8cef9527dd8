/*
 * Handles the use button on a coupon row. A coupon tied to no product posts a CodeMessageEvent on
 * the RxBus and closes the hosting activity. A coupon with products opens the first product's
 * detail screen.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.xinminshi.education.R;

class CouponUseClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyCouponListFragment fragment;

    CouponUseClickListener(MyCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_use) {
            CouponBean couponBean = this.fragment.getAdapter().getData().get(position);
            // A null product list and an empty one take the same path.
            if (couponBean.getProductId() == null || couponBean.getProductId().size() == 0) {
                RxBus.getInstance().post(new CodeMessageEvent(10086, "MyCouponListActivity"));
                // getActivity() is null once the fragment is detached; the event is still posted,
                // and only finish is skipped.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().finish();
                    return;
                }
                return;
            }
            // Only the first product id is used, even when the list holds several.
            FirstProductDetailActivity.come(this.fragment.mContext, couponBean.getProductId().get(0), "");
        }
    }
}
