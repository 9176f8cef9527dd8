/*
 * Takes text typed into the danmu send layout and posts it on the RxBus as a ChatMessageEvent of
 * type 5. It draws nothing itself, and DanMuEventHandler shows only type 1.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.telvatia.polyvcloudlib.watch.player.live.widget.DanmuSendLayout;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.mvp.product.event.ChatMessageEvent;

class DanMuSendListener implements DanmuSendLayout.OnDanmuSendListener{
    /**
     * 外部类的引用
     */
    final BaseSecondProductDetailActivity activity;
    DanMuSendListener(BaseSecondProductDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDanmuSend(String input) {
        RxBus.getDefault().post(new ChatMessageEvent(5, input));
    }
}
