// Stand-in for the Polyv SDK (cloud-class playback video view for recorded sessions). Not a
// player: see PolyvCommonVideoView.
package com.easefun.polyv.cloudclass.playback.video;

import android.content.Context;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;

public class PolyvPlaybackVideoView extends PolyvCommonVideoView<PolyvPlayBackVO> {
    public static final int PLAYMODE_VOD = 2;

    public PolyvPlaybackVideoView(Context context) {
        super(context);
    }

    @Override
    protected String describe() {
        return "回放";
    }
}
