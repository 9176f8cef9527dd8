/*
 * Receives each storage permission result from the download click. Only when the permission is
 * granted does it call the presenter's onResult with the activity's stored code value, a directory
 * from UserUtils and a fresh nonce from StringUtils.generateNonce. A denied result is only logged.
 */
package com.pelralia.educationproject.mvp.course.activity;

import com.pelralia.educationproject.payment.ImagePresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.tbruyelle.rxpermissions2.Permission;

import common.log.util.LogUtils;

 class PermissionResultConsumer implements io.reactivex.functions.Consumer<Permission> {
	final PaySuccessDownloadClickListener clickListener;

	 PermissionResultConsumer(PaySuccessDownloadClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void accept(Permission permission) throws Exception {
		LogUtils.d("permission========" + permission.granted);
		if (permission.granted) {// 用户已经同意该权限
			ImagePresenter presenter = clickListener.activity.mPresenter;
			presenter.onResult(clickListener.activity.wechatCode, UserUtils.getWeChatDir(clickListener.activity.mContext), StringUtils.generateNonce());
		}
	}
}
