// Stand-in for the Polyv SDK (cloud-class live video view). Not a player: see PolyvCommonVideoView.
package com.easefun.polyv.cloudclass.video;

import android.content.Context;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.cloudclass.model.PolyvLiveChannelVO;

public class PolyvCloudClassVideoView extends PolyvCommonVideoView<PolyvLiveChannelVO> {
    public static final int PLAYMODE_LIVE = 1;

    public PolyvCloudClassVideoView(Context context) {
        super(context);
    }

    @Override
    protected String describe() {
        return "直播";
    }
}
