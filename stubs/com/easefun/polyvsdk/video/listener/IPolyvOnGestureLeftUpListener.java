// Stand-in for the Polyv VOD SDK (video view listener); only the members the project calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    /** isEnd: false while the finger moves (once a step), true when it is lifted. */
    void callback(boolean isFullScreen, boolean isEnd);
}
