/*
 * Runnable that sets the purchase activity's payButton enabled again whenever it is run.
 */
package com.pelralia.educationproject.mvp.course.activity;

class ProductBuySubmitEnableRunnable implements Runnable {
	final ProductBuyActivity activity;

	ProductBuySubmitEnableRunnable(ProductBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.payButton.setEnabled(true);
	}
}
