/*
 * On click, asks for the external storage write permission through RxPermissions and passes each
 * result to PermissionResultConsumer. The subscription is added to the activity's disposables so
 * it can be released with the activity.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.Manifest;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;

class PaySuccessDownloadClickListener implements View.OnClickListener {
	final PaySuccessActivity activity;

	PaySuccessDownloadClickListener(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		io.reactivex.disposables.Disposable disposable = new RxPermissions(activity)
				.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new PermissionResultConsumer(this));
		activity.addDisposable(disposable);
	}
}
