/*
 * Builds both control bars in code and drives the PolyvVideoView found by initConfig. show() makes
 * the controls visible and restarts a five-second hide timer. On the first show it also starts a
 * one-second loop that copies position, length, seek-bar place and play icon from the player;
 * hide() stops both timers. The seek bar uses a 0–1000 scale and seeks only when the thumb is
 * released. changeToLandscape and changeToPortrait request the orientation, swap the other views'
 * visibility, stretch or restore the parent's height and toggle the navigation bar. Each does
 * nothing when no Activity can be reached from the context or when that mode is already set.
 */
package com.telvatia.videosdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.telvatia.videosdk.listener.VideoViewSpeedListener;
import com.telvatia.videosdk.util.PolyvScreenUtils;

/**
 * Player controls over the video: a top bar (back in full screen, title, favourite mark) and a
 * bottom bar (play/pause, position, seek bar, length, speed, bit rate, full screen). Shown on tap,
 * hidden again after a few seconds. Full screen turns the activity to landscape, hides the views
 * given to setOtherViews and lets the player fill the window.
 */
public class PolyvPlayerMediaController extends PolyvBaseMediaController {
    /** Controls hide after this long without use. */
    private static final long HIDE_DELAY = 5000;
    /**
     * Refresh period of the progress loop, which reposts itself only while showing.
     */
    private static final long PROGRESS_INTERVAL = 1000;
    /** Speed multiples offered, in the order a tap on the speed button goes through them. */
    private static final int[] SPEED_MODES = {1, 2};

    /**
     * Bound to the main looper, so both runnables touch the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView collectionView;
    private final ImageView playPauseView;
    private final TextView currentTimeView;
    private final SeekBar seekBar;
    private final TextView totalTimeView;
    private final TextView speedView;
    private final TextView bitRateView;
    private final TextView screenSwitchView;

    /**
     * Holder of the video view, whose height is switched for full screen; null until initConfig.
     */
    private ViewGroup parentView;
    /**
     * Null until initConfig; the methods that use it check for null and then do nothing.
     */
    private PolyvVideoView videoView;
    private PolyvPlayerAudioCoverView audioCoverView;
    /**
     * An empty array by default, so the orientation loops need no null check.
     */
    private View[] otherViews = new View[0];
    private boolean showing;
    private boolean isLand;
    private boolean isOpenSensor = true;
    /**
     * Cleared for good by disable, after which show does nothing.
     */
    private boolean enabled = true;
    /**
     * Index into SPEED_MODES; it starts at 0, which is 1.0x.
     */
    private int speedIndex;
    /** Whether the user is dragging the seek bar thumb. */
    private boolean dragging;
    /** Position (ms) to seek to when the next source is prepared; -1 for none. */
    private int currentDuration = -1;
    /** The player's own height in portrait, restored when leaving full screen. */
    private int portraitHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnCallBack onCallBack;
    private VideoViewSpeedListener videoViewSpeedListener;

