/*
 * Handles taps on child views of a coupon row in CouponListDialog, reading the coupon at the
 * tapped position from the dialog's adapter.
 */
package com.pelralia.educationproject.widget;

import com.pelralia.educationproject.bean.ProductDetailBean;

class CouponItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
	final CouponListDialog dialog;

	CouponItemClickListener(CouponListDialog dialog) {
		this.dialog = dialog;
	}

	 @Override
	 public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
		 ProductDetailBean.ProductCouponsBean bean = dialog.adapter.getData().get(position);
		 if(dialog.listener != null) {
			 // A coupon whose getIsGeted() is 1 only closes the dialog; any other value goes to
			 // onCouponUse. Without a listener neither happens.
			 if (bean.getIsGeted() == 1) {
				 dialog.dismiss();
			 } else {
				 dialog.listener.onCouponUse(bean, position);
			 }
		 }
	 }
}
