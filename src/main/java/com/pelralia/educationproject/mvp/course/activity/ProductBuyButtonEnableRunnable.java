/*
 * Runnable that re-enables the purchase activity's payButton when it runs, reaching the button
 * through the held activity.
 */
package com.pelralia.educationproject.mvp.course.activity;

class ProductBuyButtonEnableRunnable implements Runnable  {
	final ProductBuyActivity activity;

	ProductBuyButtonEnableRunnable(ProductBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.payButton.setEnabled(true);
	}
}
