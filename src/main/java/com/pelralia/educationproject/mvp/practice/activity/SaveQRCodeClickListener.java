/*
 * Asks for external storage write permission on click and hands each result to a
 * PermissionGrantedConsumer.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.Manifest;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

class SaveQRCodeClickListener implements View.OnClickListener {
    final CatalogPaperActivity activity;

    SaveQRCodeClickListener(CatalogPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Disposable disposable = new RxPermissions(activity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionGrantedConsumer(SaveQRCodeClickListener.this));
        // The subscription is handed to the activity through addDisposable rather than kept in
        // this listener.
        activity.addDisposable(disposable);
    }

}
