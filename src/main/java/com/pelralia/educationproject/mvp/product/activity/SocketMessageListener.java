package com.pelralia.educationproject.mvp.product.activity;

import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;

/**
 * Routes socket messages from the live chat connection. Slice control and slice-id events go
 * straight to the live player when it is ready. Everything else is republished on the Polyv Rx
 * bus.
 */
class SocketMessageListener implements PolyvNewMessageListener {
    final BaseSecondProductDetailActivity activity;

    SocketMessageListener(BaseSecondProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewMessage(String message, String event) {
        // slice messages go straight to the live player when it can take them
        if (("onSliceControl".equals(event) || "onSliceID".equals(event)) && this.activity.livePlayer != null && this.activity.livePlayer.isPlayerReady()) {
            this.activity.livePlayer.handleSliceMessage(message, event);

            return;
        }
        // Other events fall through to here, and so do slice events that arrive while the player
        // is missing or not ready, wrapped as a PolyvSocketMessageVO.
        PolyvRxBus.get().post(new PolyvSocketMessageVO(message, event));
    }

    @Override
    public void onDestroy() {
    }
}
