/*
 * When run on the handler, shows a single-button dialog with no title telling the user the
 * administrator removed them from the chat; its confirm button finishes the activity.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.widget.CommonDialog;

class KickDialogRunnable implements Runnable {
    final EventToChatRoomMapper mapper;

    KickDialogRunnable(EventToChatRoomMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void run() {
        (new CommonDialog(this.mapper.fragment.mContext)).setMessage("您已被管理员踢出聊天室！").setSingleButton().setTitle((String) null).setPositiveButton("确定", new KickDialogConfirmListener(this)).show();
    }
}
