/*
 * Wraps the Polyv SDK's PolyvVideoView in a RelativeLayout together with a media controller, a
 * preview/start view, brightness, volume and seek overlays, an audio cover and a buffering
 * spinner. The constructors inflate and look up these children. initSettings must then run to
 * attach the controller and register the player's prepared, status, error and gesture listeners.
 * Playback starts through playId/playVideoId (by video id) or playUrl/playOnlyMp4 (by path), and
 * each of these first releases the player and hides the overlays. For MP4 playback, a main-looper
 * Handler ticks once a second to count watched seconds and to fire the stored completion listener
 * near the end, and the host Activity must forward onPause, onResume, onStop and onDestroy so the
 * position is saved and the ticking stops.
 */
package com.telvatia.videosdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvatia.videosdk.listener.VideoViewSpeedListener;
import com.telvatia.videosdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

public class CustomPolyvVideoView extends RelativeLayout {
    /**
     * Message code for the self-rescheduling one-second tick that counts MP4 watch time and
     * detects the end of the video.
     */
    private static final int catch_mp4_what = 1021;

    private View rootView;
    private Context mContext;
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;
    private PolyvPlayerMediaController mediaController = null;
    private PolyvPlayerPreviewView firstStartView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    private PolyvPlayerAudioCoverView coverView = null;
    private ProgressBar loadingProgress = null;
    private boolean isOpenSensor = true;
    private View onTouchView;
    /**
     * Pending seek target in milliseconds, built up across swipe events; 0 means no swipe is in
     * progress, and -1 marks a left swipe that has reached the start.
     */
    private int fastForwardPos = 0;
    private boolean isPlay = false;
    private boolean isLive = false;
    /**
     * Playback position in milliseconds, saved in onPause and sought back to in onResume for
     * non-live playback.
     */
    private int currentPlayIndex = 0;
    private String imgUrl = "";
    /**
     * Set to true 2 s after playOnlyMp4 is called, or through setIsMp4; it selects the watch-time
     * source in getWatchTimeDuration and gates the tick counter.
     */
    private boolean isMp4 = false;
    private boolean isEnableProgress = true;
    private boolean isEnableSpeed = true;
    /**
     * Counted in whole seconds, one per tick while an MP4 is playing; reset by playOnlyMp4 and by
     * the controller's reset callback.
     */
    private int watchTimeDuration;//观看时长
    private OnCallBack callBack;
    /**
     * The same listener is also registered on the player; the MP4 tick calls it itself once the
     * position enters the final second.
     */
    private IPolyvOnCompletionListener2 listener;//用来预告特殊结束状态


    public CustomPolyvVideoView(Context context) {
        super(context);
        mContext = context;
        init();
    }



    /**
     * Bound to the main looper, so each tick reads the player on the UI thread whatever thread
     * created this view.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mylog(videoView.isPlaying() + "WatchTimeDuration========" + videoView.getCurrentPosition());
            if (msg.what == catch_mp4_what) {//Mp4单独记录观看时长,防止视频观看没满却通知已经看完了
                // Completion window example: a duration of 125,400 ms truncates to 125,000, so the
                // window is (124,000, 125,000]. Inside it, the listener fires and no new tick is
                // posted, which ends the loop. A duration of 0 (not yet prepared) always goes to
                // the counting branch.
                if (videoView.getDuration() > 0 && videoView.getCurrentPosition() > (videoView.getDuration() / 1000 * 1000 - 1000) && videoView.getCurrentPosition() <= videoView.getDuration() / 1000 * 1000) {
                    if (listener != null) listener.onCompletion();
                } else {
                    // Paused time, and the 2 s before isMp4 is set in playOnlyMp4, add nothing to
                    // the count.
                    if (videoView.isPlaying() && isMp4)
                        watchTimeDuration++;
                    mHandler.sendEmptyMessageDelayed(catch_mp4_what, 1000);
                }

            }
            super.handleMessage(msg);
        }
    };

    public CustomPolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public CustomPolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {

        // Inflating with this view as root attaches the layout and returns this view itself, so
        // rootView is this container.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.video_view, this);

        onTouchView = findViewById(R.id.onTouchView);

        viewLayout = findViewById(R.id.view_layout);
        videoView = findViewById(R.id.polyv_video_view);
        mediaController = findViewById(R.id.polyv_player_media_controller);
        firstStartView = findViewById(R.id.polyv_player_first_start_view);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        loadingProgress = findViewById(R.id.loading_progress);
        coverView = findViewById(R.id.polyv_cover_view);

        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // When the controller asks for a reset during MP4 playback, the counter is zeroed and the
        // video restarts from 0 after 500 ms.
        mediaController.setOnCallBack(new PolyvPlayerMediaController.OnCallBack() {
            @Override
            public void resetWatchTimeDuration() {
                if (isMp4) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            watchTimeDuration = 0;
                            videoView.seekTo(0);
                        }
                    }, 500);

                }
            }
        });
    }


    /**
     * All debug output goes to the "ddt" tag at error level.
     */
    private void mylog(String s) {
        Log.e("ddt", "videoView==" + s);
    }

