/*
 * Umeng share callback used as the activity's shareListener. Start, success and cancel do nothing,
 * and an error is only logged with the platform and the throwable's message, so the user sees no
 * message on any outcome.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener{
    /**
     * 外部类的引用
     */
    final BaseProductDetailActivity activity;
    ShareResultListener(BaseProductDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }


    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        common.log.util.LogUtils.d(share_media +"=================" +throwable.getMessage() );
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
