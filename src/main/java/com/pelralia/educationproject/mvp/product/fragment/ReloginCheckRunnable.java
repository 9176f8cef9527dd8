/*
 * Checks on the main thread whether a relogin event concerns the current user, by comparing the
 * userId from the event batch with the event's user id. Only a match posts the other-device
 * dialog, and a null userId never matches.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.easefun.polyv.cloudclass.chat.event.PolyvReloginEvent;

class ReloginCheckRunnable implements Runnable {
    final EventToChatRoomMapper mapper;
    final String userId;
    final PolyvReloginEvent event;

    ReloginCheckRunnable(EventToChatRoomMapper mapper, String userId, PolyvReloginEvent event) {
        this.mapper = mapper;
        this.userId = userId;
        this.event = event;
    }

    @Override
    public void run() {
        if (this.userId != null && this.userId.equals(this.event.getUser().getUserId())) {
            this.mapper.fragment.mainHandler.post(new OtherDeviceDialogRunnable(this));
        }

    }
}