    //状态错误提示
    private void showErrorPlay(String s) {
        // One fixed message is used by default, replaced by another when the reason string
        // contains "20001". Both the OK button and cancelling show the preview view again through
        // showImage.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("错误");
        builder.setMessage("该课程资源在录制当中,请留意开课公告!");
        if (s.contains("20001")) builder.setMessage("由于使用人数过多，请刷新重新点击");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showImage();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                showImage();
            }
        });
        // The dialog is shown only while the player view is attached to a window.
        if (videoView.getWindowToken() != null) builder.show();
    }

    /**
     * Milliseconds are converted to whole seconds by integer division, e.g. 59,999 ms gives 59.
     */
    public int getCurrentPosition() {
        return videoView.getCurrentPosition() / 1000;
    }

    public int getDuration() {
        return videoView.getDuration() / 1000;
    }

    public PolyvVideoView getVideoView() {
        return videoView;
    }

    public int getWatchTimeDuration() {
        // For MP4, the counted seconds are multiplied by the controller's current speed mode, e.g.
        // 30 ticks at mode 2 gives 60. Otherwise the player's own watch-time value is returned.
        return isMp4 ? (watchTimeDuration * mediaController.getCurrentSpeedMode()) : videoView.getWatchTimeDuration();
    }

    public void initSettings(boolean isLive) {
        initSettings(isLive, true);
    }

    public boolean isLand() {
        return mediaController.isLand();
    }

    public boolean isPlay() {
        // Also counts as playing while the buffering spinner is visible, so onResume does not
        // restart a video that is still loading.
        return videoView != null && (videoView.isPlaying() || loadingProgress.getVisibility() == View.VISIBLE);
    }

    public boolean isPortrait() {
        return !mediaController.isLand();
    }

    /**
     * Pending ticks are removed so the handler no longer reads the destroyed player.
     */
    public void onDestroy() {
        videoView.destroy();
        coverView.hide();
        mediaController.disable();

        if (mHandler != null && mHandler.hasMessages(catch_mp4_what))
            mHandler.removeMessages(catch_mp4_what);
    }

    public void onPause() {
        // The position is captured before the player is stopped, so onResume can seek back to it.
        currentPlayIndex = videoView.getCurrentPosition();
        mylog("onPause ==" + currentPlayIndex);
        videoView.onActivityStop();
        //隐藏进度条、音量视图、亮度视图
        progressView.hide();
        volumeView.hide();
        lightView.hide();

        isPlay = videoView.onActivityStop();
        mediaController.pause();
    }

    public void onResume() {
        mediaController.resume();
        // Runs only when nothing is playing or buffering. A live stream resumes through the SDK,
        // while on-demand video seeks to the saved position and starts after 500 ms.
        if (!isPlay())
            if (isLive) videoView.onActivityResume();
            else {
                // new Handler() binds to the calling thread's looper, so onResume is expected on a
                // looper thread such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoView.seekTo(currentPlayIndex);
                        videoView.start();
                    }
                }, 500);
                mylog("isLive  == false ,currentPlayIndex ==" + currentPlayIndex);
            }
        // In landscape, the navigation bar is hidden again after resuming.
        if (PolyvScreenUtils.isLandscape(mContext)) {
            PolyvScreenUtils.hideNavigationBar(((Activity) mContext));
        }
        mylog("onResume  currentPlayIndex ==" + currentPlayIndex);
    }

    public void onStop() {
        isPlay = videoView.onActivityStop();
    }

    /**
     * 播放一个视频id
     *
     * @param videoId     视频id
     * @param directPlay 是否直接播放
     */
    public void playId(final String videoId, boolean directPlay) {
        // An empty or null id is ignored. Otherwise the player is released, the overlays are
        // hidden and the progress maximum is reset before the new id is set.
        if (TextUtils.isEmpty(videoId)) return;
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        firstStartView.setVisibility(View.GONE);
        coverView.hide();
        progressView.resetMaxValue();
        if (directPlay) {
            videoView.setVid(videoId);
        } else {
            // Without directPlay, the id is set only when the preview's start button is clicked.
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    videoView.setVid(videoId);
                }
            });
            firstStartView.setVisibility(VISIBLE);
        }
    }

    public void playIdOnCallBack(OnCallBack callBack) {
        // The start click only calls the given callback's onPlay, and a null callback is ignored.
        // The parameter shadows the field, so the stored callBack is left unchanged.
        firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {

            @Override
            public void onClickStart() {
                if (null != callBack) callBack.onPlay();
            }
        });
        firstStartView.setVisibility(VISIBLE);
    }

    public void playOnlyMp4(final String url) {
        Log.e("ddt", "playOnlyMp4=====" + url);
        if (TextUtils.isEmpty(url)) return;
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        coverView.hide();
        progressView.resetMaxValue();

        // Order matters: the counter is zeroed, the path is set 2 s later together with isMp4, and
        // the tick loop starts right away.
        videoView.release(true);
        watchTimeDuration = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isMp4 = true;
                videoView.setVideoPath(url);
            }
        }, 2000);
        // Removing before sending keeps a single loop; a second loop would add two seconds per
        // second.
        mHandler.removeMessages(catch_mp4_what);//清除
        mHandler.sendEmptyMessage(catch_mp4_what);//统计观看时长

        // Seeking is turned off (the progress overlay is hidden and the seek bar disabled) while
        // speed control stays enabled.
        setEnable(false, true);//禁用进度调节

    }

    public void playUrl(final String url, boolean directPlay) {
        Log.e("ddt", "playUrl=====" + url);
        if (TextUtils.isEmpty(url)) return;
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        firstStartView.hide();
        coverView.hide();
        progressView.resetMaxValue();

        //先停止播放
        videoView.release(true);
        // directPlay sets the path after a 2 s delay, whereas the preview click sets a parsed URI
        // immediately. Neither branch touches isMp4 or the tick loop.
        if (directPlay) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.setVideoPath(url);
                }
            }, 2000);
        } else {
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    videoView.setVideoURI(Uri.parse(url));
                }
            });
            firstStartView.setVisibility(VISIBLE);
        }
    }

    /**
     * 直接播放一个视频id
     *
     * @param videoId 视频id
     */
    public void playVideoId(String videoId) {
        playId(videoId, true);
    }

    public void seekTo(int postion) {
        // Takes milliseconds. An out-of-range value falls back to 0, e.g. with a 60,000 ms
        // duration, seekTo(70,000) seeks to 0.
        if (postion > videoView.getDuration() || postion < 0)
            postion = 0;
        videoView.seekTo(postion);
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void setCollectionImageViewStatus(boolean isCollection) {
        mediaController.setCollectionImageViewStatus(isCollection);
    }

    public void setEnable(boolean isEnableProgress, boolean isEnableSpeed) {
        // The swipe listeners read these flags, so with progress disabled every swipe is ignored.
        this.isEnableProgress = isEnableProgress;
        this.isEnableSpeed = isEnableSpeed;
        progressView.setVisibility(isEnableProgress ? View.VISIBLE : View.GONE);
        mediaController.setSeekBarEnable(isEnableProgress);
        mediaController.setSpeedEnable(isEnableSpeed);
    }

    //手动设置是否是mp4
    public void setIsMp4(boolean isMp4) {
        this.isMp4 = isMp4;
        // Turning the flag off stops the tick loop; turning it on does not start one.
        if (!isMp4) mHandler.removeMessages(catch_mp4_what);//清除
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(listener);
        this.listener = listener;
    }

    public void setOtherViews(View... otherViews) {
        mediaController.setOtherViews(otherViews);
    }

    public void setPlayType(int aspectRatio) {
        videoView.setAspectRatio(aspectRatio);
    }

    public void setShowBitGone() {
        mediaController.setShowBitGone();
    }

    public void setTitle(String title) {
        mediaController.setTitle(title);
    }

    public void setVideoViewSpeedListener(VideoViewSpeedListener videoViewSpeedListener) {
        if (null != mediaController)
            mediaController.setVideoViewSpeedListener(videoViewSpeedListener);
    }

    public void showImage() {
        // Whatever callback was last set on the preview view handles its next start click.
        firstStartView.setVisibility(View.VISIBLE);
    }

    public void toggle() {
        if (mediaController.isLand()) mediaController.changeToPortrait();
        else mediaController.changeToLandscape();
    }

    public void initSettings(boolean isLive, boolean isOpenSensor, String imgUrl) {
        this.imgUrl = imgUrl;
        initSettings(isLive, isOpenSensor);
    }

    /**
     * Must run before playback so the controller, buffering indicator and listeners are attached.
     * Each call registers the listeners again.
     */
    public void initSettings(boolean isLive, final boolean isOpenSensor) {
        this.isLive = isLive;
        this.isOpenSensor = isOpenSensor;
        mediaController.initConfig((ViewGroup) rootView);

        mediaController.setAudioCoverView(coverView);
        mediaController.setIsOpenSensor(isOpenSensor);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.setNeedGestureDetector(true);
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // A position (>0) held by the controller is restored once and then cleared to -1.
                // Without one, this is a first prepare: the controller's prepared state is set and
                // the seek overlay's maximum becomes the duration.
                if (mediaController.getCurrentDuration() > 0) {
                    videoView.seekTo(mediaController.getCurrentDuration());
                    mediaController.setCurrentDuration(-1);
                } else {
                    mediaController.preparedView();
                    progressView.setViewMaxValue(videoView.getDuration());
                }
            }
        });
        if (isLive) {
            mediaController.setLiveViewVisibility();
        }
        // The audio cover's animation follows the play, pause and completion state.
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onCompletion() {
                coverView.stopAnimation();
            }

            @Override
            public void onPause() {
                coverView.stopAnimation();
            }

            @Override
            public void onPlay() {
                coverView.startAnimation();
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Statuses below 60 raise a toast showing the code; all others are only logged.
                if (status < 60) {
                    Toast.makeText(mContext, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    mylog(String.format("状态正常 %d", status));
                }
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                // Every play error is logged and passed to showErrorPlay as a decimal string.
                mylog("playErrorReason ===" + playErrorReason);
                showErrorPlay(playErrorReason + "");
                return true;
            }
        });
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isDragging) {
                // Brightness steps by 2 per event, capped at 100, e.g. 99 becomes 101 and is then
                // clamped to 100.
                int light = videoView.getBrightness((Activity) mContext) + 2;
                if (light > 100) {
                    light = 100;
                }
                videoView.setBrightness((Activity) mContext, light);
                lightView.setViewLightValue(light, isDragging);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isDragging) {
                // Steps down by 2 per event, with a floor of 0.
                int light = videoView.getBrightness((Activity) mContext) - 2;
                if (light < 0) {
                    light = 0;
                }
                videoView.setBrightness((Activity) mContext, light);
                lightView.setViewLightValue(light, isDragging);
            }
        });
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isDragging) {
                // Volume steps by 10 per event within 0..100, e.g. 95 becomes 100.
                int volume = videoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isDragging);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isDragging) {
                int volume = videoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isDragging);
            }
        });
        // Seek swipes are registered only for on-demand video.
        if (!isLive) {
            videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
                @Override
                public void callback(boolean isFullScreen, boolean isDragging) {
                    if (!isEnableProgress)
                        return;
                    mylog(String.format("SwipeLeft %b %b", isFullScreen, isDragging));
                    // The first event of a swipe captures the current position as its base. A real
                    // position of 0 also reads as "no swipe", so the position is read again.
                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    if (isDragging) {
                        // On release, a -1 target seeks to 0, playback restarts if it had
                        // completed, and the pending state is cleared.
                        if (fastForwardPos < 0)
                            fastForwardPos = 0;
                        videoView.seekTo(fastForwardPos);
                        if (videoView.isCompletedState()) {
                            videoView.start();
                        }
                        fastForwardPos = 0;
                    } else {
                        // Each drag event moves the target back 10 s, e.g. 15,000 then 5,000 then
                        // -1. Storing -1 instead of 0 stops the next event from re-reading the
                        // position.
                        fastForwardPos -= 10000;
                        if (fastForwardPos <= 0)
                            fastForwardPos = -1;
                    }
                    // Shows the pending target (0 after release) against the duration, with false
                    // marking the backward direction.
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isDragging, false);
                }
            });
        }
        if (!isLive) {
            videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
                @Override
                public void callback(boolean isFullScreen, boolean isDragging) {
                    if (!isEnableProgress)
                        return;
                    mylog(String.format("SwipeRight %b %b", isFullScreen, isDragging));
                    if (fastForwardPos == 0) {
                        fastForwardPos = videoView.getCurrentPosition();
                    }
                    if (isDragging) {
                        // The target is capped at the duration. After completion, playback
                        // restarts only if the target is not the very end, so releasing at the end
                        // does not replay the video.
                        if (fastForwardPos > videoView.getDuration()) {
                            fastForwardPos = videoView.getDuration();
                        }
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(fastForwardPos);
                        } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                            videoView.seekTo(fastForwardPos);
                            videoView.start();
                        }
                        fastForwardPos = 0;
                    } else {
                        // Each drag event moves the target forward 10 s, capped at the duration,
                        // e.g. 95,000 of 100,000 becomes 100,000.
                        fastForwardPos += 10000;
                        if (fastForwardPos > videoView.getDuration()) {
                            fastForwardPos = videoView.getDuration();
                        }
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isDragging, true);
                }
            });
        }
        // A tap toggles the media controller's visibility.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean hasDoubleClick, boolean isFullScreen) {
                if (videoView.isInPlaybackState() || mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });
    }

    /**
     * Host callback, invoked by the preview's start click that playIdOnCallBack sets up.
     */
    public interface OnCallBack {
        void onPlay();
    }
}
