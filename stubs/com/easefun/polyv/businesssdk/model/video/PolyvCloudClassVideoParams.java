// Stand-in for the Polyv SDK (model: live channel to play); only the members the project calls.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvCloudClassVideoParams extends PolyvBaseVideoParams {
    private final String channelId;

    public PolyvCloudClassVideoParams(String channelId, String userId, String viewerId) {
        super(userId, viewerId);
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
