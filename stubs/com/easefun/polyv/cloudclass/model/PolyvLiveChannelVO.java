// Stand-in for the Polyv SDK (model: live channel info the service sends to the live video view);
// only the members the project calls.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveChannelVO {
    private String channelSessionId;

    public String getChannelSessionId() {
        return channelSessionId;
    }
}
