/*
 * Shows a single-button dialog with no title for a refused login, using the same removal message
 * as the kick dialog; confirming finishes the activity.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.widget.CommonDialog;

class LoginRefuseDialogRunnable implements Runnable {
    final EventToChatRoomMapper mapper;

    LoginRefuseDialogRunnable(EventToChatRoomMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void run() {
        (new CommonDialog(this.mapper.fragment.mContext)).setMessage("您已被管理员踢出聊天室！").setSingleButton().setTitle((String) null).setPositiveButton("确定", new LoginRefuseDialogConfirmListener(this)).show();
    }
}
