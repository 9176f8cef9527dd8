/*
 * Builds a player frame in code from four stacked layers: a video view made by the subclass, an
 * empty overlay layer, a watermark text in the top corner and a control bar at the bottom. play
 * starts the video in the subclass's play mode and decides whether the watermark shows. The bar's
 * buttons call pause, resume and the orientation requests. onScreenChanged relabels the
 * full-screen button once the host has seen the rotation.
 */
package com.telvatia.polyvcloudlib.watch.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;

/**
 * Base of the live and playback player items: the Polyv video view, the viewer's name as a
 * watermark when the params ask for a marquee, and a small bar with play/pause and full screen.
 */
public abstract class PolyvCommonVideoItem<V extends PolyvCommonVideoView> extends FrameLayout {
    protected final V videoView;
    protected final FrameLayout overlayLayout;
    private final TextView marqueeView;
    private final ImageView playPauseView;
    private final TextView screenSwitchView;
    private String nickName;

    public PolyvCommonVideoItem(Context context) {
        super(context);
        // createVideoView runs inside this constructor, before the subclass's own fields are
        // initialised, so an implementation must not rely on those fields.
        videoView = createVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added after the video so that it draws over it; destroy clears whatever subclasses put
        // here.
        overlayLayout = new FrameLayout(context);
        addView(overlayLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        marqueeView = new TextView(context);
        marqueeView.setTextColor(Color.parseColor("#80FFFFFF"));
        marqueeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        marqueeView.setVisibility(GONE);
        int pad = dp(8);
        marqueeView.setPadding(pad, pad, pad, pad);
        // Anchored to the top end corner and hidden until play decides to show it.
        addView(marqueeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        LinearLayout controlBar = new LinearLayout(context);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        controlBar.setBackgroundColor(Color.parseColor("#66000000"));
        controlBar.setPadding(pad, pad / 2, pad, pad / 2);
        playPauseView = new ImageView(context);
        playPauseView.setImageResource(android.R.drawable.ic_media_play);
        playPauseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the video view's actual playing state, not by the icon shown.
                if (videoView.isPlaying()) {
                    pause();
                } else {
                    resume();
                }
            }
        });
        controlBar.addView(playPauseView);
        // A zero-width spacer with weight 1 takes the spare width, pushing the full-screen label
        // to the right end.
        controlBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        screenSwitchView = new TextView(context);
        screenSwitchView.setText("全屏");
        screenSwitchView.setTextColor(Color.WHITE);
        screenSwitchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests a new orientation; the label changes later, when the rotation
                // reaches onScreenChanged.
                if (isLandscape()) {
                    changeToPortrait();
                } else {
                    changeToLandscape();
                }
            }
        });
        controlBar.addView(screenSwitchView);
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected abstract V createVideoView(Context context);

    /** Play mode the video view is started in (live or on demand). */
    protected abstract int getPlayMode();

    public V getVideoView() {
        return videoView;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void play(PolyvBaseVideoParams params) {
        // The watermark shows only when the params' marquee option is Boolean.TRUE and a non-empty
        // name was set before this call; a later setNickName does not update it.
        boolean marquee = Boolean.TRUE.equals(params.getOption("marquee"));
        marqueeView.setText(nickName);
        marqueeView.setVisibility(marquee && nickName != null && nickName.length() > 0 ? VISIBLE : GONE);
        videoView.playByMode(params, getPlayMode());
        // the view becomes prepared on the main thread; show the pause button once it plays
        post(new Runnable() {
            @Override
            public void run() {
                updatePlayButton();
            }
        });
    }

    public void pause() {
        videoView.pause();
        // After each call the icon is read back from the video view's isPlaying.
        updatePlayButton();
    }

    public void resume() {
        videoView.start();
        updatePlayButton();
    }

    public void destroy() {
        videoView.destroy();
        overlayLayout.removeAllViews();
        updatePlayButton();
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public void changeToLandscape() {
        Activity activity = getActivity();
        if (activity != null) {
            // SENSOR_LANDSCAPE lets the sensor pick either landscape side, while changeToPortrait
            // fixes the screen upright.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public void changeToPortrait() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** The screen has turned. */
    public void onScreenChanged(boolean landscape) {
        screenSwitchView.setText(landscape ? "退出全屏" : "全屏");
    }

    private void updatePlayButton() {
        playPauseView.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    protected int dp(float value) {
        // Rounds to the nearest px: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps wrapper contexts until an Activity is found; if the chain ends without one it
        // returns null, and the orientation calls then do nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