    /**
     * Posted by show after HIDE_DELAY; each show removes the pending one first, so the delay
     * counts from the last use.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Runs at once from show and then every second; it stops reposting once showing is false, and
     * hide and pause also remove it.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (showing) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = PolyvScreenUtils.dip2px(context, 8);

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        topBar.setBackgroundColor(Color.parseColor("#66000000"));
        backView = new ImageView(context);
        // The back button appears only in landscape; show sets it from isLand each time.
        backView.setVisibility(GONE);
        backView.setImageResource(android.R.drawable.ic_menu_revert);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeToPortrait();
            }
        });
        topBar.addView(backView);
        titleView = newText(context, "");
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        collectionView = new ImageView(context);
        collectionView.setImageResource(android.R.drawable.btn_star_big_off);
        topBar.addView(collectionView);

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(pad, pad, pad, pad);
        bottomBar.setBackgroundColor(Color.parseColor("#66000000"));
        playPauseView = new ImageView(context);
        playPauseView.setImageResource(android.R.drawable.ic_media_play);
        playPauseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });
        bottomBar.addView(playPauseView);
        currentTimeView = newText(context, PolyvPlayerTipLayout.formatTime(0));
        bottomBar.addView(currentTimeView);
        seekBar = new SeekBar(context);
        // 1000 steps, so the thumb position is per-mille of the length.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Left empty so dragging does not seek at every step; the seek happens on release.
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                // The hide timer stops while dragging, and the dragging flag stops the refresh
                // loop from moving the thumb under the finger.
                handler.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                // No seek while the length is unknown (0 or less).
                if (videoView != null && videoView.getDuration() > 0) {
                    // Long math avoids overflow: 7,200,000 ms (two hours) times 1000 is past the
                    // int range. E.g. a thumb at 360 on a 600,000 ms video seeks to 216,000 ms.
                    videoView.seekTo((int) ((long) videoView.getDuration() * bar.getProgress() / bar.getMax()));
                }
                // Shows the controls again so the hide timer counts from the end of the drag.
                show();
            }
        });
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        totalTimeView = newText(context, PolyvPlayerTipLayout.formatTime(0));
        bottomBar.addView(totalTimeView);
        speedView = newText(context, speedText(SPEED_MODES[0]));
        speedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps through SPEED_MODES and wraps with the modulo; with two entries taps go
                // 1.0x, 2.0x, 1.0x.
                changeSpeed((speedIndex + 1) % SPEED_MODES.length);
                show();
            }
        });
        bottomBar.addView(speedView);
        bitRateView = newText(context, "自动");
        bottomBar.addView(bitRateView);
        screenSwitchView = newText(context, "全屏");
        screenSwitchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLand) {
                    changeToPortrait();
                } else {
                    changeToLandscape();
                }
            }
        });
        bottomBar.addView(screenSwitchView);

        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Starts hidden until the first show.
        setVisibility(GONE);
    }

    private static TextView newText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = PolyvScreenUtils.dip2px(context, 6);
        textView.setPadding(pad, 0, pad, 0);
        return textView;
    }

    private static String speedText(int mode) {
        // E.g. mode 2 gives 2.0x.
        return mode + ".0x";
    }

    /**
     * Binds the controls to the player inside parentView (the view holding polyv_video_view).
     */
    public void initConfig(ViewGroup parentView) {
        this.parentView = parentView;
        // If the id is not inside parentView the lookup gives null, and the player controls do
        // nothing.
        this.videoView = parentView.findViewById(R.id.polyv_video_view);
    }

    public void setAudioCoverView(PolyvPlayerAudioCoverView audioCoverView) {
        this.audioCoverView = audioCoverView;
    }

