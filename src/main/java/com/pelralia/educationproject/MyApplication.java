/*
 * Keeps the process-wide application singleton, a list of open activities, and the start-up of
 * third-party libraries. onCreate sets the static instance and does the early setup: a dev-only
 * crash handler, logging, xUtils and the X5 web core. Bugly, Polyv and Umeng analytics, share and
 * push start only when initOtherLib is called, and only once per process. Callers fill the
 * activity list through addActivity and removeActivity, and finishAll, finishByTagReverse and
 * removeByTag walk it from the newest entry down.
 */
package com.pelralia.educationproject;

import android.app.Activity;
import android.app.Application;

import com.telvatia.polyvcloudlib.PolyvCloudManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.pelralia.educationproject.utils.CrashHandler;
import com.pelralia.educationproject.utils.UserUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import common.log.util.LogUtils;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static MyApplication instance;

    /**
     * Filled by PushRegisterCallback when Umeng push registration succeeds; it stays null until
     * then.
     */
    public static String UMENG_DEVICE_TOEN;

    /**
     * Ordered oldest first, so the last element is treated as the top of the stack.
     */
    private List<Activity> activities = new ArrayList<>();
    /**
     * Guards initOtherLib so that repeated calls do not initialise the SDKs again.
     */
    private boolean otherLibsInitialized = false;

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null) {
            activities.add(activity);
        }
    }


    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 从栈顶起关闭Activity，直到遇到指定类的Activity
     *
     * @param cls
     */
    public void finishByTagReverse(Class<?> cls, boolean isFinishCurrents) {
        // Walks downward so that removing the element at i leaves the indexes still to visit
        // unchanged. Each activity above the first one whose class name matches cls is finished
        // and dropped. The match itself is finished and dropped only when isFinishCurrents is
        // true.
        for (int i = activities.size() - 1; i > 0; i--) {
            Activity activity = activities.get(i);
            if (cls.getName().equals(activity.getClass().getName())) {
                if (isFinishCurrents) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    activities.remove(activity);
                }
                break;
            } else {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                activities.remove(activity);
            }
        }
    }

    public void initOtherLib() {
        if (otherLibsInitialized) return;
        otherLibsInitialized = true;

        CrashReport.initCrashReport(getApplicationContext(), "", false);
        initPolyvCilent();
        initPolyvCloud();
        initUmengLog();
    }


    public void initPolyvCilent() {
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.setConfig("", "", "", "", getApplicationContext());
        client.initSetting(getApplicationContext());
        client.initCrashReport(getApplicationContext());
    }

    private void initPolyvCloud() {
        PolyvCloudManager.init(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        if (UserUtils.isDevEnvironment()) CrashHandler.getInstance().init(this);
        LogUtils.init(UserUtils.isDevEnvironment(), "");

        x.Ext.init(this);
        initX5Web();
    }


    private void initX5Web() {
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(this, new X5InitCallback(this));
    }


    private void initUmengLog() {
        // The log switch is set before UMConfigure.init, which runs in initUmengSdk.
        UMConfigure.setLogEnabled(UserUtils.isDevEnvironment());
        initUmengSdk();
    }

    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new PushRegisterCallback(this));

        //点击消息
        mPushAgent.setNotificationClickHandler(new PushClickHandler(this));

        //自定义内容
        mPushAgent.setMessageHandler(new PushMessageHandler(this));
    }


    /**
     * 初始化第三方Sdk
     */
    private void initUmengSdk() {
        UMConfigure.init(this, "", "", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setQQZone("", "");
        initPush();

    }

    public void removeByTag(Class<?> cls) {
        LogUtils.d("" + cls.getName());
        // Unlike finishByTagReverse, this only drops the entries above the matching class from the
        // list; it does not call finish() on them.
        for (int i = activities.size() - 1; i > 0; i--) {
            Activity activity = activities.get(i);
            if (cls.getName().equals(activity.getClass().getName())) {
                break;
            } else {
                activities.remove(activity);
            }
        }
    }
}
