package com.pelralia.educationproject.mvp.product.activity;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

/**
 * Handles the live-status request made on the live path. The response data is parsed to decide
 * whether the channel runs alone, then live mode is started on the activity. Every outcome either
 * closes the progress dialog or hands off to errorStatus.
 */
class LiveStatusCallback extends PolyvrResponseCallback<PolyvLiveStatusVO> {
    final BaseSecondProductDetailActivity activity;

    LiveStatusCallback(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.activity.errorStatus(e);
    }

    @Override
    public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> bean) {
        super.onFailure(bean);
        this.activity.showToast(bean.getMessage());
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(PolyvLiveStatusVO polyvLiveStatusVO) {
        // The second comma-separated field is compared to "alone". For example, "x,alone" splits
        // into [x, alone] and gives true.
        boolean isAlone = "alone".equals(polyvLiveStatusVO.getData().split(",")[1]);

        common.log.util.LogUtils.d("isAlone=================" + isAlone);
        // The activity starts live mode before the dialog closes, so the dialog stays visible
        // during that setup.
        this.activity.startLiveMode(isAlone);
        this.activity.progressDialog.dismiss();
    }
}
