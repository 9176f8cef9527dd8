/*
 * Shows a toast telling the current user they have been muted; it is posted after a matching ban
 * event.
 */
package com.pelralia.educationproject.mvp.product.fragment;

class MutedToastRunnable implements Runnable {
    final EventToChatRoomMapper mapper;

    MutedToastRunnable(EventToChatRoomMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void run() {
        this.mapper.fragment.showToast("您已经给禁言!");
    }
}
