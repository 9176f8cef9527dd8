/*
 * Handler on the given looper that ends the share preparation. Every message first dismisses the
 * loading dialog. Then 10101 shows a share-failure toast, and 10102 sets hasRequested and opens
 * the share dialog; any other code only dismisses the dialog.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xinminshi.education.R;

class ShareMessageHandler extends Handler {
    /**
     * 外部类的引用
     */
    final BaseProductDetailActivity activity;

    ShareMessageHandler(BaseProductDetailActivity activity, Looper looper){
            super(looper);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            activity.loadingDialog.dismiss();
            switch (msg.what) {
                case 10101:
                    activity.showToast(R.string.share_fail);
                    break;
                case 10102:
                    activity.hasRequested = true;
                    activity.showShareDialog();
                    break;
                default:
                    break;
            }
        }
}
