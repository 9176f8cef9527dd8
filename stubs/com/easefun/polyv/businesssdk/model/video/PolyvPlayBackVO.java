// Stand-in for the Polyv SDK (model: playback info of a recorded session); only the members the
// project calls.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlayBackVO {
    /** 0: recorded from a normal (video + PPT) live; other values: other live kinds. */
    private int liveType;
    private String channelSessionId;

    public int getLiveType() {
        return liveType;
    }

    public String getChannelSessionId() {
        return channelSessionId;
    }
}
