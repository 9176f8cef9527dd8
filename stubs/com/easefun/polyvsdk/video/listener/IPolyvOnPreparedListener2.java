// Stand-in for the Polyv VOD SDK (video view listener); only the members the project calls.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
