/*
 * Shows a toast telling the current user their mute has been lifted; it is posted after a matching
 * unshield event.
 */
package com.pelralia.educationproject.mvp.product.fragment;

class UnmutedToastRunnable implements Runnable {
    final EventToChatRoomMapper mapper;

    UnmutedToastRunnable(EventToChatRoomMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void run() {
        this.mapper.fragment.showToast("您已经给解除禁言!");
    }
}
