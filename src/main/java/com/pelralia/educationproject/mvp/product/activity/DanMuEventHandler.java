/*
 * RxJava consumer for chat message events on the live screen. Only events of type 1 are shown, as
 * danmu on the live player, and only while the activity holds a player; every other type is only
 * logged.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.pelralia.educationproject.mvp.product.event.ChatMessageEvent;

class DanMuEventHandler implements io.reactivex.functions.Consumer<ChatMessageEvent> {
    /**
     * 外部类的引用
     */
    final BaseSecondProductDetailActivity activity;
    DanMuEventHandler(BaseSecondProductDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void accept(ChatMessageEvent event) throws Exception {
        common.log.util.LogUtils.d("sendDanMuData====" + event.getContent());
        common.log.util.LogUtils.d("sendDanMuData====" + event.getContent());
        if (event.getType() == 1 && activity.livePlayer != null) {
            activity.livePlayer.sendDanmu((CharSequence) event.getContent());
        }
    }
}
