/*
 * Click listener that keeps the QRCodeImageView given to it; a click performs no action.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

class QrCodeClickListener implements View.OnClickListener {
    final QRCodeImageView qrCodeView;

    QrCodeClickListener(QRCodeImageView qrCodeImageView) {
        this.qrCodeView = qrCodeImageView;
    }

    @Override
    public void onClick(View v) {
    }
}
