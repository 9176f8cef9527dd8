package com.pelralia.educationproject.mvp.product.activity;

import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

/**
 * Handles the playback-info request. It checks whether the recording's live type is the default
 * (0), starts playback mode accordingly and closes the progress dialog. Errors go to the
 * activity's errorStatus, and failures show the server message.
 */
class PlayBackInfoCallback extends PolyvrResponseCallback<PolyvPlayBackVO> {
    final BaseSecondProductDetailActivity activity;

    PlayBackInfoCallback(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PolyvPlayBackVO polyvPlayBackVO) {
        // Only live type 0 counts as default. Any other value starts playback mode with false.
        boolean isDefaultLiveType = polyvPlayBackVO.getLiveType() == 0;
        this.activity.startPlaybackMode(isDefaultLiveType);
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.activity.errorStatus(e);
    }

    @Override
    public void onFailure(PolyvResponseBean<PolyvPlayBackVO> bean) {
        super.onFailure(bean);
        this.activity.progressDialog.dismiss();
        this.activity.showToast(bean.getMessage());
    }
}
