/*
 * Hosts one course of a product in the detail screen and switches between three ways of showing
 * it: an in-page MP4 or Polyv video view (course types 2 and 5), a Polyv live or playback player
 * inside a cloud-class layout (type 1 and the live or playback modes), or a static cover image.
 * onCreate reads the course data from the launching Intent and may restart the app when the task
 * looks wrong. The views are then bound in initView and initMainContent. Live playback goes
 * through a token login, a status check, then startLiveMode or startPlaybackMode, with the
 * resulting RxJava disposables kept in fields. On pause the watch state is saved locally and sent
 * as study history and progress, and a 60-second heartbeat message runs only while the screen is
 * resumed. Teardown of players, chat and requests happens in finish() through onACDestroy.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telvatia.polyvcloudlib.watch.linkMic.widget.LinkMicLayout;
import com.telvatia.polyvcloudlib.watch.orientation.ScreenOrientationListener;
import com.telvatia.polyvcloudlib.watch.player.live.LiveVideoHelper;
import com.telvatia.polyvcloudlib.watch.player.live.PolyvCloudClassVideoItem;
import com.telvatia.polyvcloudlib.watch.player.live.widget.PolyvTeacherInfoLayout;
import com.telvatia.polyvcloudlib.watch.player.playback.PlaybackVideoHelper;
import com.telvatia.polyvcloudlib.watch.player.playback.PolyvPlaybackVideoItem;
import com.telvatia.videosdk.CustomPolyvVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams;
import com.easefun.polyv.businesssdk.model.video.PolyvPlaybackVideoParams;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.commonui.base.PolyvBaseActivity;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.easefun.polyv.commonui.widget.PolyvTouchContainerView;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.pelralia.educationproject.bean.CourseDbBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.course.presenter.ProductStudyPresenter;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.others.activity.WordActivity;
import com.pelralia.educationproject.mvp.product.event.ChatMessageEvent;
import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.paperdb.PaperDbDao;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import retrofit2.adapter.rxjava2.HttpException;

/**
 * Description:子类基类
 */
public abstract class BaseSecondProductDetailActivity<P extends ProductStudyPresenter> extends BaseProductDetailActivity<P> {

    /**
     * Product type taken from the "productType" Intent extra in onCreate (1 when the extra is
     * absent); -1 only until onCreate runs.
     */
    protected int productType2 = -1;
    protected String categoryId;
    /**
     * The course being shown; its getCourseType() decides which player is visible, and most
     * playback and record methods return early when it is null.
     */
    protected ProductDetailCoursesBean coursesBean;
    /**
     * Course list passed in through the "datas" extra; it stays null when the extra is missing.
     */
    protected List<ProductDetailCourseListBean> courseListDatas;
    protected PolyvTouchContainerView videoPptContainer;
    /**
     * 课程视频播放
     */
    protected CustomPolyvVideoView videoView;
    /**
     * Placeholder image sized and loaded in initView; shown whenever the course type is not 2 or
     * 5.
     */
    private ImageView coverImage;
    /**
     * Container for the live or playback player; hidden until a live course or a live or playback
     * mode needs it.
     */
    protected FrameLayout cloudClassLayout;

    /**
     * 直播全部变量初始化
     */

    PolyvChatManager chatManager = PolyvChatManager.getInstance();
    /**
     * Created only by createLivePlayer, so every lifecycle forward to it is null-checked.
     */
    LiveVideoHelper livePlayer;
    private PlaybackVideoHelper playbackPlayer;
    private boolean launchedFlagUnused;
    private PolyvCloudClassVideoItem liveVideoItem;
    private static final int TYPE_LIVE_UNUSED = 0;
    private PolyvTeacherInfoLayout teacherInfoLayout;
    private static final int TYPE_PLAYBACK_UNUSED = 1;
    private ViewStub viewStub;
    private ViewGroup contentGroup;
    private LinkMicLayout linkMicView;
    /**
     * Created lazily by showLoadingDialog and reused for every later login attempt.
     */
    ProgressDialog progressDialog;
    Disposable loginDisposable;
    Disposable requestDisposable;
    /**
     * Message code used with handler2 to schedule and cancel the heartbeat.
     */
    private final static int HEARTBEAT_WHAT = 257;
    private ScreenOrientationListener orientationListener;
    private RotationObserver rotationObserver;
    /**
     * Static, so once set to 1 it stays 1 for the life of the process, and later launches of any
     * subclass skip the restart check.
     */
    private static int launchedFlag = 0;

