/*
 * Carries the amount picked earlier into the pay type dialog. When a pay type is chosen, it calls
 * MyCoinsActivity.payOrder with that fixed amount and the chosen type.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.pelralia.educationproject.widget.PayTypeSelectDialog;

class MyCoinsPayListener implements PayTypeSelectDialog.PayTypeSelectListener {
    private final MyCoinsActivity activity;
    private final double amount;

    MyCoinsPayListener(MyCoinsActivity activity, double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onPayTypeSelected(int payType) {
        activity.payOrder(amount, payType);
    }
}