    /** Whether full screen follows the device's sensor (either landscape side) or is fixed. */
    public void setIsOpenSensor(boolean isOpenSensor) {
        this.isOpenSensor = isOpenSensor;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setVideoViewSpeedListener(VideoViewSpeedListener videoViewSpeedListener) {
        this.videoViewSpeedListener = videoViewSpeedListener;
    }

    /** Views hidden in full screen and shown again in portrait. */
    public void setOtherViews(View... otherViews) {
        // A null array becomes an empty one; null entries are skipped in the orientation loops.
        this.otherViews = otherViews == null ? new View[0] : otherViews;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCollectionImageViewStatus(boolean isCollection) {
        collectionView.setImageResource(isCollection ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public void setSeekBarEnable(boolean enable) {
        seekBar.setEnabled(enable);
    }

    public void setSpeedEnable(boolean enable) {
        speedView.setEnabled(enable);
        // Dimmed when disabled so the state is visible.
        speedView.setAlpha(enable ? 1f : 0.4f);
    }

    public void setShowBitGone() {
        bitRateView.setVisibility(GONE);
    }

    /** Live streams can't be sought or sped up: those controls go. */
    public void setLiveViewVisibility() {
        // INVISIBLE rather than GONE keeps the seek bar's weighted space, so the later controls
        // stay at the right end.
        seekBar.setVisibility(INVISIBLE);
        currentTimeView.setVisibility(GONE);
        totalTimeView.setVisibility(GONE);
        speedView.setVisibility(GONE);
    }

    /** Current speed multiple (1 or 2). */
    public int getCurrentSpeedMode() {
        return SPEED_MODES[speedIndex];
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        // Only stored here for the caller to read back; this class never seeks to it.
        this.currentDuration = currentDuration;
    }

    /** Called once the source is prepared: shows its length and the controls. */
    public void preparedView() {
        if (videoView != null) {
            // Pushes the chosen multiple to the player so the newly prepared source plays at the
            // speed the button shows.
            videoView.setSpeed(getCurrentSpeedMode());
        }
        updateProgress();
        show();
    }

    private void changeSpeed(int index) {
        // Button text, player and listener all get the same multiple, which keeps them in step.
        speedIndex = index;
        int mode = SPEED_MODES[index];
        speedView.setText(speedText(mode));
        if (videoView != null) {
            videoView.setSpeed(mode);
        }
        if (videoViewSpeedListener != null) {
            videoViewSpeedListener.onVideoViewSpeedListener(mode);
        }
    }

    private void playOrPause() {
        if (videoView == null) return;
        // Toggles by the player's current state, not by the icon shown.
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            // Playing again after the end starts over, so the watch-time count starts over too.
            if (videoView.isCompletedState() && onCallBack != null) {
                onCallBack.resetWatchTimeDuration();
            }
            videoView.start();
        }
        // Refreshed at once so the icon flips without waiting up to a second for the loop.
        updateProgress();
        show();
    }

    private void updateProgress() {
        if (videoView == null) return;
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        currentTimeView.setText(PolyvPlayerTipLayout.formatTime(position));
        totalTimeView.setText(PolyvPlayerTipLayout.formatTime(duration));
        if (!dragging) {
            // Position as per-mille of the length, in long math; a length of 0 gives 0. E.g.
            // 150,000 of 600,000 ms gives 250. Skipped while dragging.
            seekBar.setProgress(duration > 0 ? (int) ((long) position * seekBar.getMax() / duration) : 0);
        }
        playPauseView.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void show() {
        // After disable the controls can't be shown again.
        if (!enabled) return;
        setVisibility(VISIBLE);
        backView.setVisibility(isLand ? VISIBLE : GONE);
        // Each show restarts the full five-second delay.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, HIDE_DELAY);
        // The loop starts only when the controls go from hidden to shown, so calling show while
        // shown never starts a second loop.
        if (!showing) {
            showing = true;
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }
    }

    @Override
    public void hide() {
        showing = false;
        // Clears both timers so nothing refreshes or hides later.
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    public boolean isLand() {
        return isLand;
    }

    public void changeToLandscape() {
        Activity activity = getActivity();
        if (activity == null || isLand) return;
        isLand = true;
        // With the sensor on, either landscape side is allowed; otherwise the screen is fixed to
        // landscape.
        activity.setRequestedOrientation(isOpenSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        for (View view : otherViews) {
            if (view != null) view.setVisibility(GONE);
        }
        if (parentView != null && parentView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = parentView.getLayoutParams();
            // Saves the parent's height (a fixed size or WRAP_CONTENT) for changeToPortrait to put
            // back.
            portraitHeight = lp.height;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            parentView.setLayoutParams(lp);
        }
        PolyvScreenUtils.hideNavigationBar(activity);
        screenSwitchView.setText("退出全屏");
        // When already shown, showing again brings up the back button and restarts the hide timer.
        if (showing) show();
    }

    public void changeToPortrait() {
        Activity activity = getActivity();
        if (activity == null || !isLand) return;
        isLand = false;
        activity.setRequestedOrientation(isOpenSensor ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        for (View view : otherViews) {
            if (view != null) view.setVisibility(VISIBLE);
        }
        if (parentView != null && parentView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = parentView.getLayoutParams();
            // Puts back the height saved on entering landscape, or WRAP_CONTENT if none was saved.
            lp.height = portraitHeight;
            parentView.setLayoutParams(lp);
        }
        PolyvScreenUtils.showNavigationBar(activity);
        screenSwitchView.setText("全屏");
        if (showing) show();
    }

    /** Activity paused: stop refreshing. */
    public void pause() {
        // Keeps showing true, so resume can restart both timers.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(hideRunnable);
    }

    /** Activity resumed: refresh again while shown. */
    public void resume() {
        if (showing) {
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
            // The hide timer restarts with the full delay, not the time that was left.
            handler.postDelayed(hideRunnable, HIDE_DELAY);
        }
    }

    /** Player destroyed: hide for good and stop all pending work. */
    public void disable() {
        hide();
        // Cleared after hide, so any later show is ignored.
        enabled = false;
        if (audioCoverView != null) {
            // Also pauses the audio cover's disc if one was set.
            audioCoverView.stopAnimation();
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity or a plain Context is reached; the
        // result is null when no Activity is found.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Told when play starts again from the completed state.
     */
    public interface OnCallBack {
        void resetWatchTimeDuration();
    }
}