    /**
     * 直播全部变量end
     */

    @Override
    protected void onDestroy() {
        // Only delegates; player, chat and request teardown is tied to finish() through
        // onACDestroy instead.
        super.onDestroy();
    }

    /**
     * Follows the system auto-rotate setting and turns orientationListener on or off to match it.
     */
    private class RotationObserver extends ContentObserver {

        ContentResolver resolver = getContentResolver();

        public RotationObserver(Handler handler) {
            super(handler);
        }

        public void registerObserver() {
            resolver.registerContentObserver(Settings.System.getUriFor(android.provider.Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregisterObserver() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The setting is 1 when auto-rotate is on; a missing value defaults to 0 and is
            // treated as off.
            boolean useAccelerometerRotation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
            if (useAccelerometerRotation) {
                if (orientationListener != null) {
                    orientationListener.enable();
                }
            } else {
                if (orientationListener != null) {
                    orientationListener.disable();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 启动页不是直播基类界面，或本界面是启动页且任务中只有它时，视为正常启动；否则重启应用
        boolean hasOtherActivity = false;
        try {
            if (getLauncherActivityName() != null) {
                Class<?> activityClass = Class.forName(getLauncherActivityName());
                if (PolyvBaseActivity.class.isAssignableFrom(activityClass)) {
                    hasOtherActivity = true;
                }
            }
        } catch (Exception e) {
            common.log.util.LogUtils.d("===" + e.toString());
        }

        // && binds tighter than ||, so this reads as "no base-activity launcher, or (this class is
        // the launcher and the task holds fewer than 2 activities)". getTaskActivityCount returns
        // -1 when it cannot tell, which also passes the < 2 test.
        if (!hasOtherActivity || (getClass().getName().equals(getLauncherActivityName())) && getTaskActivityCount() < 2) {
            launchedFlag = 1;
        }

        // When neither condition held and no earlier launch set the flag, the app is relaunched
        // from its launcher activity and setup stops here; if the relaunch fails, setup continues
        // as normal.
        if (launchedFlag == 0 && restartApp()) {
            return;
        }

        // The extras are read before super.onCreate, so any setup the base class runs from there
        // already sees them.
        productType2 = getIntent().getIntExtra("productType", 1);
        categoryId = getIntent().getStringExtra("categoryId");
        coursesBean = (ProductDetailCoursesBean) getIntent().getSerializableExtra("coursesBean");
        productDetail = (ProductDetailBean) getIntent().getSerializableExtra("productDetailBean");
        courseListDatas = (ArrayList<ProductDetailCourseListBean>) getIntent().getSerializableExtra("datas");
        super.onCreate(savedInstanceState);
        scheduleDelayedInit();
        subscribeProductTypeEvent();
    }

    /**
     * Starts the launcher activity in a fresh task, clearing the current one, and closes this
     * screen. If no launcher is found, Class.forName throws, the error is logged and false is
     * returned.
     */
    public boolean restartApp() {
        try {
            Intent intent = new Intent(this, Class.forName(getLauncherActivityName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return true;
        } catch (Exception e) {
            common.log.util.LogUtils.d("restartApp======" + e.toString());
        }
        return false;
    }

    @Override
    public void initMainContent() {
        // Sizes the player area to a 9:16 height-to-width ratio.
        PolyvScreenUtils.generateHeightByRatio(this, 9 / 16F);
        videoView = findViewById(R.id.customPolyvVideoView);
        videoView.setVisibility(View.GONE);
        videoView.initSettings(false, false);
        videoView.setOtherViews(findViewById(R.id.rl_content), findViewById(R.id.ll_fragments));
        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        videoView.setVideoViewSpeedListener(new VideoSpeedListener(this));
        cloudClassLayout = findViewById(R.id.fl_cloud_class_content);
        cloudClassLayout.setVisibility(View.GONE); //初始为隐藏,直播才需要显示
        // With no course, none of the three views is made visible. Type 2 or 5 uses the in-page
        // video view, type 1 starts the live login flow, and any other type shows only the cover
        // image.
        if (coursesBean != null) {
            if (coursesBean.getCourseType() == 2 || coursesBean.getCourseType() == 5) {
                videoView.setVisibility(View.VISIBLE);
            } else if (coursesBean.getCourseType() == 1) {
                cloudClassLayout.setVisibility(View.VISIBLE);
                checkLoginAndPlay(true, coursesBean.getChannelId(), null);
            } else {
                coverImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * channelId is not used here; the video is played by videoId alone.
     */
    protected void playVideoById(String channelId, String videoId) {
        // Switching to video mode hides the live views and pauses both Polyv players before the
        // new video starts.
        switchPlayerMode(true);
        changeProductFragment();
        common.log.util.LogUtils.d("playVideoId====" + videoId);
        videoView.setIsMp4(false);
        videoView.playId(videoId, true);
        pauseAllPlayers();
    }

    /**
     * Hook that subclasses can override; it runs each time the player mode changes.
     */
    public void changeProductFragment() {

    }

    @Override
    protected void initView() {
        videoPptContainer = (PolyvTouchContainerView) findViewById(R.id.video_ppt_container);
        coverImage = (ImageView) findViewById(R.id.iv_icon);
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        // The cover height is derived from the screen width; for example a 1080 px wide screen
        // gives 1080 / 2.142857 ≈ 504 px.
        layoutParams.height = (int) (StringUtils.getScreenWidth(mContext) / 2.142857f);
        coverImage.setLayoutParams(layoutParams);
        // The cover image is bound and resized before the base view setup runs.
        super.initView();
        if (productDetail != null) {
            // Lecture products (getIsLecture() == 1) use the banner URL; all others use the
            // product image path.
            GlideImageLoader.loadImage(mContext, coverImage, productDetail.getIsLecture() == 1 ? productDetail.getBannerUrlPath() : productDetail.getImgFullPath());
        }
    }

    /**
     * Requires playbackPlayer to exist already, so initPlaybackPlayer must run first, as
     * startPlaybackMode does.
     */
    private void playPlaybackVideo(boolean isLandscape) {
        playbackPlayer.resetView(isLandscape);
        String userId = StringUtils.toSafeString(UserUtils.getCurrentUser().getId());
        String nickName = StringUtils.toSafeString(UserUtils.getCurrentUser().getName());
        PolyvBaseVideoParams videoParams = new PolyvPlaybackVideoParams(coursesBean.getVideoId(), coursesBean.getChannelId(), "YOUR_POLYV_USER_ID", userId);
        // The user's display name is passed to the player as the "params2" option.
        videoParams.buildOptions("wait_ad", true)
                .buildOptions("marquee", true)
                .buildOptions("IS_PPT_PLAY", true)
                .buildOptions("params2", nickName)
                .buildOptions("enable_accurate_seek", true)
                .buildOptions("video_listtype", 0);
        playbackPlayer.startPlay(videoParams);
    }

    /**
     * Static forwarder to updateViewsForCourse for code that holds only an activity reference.
     */
    static void access$11700(BaseSecondProductDetailActivity baseSecondProductDetailActivity, ProductDetailCoursesBean productDetailCoursesBean) {
        baseSecondProductDetailActivity.updateViewsForCourse(productDetailCoursesBean);
    }

    /**
     * Static forwarder to getViewLayoutParams.
     */
    static ViewGroup.MarginLayoutParams access$11800(BaseSecondProductDetailActivity baseSecondProductDetailActivity, View view) {
        return baseSecondProductDetailActivity.getViewLayoutParams(view);
    }

    /**
     * Switches the visible views for a newly chosen course: types 2 and 5 show the video view and
     * hide the cover, and other types do the reverse. The live container and PPT view are always
     * hidden.
     */
    void updateViewsForCourse(ProductDetailCoursesBean productDetailCoursesBean) {
        if (productDetailCoursesBean == null) {
            return;
        }
        coverImage.setVisibility(productDetailCoursesBean.getCourseType() == 2 || productDetailCoursesBean.getCourseType() == 5 ? View.GONE : View.VISIBLE);
        videoView.setVisibility(productDetailCoursesBean.getCourseType() == 2 || productDetailCoursesBean.getCourseType() == 5 ? View.VISIBLE : View.GONE);
        cloudClassLayout.setVisibility(View.GONE);
        videoPptContainer.setVisibility(View.GONE);
        if (productDetailCoursesBean.getCourseType() == 2 || productDetailCoursesBean.getCourseType() == 5) {
            //播放mp4不需要销毁,其它需要销毁
        } else {
            // Any non-MP4 course stops the in-page video view so it does not keep playing behind
            // the cover.
            videoView.onPause();
            videoView.onStop();
        }
    }

    /**
     * Returns the margin-capable layout params for a view whose parent is a RelativeLayout,
     * LinearLayout or FrameLayout, and null for any other parent, so callers must handle null.
     */
    ViewGroup.MarginLayoutParams getViewLayoutParams(View view) {
        if (view.getParent() instanceof RelativeLayout) {
            return (RelativeLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getParent() instanceof LinearLayout) {
            return (LinearLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getParent() instanceof FrameLayout) {
            return (FrameLayout.LayoutParams) view.getLayoutParams();
        } else {
            return null;
        }
    }

    /**
     * Releases chat, both players, the orientation listener, teacher info, the video view and both
     * pending requests. Each step is null-guarded so it can run whatever mode was reached.
     */
    public void onACDestroy() {
        try {
            // Chat teardown is wrapped so a failure there does not stop the rest of the cleanup.
            if (chatManager != null) {
                chatManager.destroy();
            }
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
        }
        if (livePlayer != null) {
            livePlayer.destroy();
        }
        if (playbackPlayer != null) {
            playbackPlayer.destroy();
        }
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (teacherInfoLayout != null) {
            teacherInfoLayout.destroy();
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }

        com.easefun.polyv.commonui.utils.PolyvChatEventBus.clear();
    }

    @Override
    public void finish() {
        // Cleanup runs before the activity is actually finished.
        onACDestroy();
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The history and progress records read the watch time, duration and position from
        // videoView, so they run before it is paused.
        if (videoView != null) {
            saveCourseRecord();
            addProductHistory();
            addProductProgress();
            videoView.onPause();
        }
        if (livePlayer != null) {
            livePlayer.pause();
        }
        // Cancels the pending heartbeat so it does not fire while the screen is not in front.
        stopHeartbeat();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back returns both players to portrait and consumes the key instead of
        // leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(this)) {
            if (livePlayer != null) {
                livePlayer.changeToPortrait();
            }
            if (playbackPlayer != null) {
                playbackPlayer.changeToPortrait();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (livePlayer != null) {
            livePlayer.resume();
        }
        // Only course types 2 and 5 resume the in-page video; other types keep it stopped.
        if (videoView != null && coursesBean != null && (coursesBean.getCourseType() == 2 || coursesBean.getCourseType() == 5)) {
            videoView.onResume();
        }
        // Restarts the heartbeat countdown from zero each time the screen returns to the front.
        resetHeartbeat();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.onStop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the live player only when one exists.
        if (livePlayer != null) {
            livePlayer.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (livePlayer != null) {
            livePlayer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // The like button only logs the video's duration, current position and watch time.
        if (view.getId() == R.id.btn_like) {
            common.log.util.LogUtils.d("duration====" + videoView.getDuration());

            common.log.util.LogUtils.d("WatchTimeDuration========" + videoView.getCurrentPosition());

            common.log.util.LogUtils.d("getWatchTimeDuration====" + videoView.getWatchTimeDuration());

        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        common.log.util.LogUtils.d("newConfig.orientation===========" + newConfig.orientation);
        common.log.util.LogUtils.d("newConfig.orientation===========" + videoPptContainer.getVisibility());
        // The PPT container can be moved by touch only in landscape, and only when a live player
        // exists.
        if (livePlayer != null) {
            livePlayer.onConfigurationChanged(newConfig);
            videoPptContainer.setContainerMove(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 获取当前任务中的Activity数量(仅限于本应用内的Activity)。
     **/
    private int getTaskActivityCount() {
        // Returns the activity count of the top running task, or -1 when the service, the task
        // list or the call is unavailable.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am == null) {
            return -1;
        }
        try {
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            if (list != null) {
                for (ActivityManager.RunningTaskInfo info : list) {
                    // Only the first entry is read; the loop returns on its first pass.
                    return info.numActivities;
                }
            }
        } catch (Exception e) {
            common.log.util.LogUtils.d("getTaskActivityCount======" + e.toString());
        }
        return -1;
    }

    /**
     * Finds this package's launcher activity and returns the class name of the first match, or
     * null when there is none.
     */
    private String getLauncherActivityName() {
        Intent launchIntent = new Intent(Intent.ACTION_MAIN, (Uri) null);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setPackage(getPackageName());
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resolves = pm.queryIntentActivities(launchIntent, 0);
        if (resolves != null) {
            for (ResolveInfo resolveInfo : resolves) {
                return resolveInfo.activityInfo.name;
            }
        }
        return null;
    }

    private void showLoadingDialog() {
        // The dialog is built once, cannot be dismissed by tapping outside, and has a listener
        // that runs when it is dismissed.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在加载直播数据中,请稍后...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnDismissListener(new DialogDismissDisposer(this));
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Shows the loading dialog, then checks the login token for the channel and video. The result
     * goes to ChatDomainCallback together with the isLandscape flag and vid.
     */
    protected void checkLoginAndPlay(final boolean isLandscape, final String channelId, final String vid) {
        common.log.util.LogUtils.d("isLive=================" + isLandscape);
        common.log.util.LogUtils.d("channel=================" + channelId);
        common.log.util.LogUtils.d("vid=================" + vid);
        showLoadingDialog();
        loginDisposable = PolyvLoginManager.checkLoginToken("YOUR_POLYV_USER_ID", "YOUR_POLYV_SECRET_KEY", "YOUR_POLYV_APP_ID",
                channelId, vid, new ChatDomainCallback(this, isLandscape, vid));
    }

    /**
     * The subscription is added to the activity's disposables so it can be released with them.
     */
    private void subscribeProductTypeEvent() {
        addDisposable(RxBus.getDefault().subscribe(ProductTypeChangeEvent.class, new ProductTypeChangeSubscriber(this)));
    }

    /**
     * Dismisses the loading dialog. For HTTP errors the response body is only logged; any other
     * error is shown to the user as a toast.
     */
    public void errorStatus(Throwable e) {
        PolyvCommonLog.exception(e);
        progressDialog.dismiss();
        if (e instanceof HttpException) {
            try {
                common.log.util.LogUtils.d("errorStatus=====" + ((HttpException) e).response().errorBody().string());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            showToast(e.getMessage());
        }
    }

    @Override
    public void setHuaGongCourse(String url, int type) {
        // A null or empty URL only shows an error toast.
        if (url == null || url.length() == 0) {
            showToast(R.string.play_video_empty_error_tips);
            return;
        }

        // Type 5 plays the URL as MP4 in the page and restarts the heartbeat. Type 6 opens the
        // document screen. Type 7 and above open URLs ending in ".ppt" (any letter case) in the
        // document screen and everything else in the web view. Types below 5 do nothing.
        if (type == 5) {//视频
            RxBus.getDefault().post(new ProductTypeChangeEvent(2));
            videoView.playOnlyMp4(url);
            resetHeartbeat();
        } else if (type == 6) {
            WordActivity.launch(mContext, courseId, url, vid);
        } else if (type >= 7) {
            if (url.toLowerCase().endsWith(".ppt")) {
                WordActivity.launch(mContext, courseId, url, vid);
            } else {
                WebViewActivity.come(mContext, courseId, false, url);
            }
        }
    }

    /**
     * Pauses whichever Polyv players exist without releasing them.
     */
    private void pauseAllPlayers() {
        if (livePlayer != null) {
            livePlayer.pause();
        }
        if (playbackPlayer != null) {
            playbackPlayer.pause();
        }
    }

    /**
     * Releases whichever Polyv players exist.
     */
    private void destroyPlayers() {
        if (livePlayer != null) {
            livePlayer.destroy();
        }
        if (playbackPlayer != null) {
            playbackPlayer.destroy();
        }
    }

    private void scheduleDelayedInit() {
        // Runs the type-change task about 500 ms after creation, on the thread that ran onCreate.
        new Handler().postDelayed(new PostTypeChangeRunnable(this), 500L);
    }

    final void checkLiveStatus() {
        // Requests the channel's live status; the result is handled by LiveStatusCallback, and the
        // request is kept in requestDisposable so onACDestroy can cancel it.
        requestDisposable = PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(coursesBean.getChannelId()), new LiveStatusCallback(this));
    }

    final void checkPlaybackType(final String channelId, String vid) {
        // No playback type can be looked up without a video id, so an empty vid makes no request.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        requestDisposable = PolyvLoginManager.getPlayBackType(vid, new PlayBackInfoCallback(this));
    }

    /**
     * Counter that resetHeartbeat and stopHeartbeat set back to zero.
     */
    int idleCount = 0;
    /**
     * Bound to the main looper, so heartbeat messages are handled on the UI thread.
     */
    Handler handler2 = new HeartbeatHandler(this, Looper.getMainLooper());

    /**
     * Removes any pending heartbeat before queuing a new one, so at most one is pending and it
     * fires 60 seconds after the latest reset.
     */
    private void resetHeartbeat() {
        idleCount = 0;
        if (handler2.hasMessages(HEARTBEAT_WHAT)) {
            handler2.removeMessages(HEARTBEAT_WHAT);
        }
        handler2.sendEmptyMessageDelayed(HEARTBEAT_WHAT, 60000);
    }

    /**
     * idleCount is cleared only when a heartbeat was actually pending.
     */
    private void stopHeartbeat() {
        if (handler2.hasMessages(HEARTBEAT_WHAT)) {
            idleCount = 0;
            handler2.removeMessages(HEARTBEAT_WHAT);
        }
    }

    /**
     * Stores the playback position and duration for this user, product and course in the local
     * Paper store. Nothing is saved when there is no course or when the watch time or duration is
     * 0.
     */
    private void saveCourseRecord() {
        if (coursesBean == null) {
            return;
        }
        if (videoView.getWatchTimeDuration() == 0) {
            return;
        }
        if (videoView.getDuration() == 0) {
            return;
        }
        CourseDbBean courseDbBean = new CourseDbBean();
        courseDbBean.setCourseId(coursesBean.getCourseId());
        courseDbBean.setProductId(productId);
        courseDbBean.setPosition(videoView.getCurrentPosition());
        courseDbBean.setDuration(videoView.getDuration());
        courseDbBean.setUserId(UserUtils.getCurrentUserId());
        PaperDbDao.save(courseDbBean);
    }

    final void addProductHistory() {
        if (coursesBean == null) {
            return;
        }
        if (productDetail == null) {
            return;
        }
        // Only course types 2, 5 and 6 or above are reported; for example, a type 1 live course
        // sends nothing.
        if (coursesBean.getCourseType() == 2 || coursesBean.getCourseType() == 5 || coursesBean.getCourseType() >= 6) {
            Map<String, Object> map = new HashMap<>();
            map.put("CourseId", coursesBean.getCourseId());
            map.put("ProductId", productDetail.getProductId());
            map.put("XueYuanId", UserUtils.getCurrentUserId());
            map.put("CatalogCourseId", coursesBean.getCatalogCourseId());

            int watchTimeDuration = videoView.getWatchTimeDuration();
            common.log.util.LogUtils.d("addProductHistory watchTimeDuration====" + watchTimeDuration);
            map.put("StudySecond", watchTimeDuration);
            map.put("CreateDate", StringUtils.formatDate("yyyy-MM-dd HH:mm:ss"));
            // Courses of type 6 and above report a fixed StudySecond of 100, which replaces the
            // measured watch time.
            if (coursesBean.getCourseType() >= 6) {
                map.put("StudySecond", 100);
            }
            com.google.gson.Gson jsonConverter = new com.google.gson.Gson();
            String json = jsonConverter.toJson(map);
            common.log.util.LogUtils.d("addProductHistory json=====" + json);
            mPresenter.addStudyHistory(false, json);
        }
    }

    final void addProductProgress() {
        if (coursesBean == null) {
            return;
        }
        if (productDetail == null) {
            return;
        }
        if (coursesBean.getCourseType() == 2 || coursesBean.getCourseType() == 5 || coursesBean.getCourseType() >= 6) {
            Map<String, Object> map = new HashMap<>();
            map.put("CourseId", coursesBean.getCourseId());
            map.put("ProductId", productDetail.getProductId());
            map.put("XueYuanId", UserUtils.getCurrentUserId());
            map.put("CatalogCourseId", coursesBean.getCatalogCourseId());

            int watchTimeDuration = videoView.getWatchTimeDuration();
            common.log.util.LogUtils.d("addProductProgress watchTimeDuration====" + videoView.getWatchTimeDuration());
            int duration = videoView.getDuration();

            // An MP4 (type 5) with unknown duration is not reported, since the percentage below
            // would divide by zero.
            if (duration == 0 && coursesBean.getCourseType() == 5) {
                return;
            }

            common.log.util.LogUtils.d("addProductProgress duration====" + duration);
            // Progress is the watched share of the duration in percent, capped at 100. For
            // example, watch time 240 with duration 300 gives 240 / 300 × 100 = 80. In float math,
            // duration 0 with watch time > 0 gives infinity, which casts to the int maximum and is
            // capped to 100.
            int speed = (int) (watchTimeDuration * 1F / duration * 100F);
            if (speed > 100) {
                speed = 100;
            }
            map.put("StatusId", speed);
            map.put("StudySecond", watchTimeDuration);
            // Types 6 and above always count as fully studied, and the course bean itself is
            // marked 100.
            if (coursesBean.getCourseType() >= 6) {
                speed = 100;
                map.put("StatusId", speed);
                map.put("StudySecond", 100);
                coursesBean.setSpeed(100);
            }
            com.google.gson.Gson jsonConverter = new com.google.gson.Gson();
            String json = jsonConverter.toJson(map);
            common.log.util.LogUtils.d("addProductProgress json=====" + json);
            mPresenter.saveStudyRecord(false, json);
            // Reaching 80 percent posts a type-change event that carries the course and 0.
            if (speed >= 80) {
                RxBus.getDefault().post(new ProductTypeChangeEvent(coursesBean, 0));
            }
        }
    }

    private void subscribeProductEvent() {
        // Chat message events are received only after live mode calls this.
        addDisposable(RxBus.getDefault().subscribe(ChatMessageEvent.class, new DanMuEventHandler(this)));
    }

    private String getUserKey() {
        return UserUtils.getDisplayName();
    }

    private void setupVideoContainer(boolean isVideoMode) {
        videoPptContainer = (PolyvTouchContainerView) findViewById(R.id.video_ppt_container);
        // The floating PPT container starts 144 dp from the right edge; for example, a 1080 px
        // screen at density 3 gives 1080 − 432 = 648 px.
        videoPptContainer.setOriginLeft(ScreenUtils.getScreenWidth() - PolyvScreenUtils.dip2px(mContext, 144.0F));
        videoPptContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerLayoutListener(this, isVideoMode));
    }

    private void initLivePlayer() {
        common.log.util.LogUtils.d("getChannelId=====" + (coursesBean == null));
        // Nothing starts without a channel id. livePlayer must already exist, which
        // createLivePlayer ensures in startLiveMode.
        if (coursesBean == null || coursesBean.getChannelId() == null) {
            return;
        }
        common.log.util.LogUtils.d("getChannelId=====" + coursesBean.getChannelId());
        String userId = UserUtils.getCurrentUserId();
        String nickName = StringUtils.toSafeString(UserUtils.getCurrentUser().getName());
        PolyvBaseVideoParams videoParams = new PolyvCloudClassVideoParams(coursesBean.getChannelId(), "YOUR_POLYV_USER_ID", userId);
        // Marquee and waiting-ad options are enabled, and the nickname is passed as "params2".
        videoParams.buildOptions("wait_ad", true).buildOptions("marquee", true)
                .buildOptions("params2", nickName);
        livePlayer.startPlay(videoParams);
    }

    private void initChatManager(String channelId) {
        // Clears earlier chat event subscribers before the new listeners are added.
        com.easefun.polyv.commonui.utils.PolyvChatEventBus.clear();
        chatManager.setAccountId("YOUR_POLYV_USER_ID");
        chatManager.addConnectStatusListener(new ChatConnectStatusListener(this));
        chatManager.addNewMessageListener(new ChatMessageListener(this));
        chatManager.addNewMessageListener(new SocketMessageListener(this));
        chatManager.userType = "student";
        // The second assignment wins, so chat logs in with the type "viewer".
        chatManager.userType = "viewer";
        String userId = UserUtils.getCurrentUserId();
        chatManager.login(userId, channelId, getUserKey());
    }

    private void switchPlayerMode(boolean isVideoMode) {
        // The cover is always hidden. Video mode shows the video view and pauses the Polyv
        // players; otherwise the live container and PPT view are shown and the video view is
        // stopped.
        coverImage.setVisibility(View.GONE);
        videoView.setVisibility(isVideoMode ? View.VISIBLE : View.GONE);
        cloudClassLayout.setVisibility(isVideoMode ? View.GONE : View.VISIBLE);
        videoPptContainer.setVisibility(isVideoMode ? View.GONE : View.VISIBLE);
        if (isVideoMode) {
            if (livePlayer != null) {
                livePlayer.pause();
            }
            if (playbackPlayer != null) {
                playbackPlayer.pause();
            }
        } else {
            videoView.onPause();
            videoView.onStop();
        }
    }

    private void initPlaybackPlayer() {
        // The container is set up in non-video mode before the player adds its PPT view to it.
        setupVideoContainer(false);
        PolyvPlaybackVideoItem polyvLivePlayerPlaybackVideoItem = new PolyvPlaybackVideoItem(this);
        playbackPlayer = new PlaybackVideoHelper(polyvLivePlayerPlaybackVideoItem, null);
        playbackPlayer.addVideoViewToParent(cloudClassLayout);
        playbackPlayer.initConfig(false);
        playbackPlayer.addPPT(videoPptContainer);
        playbackPlayer.setNickName(getUserKey());
    }

    private void createLivePlayer(boolean isVideoMode) {
        liveVideoItem = new PolyvCloudClassVideoItem(this);
        liveVideoItem.setOnSendDanmuListener(new DanMuSendListener(this));
        // A PPT item is created only when not in video mode. The live player shares the activity's
        // chat manager and the course channel id.
        livePlayer = new LiveVideoHelper(liveVideoItem, isVideoMode ? null : new PolyvPPTItem<>(this), chatManager, coursesBean.getChannelId());
        livePlayer.addVideoViewToParent(cloudClassLayout);
        livePlayer.initConfig(isVideoMode);
        livePlayer.addPPT(videoPptContainer);
        livePlayer.setNickName(getUserKey());
        // Chat login uses the same channel id as the player.
        initChatManager(coursesBean.getChannelId());
        livePlayer.setWatchHomeProtocol(new WatchPlayerCallback(this));
    }

    final void startPlaybackMode(boolean isVideoMode) {
        // Hides the in-page video and shows the cloud-class layout before the playback player is
        // built and started.
        switchPlayerMode(false);
        cloudClassLayout.setVisibility(View.VISIBLE);
        changeProductFragment();
        initPlaybackPlayer();
        playPlaybackVideo(isVideoMode);
    }

    /**
     * Order matters: the container is set up and chat events are subscribed before the live player
     * is created, and it must exist before initLivePlayer starts it.
     */
    final void startLiveMode(boolean isVideoMode) {
        switchPlayerMode(false);
        changeProductFragment();
        setupVideoContainer(true);
        subscribeProductEvent();
        createLivePlayer(isVideoMode);
        initLivePlayer();
    }

    protected void showImageLogo(boolean isShow) {
        // Only logs the requested state.
        common.log.util.LogUtils.d("showImageLogo=====" + isShow);
    }

    @Override
    public boolean isFirstDetailActivity() {
        // Marks this screen as not being the first-level detail screen.
        return false;
    }

}
