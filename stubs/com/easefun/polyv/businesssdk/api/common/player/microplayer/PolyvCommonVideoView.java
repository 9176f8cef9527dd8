// Stand-in for the Polyv SDK (common base of the cloud-class live and playback video views). Not
// a player: a FrameLayout with a plain placeholder text that records what it was asked to play
// and whether it is playing. Only the members the project calls.
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;

/**
 * @param <M> the model the service sends for what is playing (channel or session info); null
 *            until the service answers, which it never does here.
 */
public abstract class PolyvCommonVideoView<M> extends FrameLayout {
    private final TextView placeholder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PolyvBaseVideoParams videoParams;
    private boolean prepared;
    private boolean playing;
    protected M modleVO;

    public PolyvCommonVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updatePlaceholder();
    }

    /** Placeholder text naming what this view shows, e.g. "直播". */
    protected abstract String describe();

    /** Records the params and, on the main thread, becomes prepared and starts playing. */
    public void playByMode(PolyvBaseVideoParams params, int playMode) {
        this.videoParams = params;
        prepared = false;
        playing = false;
        updatePlaceholder();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (videoParams == null) return;
                prepared = true;
                playing = true;
                updatePlaceholder();
            }
        });
    }

    public void start() {
        if (!prepared) return;
        playing = true;
        updatePlaceholder();
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        updatePlaceholder();
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public M getModleVO() {
        return modleVO;
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        videoParams = null;
        prepared = false;
        playing = false;
        updatePlaceholder();
    }

    private void updatePlaceholder() {
        String state = videoParams == null ? "未播放" : !prepared ? "加载中" : playing ? "播放中" : "已暂停";
        placeholder.setText(describe() + " · " + state);
    }
}
