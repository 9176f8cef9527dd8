/*
 * Closes the share dialog and then tells its share listener that the wechat channel was chosen;
 * without a listener the tap only closes the dialog.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

class ShareWechatClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;


    ShareWechatClickListener(ShareDialog dialog) {
        shareDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        shareDialog.dismiss();
        if (shareDialog.shareListener != null) {
            shareDialog.shareListener.onChannelSelected(ShareDialog.ShareChannel.wechat);
        }
    }
}
