/*
 * Click handler that closes the CouponListDialog it was built with.
 */
package com.pelralia.educationproject.widget;

class CouponDismissListener implements android.view.View.OnClickListener {
	final CouponListDialog dialog;

	CouponDismissListener(CouponListDialog dialog) {
		this.dialog = dialog;
	}

	 @Override
	 public void onClick(android.view.View view) {
		 dialog.dismiss();
	 }
}
