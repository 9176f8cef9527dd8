/*
 * Turns connection-status codes into the fragment's status text view, either setting and showing a
 * message, hiding it after a delay, or ignoring the code. When reconnecting, it also copies
 * isCloseRoom into isCloseRoomReconnect so that a later login in the event mapper can reset the
 * room state.
 */
package com.pelralia.educationproject.mvp.product.fragment;

class ConnectStatusConsumer implements io.reactivex.functions.Consumer<ChatRoomFragment.ChatRoomError> {
    final ChatRoomFragment fragment;

    ConnectStatusConsumer(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ChatRoomFragment.ChatRoomError error) throws Exception {
        int code = error.code;
        Throwable throwable = error.throwable;
        switch (code) {
            case 1:
                // Code 1 with no throwable leaves the status text untouched.
                if (throwable != null) {
                    this.fragment.statusTextView.setText("连接失败(" + throwable.getMessage() + ")");
                    this.fragment.statusTextView.show();
                }
                break;
            case 2:
                this.fragment.statusTextView.setText("正在登录中...");
                this.fragment.statusTextView.show();
                break;
            case 3:
            default:
                break;
            case 4:
                ChatRoomFragment chatRoomFragment = this.fragment;
                // On reconnect, isCloseRoomReconnect takes the value of isCloseRoom; the LOGIN case in
                // EventToChatRoomMapper checks it.
                chatRoomFragment.isCloseRoomReconnect  = this.fragment.isCloseRoom;
                this.fragment.statusTextView.setText("正在重连中...");
                this.fragment.statusTextView.show();
                break;
            case 5:
                this.fragment.statusTextView.setText("重连成功");
                // The reconnect-success text hides itself after 2000 ms; as the last case it needs
                // no break.
                this.fragment.statusTextView.hideDelayed(2000L);
        }
    }
}
