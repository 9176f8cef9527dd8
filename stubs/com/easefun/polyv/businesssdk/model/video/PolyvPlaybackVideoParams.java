// Stand-in for the Polyv SDK (model: recorded live session to play back); only the members the
// project calls.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlaybackVideoParams extends PolyvBaseVideoParams {
    public PolyvPlaybackVideoParams(String vid, String channelId, String userId, String viewerId) {
        super(userId, viewerId);
    }
}
