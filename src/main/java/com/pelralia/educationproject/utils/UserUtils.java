/*
 * Gathers app-wide static helpers around the signed-in user and app setup. The user is stored in
 * CacheManager under one key and every user accessor reads it again; search history is kept per
 * user id as the toString form of a list. Other helpers build external-storage paths, stream an
 * HTTP body into a file while reporting progress to a DownloadCallback, search a practice catalog
 * by subject detail id, open a single-image preview, and configure and then start the face SDK.
 * The short methods at the end forward to the longer-named ones.
 */
package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.QualityConfig;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.utils.http.download.callback.DownloadCallback;
import com.xinminshi.education.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UserUtils {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static String externalStorageDir = Environment.getExternalStorageDirectory().getPath();

    public static boolean isLoggedIn() {
        // Both a stored user and a non-null id on it are required.
        return getCurrentUser() != null && getCurrentUserId() != null;
    }

    public static void saveUser(UserBean user) {
        // A null user is ignored, so saveUser cannot clear the stored user; logout does that.
        if (user == null) {
            return;
        }
        CacheManager.getInstance().putObject("key_user", user);
    }

    public static UserBean getCurrentUser() {
        return CacheManager.getInstance().getObject("key_user", UserBean.class);
    }

    public static String getCurrentUserId() {
        UserBean user = getCurrentUser();
        return user != null ? user.getId() : null;
    }

    public static String getCurrentUserPhone() {
        UserBean user = getCurrentUser();
        // Falls back to an empty string both when there is no user and when the user has no phone,
        // so callers never get null.
        String phone = user != null ? user.getPhone() : "";
        return phone == null ? "" : phone;
    }

    // 获取二寸照片Url
    public static String getCurrentErcunPhotosUrl() {
        UserBean user = getCurrentUser();
        return user != null ? user.getErcunPhotosUrl() : null;
    }

    public static String getDisplayName() {
        UserBean user = getCurrentUser();
        if (user == null) {
            // "**" is shown when there is no user, and also when the user has no name and no
            // 11-digit phone.
            return "**";
        }
        if (!TextUtils.isEmpty(user.getName())) {
            return user.getName();
        }
        String phone = user.getPhone();
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // Keeps the first three and last four digits: "12345678901" becomes "123****8901".
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return "**";
    }

    public static void logout() {
        // The key is overwritten with an empty string rather than removed.
        CacheManager.getInstance().putObject("key_user", (Object) "");
    }

    public static boolean isFirstUse() {
        // Defaults to true when the flag was never stored.
        return CacheManager.getInstance().getBoolean("key_first_use", true);
    }

    public static boolean isLoginExpired() {
        if (!isLoggedIn()) {
            return false;
        }
        // A missing timestamp reads as 0 and is treated as not expired; the window 1000*60*60*24*7
        // = 604,800,000 ms still fits in an int before it is compared with the long difference.
        long lastLogin = CacheManager.getInstance().getLong("key_last_login_time", 0L);
        // 每7天过期
        return (System.currentTimeMillis() - lastLogin) >= 1000 * 60 * 60 * 24 * 7 && lastLogin != 0;
    }

    public static void openPasswordLogin(Activity activity, boolean isFinish) {
        // A null activity is ignored; isFinish closes the caller so Back does not return to it.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, PasswordLoginActivity.class));
        if (isFinish) {
            activity.finish();
        }
    }

    public static void openUrl(Context context, String url) {
        // Only a null url is ignored; the context must be non-null.
        if (url == null)
            return;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static String getAppDir(Context context) {
        // Yields <external storage>/<package name>/APP; getWeChatDir, getApkPath and getFileDir
        // follow the same layout, and the APK path sits inside this folder.
        return Environment.getExternalStorageDirectory().getPath() + File.separator
                + context.getPackageName() + File.separator + "APP";
    }

    public static String getWeChatDir(Context context) {
        return Environment.getExternalStorageDirectory().getPath() + File.separator
                + context.getPackageName() + File.separator + "WeChat";
    }

    public static boolean isTargetApp() {
        if (isDevEnvironment()) {
            return false;
        }
        // The package name is compared ignoring case, and in the dev environment the result is
        // always false.
        return StringUtils.getPackageName(MyApplication.getInstance().getBaseContext()).equalsIgnoreCase("com.isupeorne.yunyueketang");
    }

    public static boolean isDevEnvironment() {
        // Returns a constant false, so every check on it takes the non-dev path.
        return false;
    }

    public static String getBaseUrl() {
        // A JVM system property, when set, overrides both built-in base URLs.
        if (System.getProperty("education.baseUrl") != null) return System.getProperty("education.baseUrl");
        if (isDevEnvironment()){
            return "https://api.education.example/api/";
        }
        return isDevEnvironment() ? "https://crm.training.example/api/" : "https://api.education.example/api/";
    }

    /**
     * The history keeps at most this many entries, newest first.
     */
    private static final int MAX_HISTORY_SIZE = 9;

    public static List<String> getSearchHistory() {
        // The value is stored in the form "[a, b, c]"; the brackets are cut off, the rest is split
        // on commas and each part is trimmed. With no user the id is null, so the key becomes
        // "key_historynull".
        String history = CacheManager.getInstance().getString("key_history" + getCurrentUserId()).trim();
        List<String> historiesList = new ArrayList<>();
        // A length of 2 or less covers both "" and "[]", which give an empty list.
        if (history.length() > 2) {
            String[] historiesArray = history.substring(1, history.length() - 1).split(",");
            for (int i = 0; i < historiesArray.length; i++) {
                historiesArray[i] = historiesArray[i].trim();
            }
            // Arrays.asList is fixed-size, so callers cannot add to or remove from the returned
            // list.
            historiesList = Arrays.asList(historiesArray);
        }
        return historiesList;
    }

    public static void addSearchHistory(String newHistoryWord) {
        // Null and empty words are not recorded.
        if (newHistoryWord == null || newHistoryWord.length() == 0) {
            return;
        }
        try {
            String history = CacheManager.getInstance().getString("key_history" + getCurrentUserId()).trim();

            if (history.length() > 2) {
                String[] historiesArray = history.substring(1, history.length() - 1).split(",");
                for (int i = 0; i < historiesArray.length; i++) {
                    historiesArray[i] = historiesArray[i].trim();
                }

                // Copied into an ArrayList because the Arrays.asList view cannot grow or shrink.
                List<String> historiesList = Arrays.asList(historiesArray);
                ArrayList<String> oldHistories = new ArrayList<String>(historiesList);
                // Removes at most one earlier copy, so a repeated word moves to the front instead
                // of appearing twice: with [a, b, c], adding b gives [b, a, c].
                for (int i = oldHistories.size() - 1; i >= 0; i--) {
                    if (oldHistories.get(i).equals(newHistoryWord)) {
                        oldHistories.remove(i);
                        break;
                    }
                }
                oldHistories.add(0, newHistoryWord);
                // Dropping one entry is enough when the stored list already held at most nine:
                // nine plus the new word is ten, and the oldest is removed.
                if (oldHistories.size() > MAX_HISTORY_SIZE) {
                    oldHistories.remove(oldHistories.size() - 1);
                }
                // ArrayList.toString writes "[x, y]", the exact form getSearchHistory parses back.
                CacheManager.getInstance().putString("key_history" + getCurrentUserId(), oldHistories.toString());
            } else {
                ArrayList<String> histories = new ArrayList<>();
                // The first word is saved as "[word]".
                histories.add(newHistoryWord);
                CacheManager.getInstance().putString("key_history" + getCurrentUserId(), histories.toString());
            }
        } catch (Exception e) {
            // On any exception the stored history is left as it was.
            common.log.util.LogUtils.d("addSearchHistory===" + e.toString());
        }
    }

    public static void clearSearchHistory() {
        // The empty string counts as no history for both readers, through their length check.
        CacheManager.getInstance().putString("key_history" + getCurrentUserId(), "");
    }

    public static String getApkPath(Context context) {
        return Environment.getExternalStorageDirectory().getPath() + File.separator
                + context.getPackageName() + File.separator + "APP"
                + File.separator + "yst.apk";
    }

    public static String getFileDir(Context context) {
        return Environment.getExternalStorageDirectory().getPath() + File.separator
                + context.getPackageName() + File.separator + "File";
    }

    /**
     * @param filePath 文件存放路径
     * @param body     下载内容
     * @param callback 下载回调
     */
    public static void downloadFile(String filePath, ResponseBody body, DownloadCallback callback) {
        // onStart fires before the target file is even checked.
        callback.onStart();
        InputStream in = body.byteStream();
        // OkHttp reports -1 when the length is unknown; progress is then reported as 0.
        long total = body.contentLength();
        //打开一个文件
        File file = new File(filePath);
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                //创建 此文件
                file.createNewFile();
            } catch (IOException e) {
                // The error is reported, but the method goes on and still tries to open and write
                // the file.
                callback.onError(e.toString());
            }
        }

        BufferedOutputStream out = null;
        long sum = 0L;
        try {
            //写入到文件中
            out = new BufferedOutputStream(new FileOutputStream(file));
            // The body is copied in 8 KB chunks, with progress reported after each one.
            byte[] buffer = new byte[8192];
            int r = 0;
            //记录下载进程
            while ((r = in.read(buffer, 0, buffer.length)) != -1) {
                //目标文件 写入
                out.write(buffer, 0, r);
                sum += r;
                // 100L keeps the product in long range for large files: 4096 bytes of 8192 gives
                // 100*4096/8192 = 50.
                callback.onProgress(total > 0 ? (int) (100L * sum / total) : 0, total);
            }
            //下载完成
            callback.onFinish(file);
        } catch (IOException e) {
            // A read or write failure reports onError and skips onFinish.
            callback.onError(e.toString());
        } finally {
            //关闭被写出的 输入 输出流
            try {
                // Both streams are closed whatever happened; a failure while closing is only
                // printed.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static String formatDuration(int time) {
        // Time is in seconds and nothing is zero-padded: 3725 gives hour 1, minute (3725-3600)/60
        // = 2, second 5, so "1:2'5''"; 125 gives "2'5''".
        int hour = time / 3600;
        int minute = (time - hour * 3600) / 60;
        int second = (time - hour * 3600 - minute * 60) % 60;
        if (hour > 0) {
            return String.format("%s:%s'%s''", hour, minute, second);
        }
        return String.format("%s'%s''", minute, second);
    }


    /**
     * Returns every project of the first catalog that holds a product whose subjectDetailId equals
     * data's; null ids never match.
     */
    public static List<PracticeCatalogBean.ProjectListBean> getProjectListBySubjectDetail(List<PracticeCatalogBean> tempCatalogList, PracticeCatalogBean.ProjectListBean.ProjectProductistBean data) {
        if (tempCatalogList == null) {
            return new ArrayList<>();
        }
        if (data == null) {
            return new ArrayList<>();
        }
        for (PracticeCatalogBean tempCatalog : tempCatalogList) {
            List<PracticeCatalogBean.ProjectListBean> projectList = tempCatalog.getProjectList();
            // A catalog with no project list ends the whole search with an empty list instead of
            // moving on to the next catalog.
            if (projectList == null) {
                return new ArrayList<>();
            }
            for (PracticeCatalogBean.ProjectListBean projectListBean : projectList) {
                List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> projectProductist = projectListBean.getProjectProductist();
                // Likewise, one project with no product list ends the search with an empty list.
                if (projectProductist == null) {
                    return new ArrayList<>();
                }
                for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean : projectProductist) {
                    if (projectProductistBean.getSubjectDetailId() != null
                            && data.getSubjectDetailId() != null) {
                        if (projectProductistBean.getSubjectDetailId().equals(data.getSubjectDetailId())) {
                            // The whole project list of that catalog is returned, not only the
                            // matching project.
                            return projectList;
                        }
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Walks the catalog the same way but returns the product list of the project that holds the
     * match.
     */
    public static List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> getProductistsBySubjectDetail(List<PracticeCatalogBean> tempCatalogList, PracticeCatalogBean.ProjectListBean.ProjectProductistBean data) {
        if (tempCatalogList == null) {
            return new ArrayList<>();
        }
        if (data == null) {
            return new ArrayList<>();
        }
        for (PracticeCatalogBean tempCatalog : tempCatalogList) {
            List<PracticeCatalogBean.ProjectListBean> projectList = tempCatalog.getProjectList();
            if (projectList == null) {
                return new ArrayList<>();
            }
            for (PracticeCatalogBean.ProjectListBean projectListBean : projectList) {
                List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> projectProductist = projectListBean.getProjectProductist();
                if (projectProductist == null) {
                    return new ArrayList<>();
                }
                for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean : projectProductist) {
                    if (projectProductistBean.getSubjectDetailId() != null
                            && data.getSubjectDetailId() != null) {
                        if (projectProductistBean.getSubjectDetailId().equals(data.getSubjectDetailId())) {
                            // The list returned holds the matching product together with the other
                            // products of its project.
                            return projectProductist;
                        }
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    // 大图预览单张图片
    public static void previewImage(Activity activity, String url) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        // The one URL serves as both thumbnail and original, and the preview opens at index 0.
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setOriginUrl(url);
        imageInfo.setThumbnailUrl(url);
        imageInfoList.add(imageInfo);
        // The indicator and download button are hidden because only a single image is shown.
        ImagePreview.getInstance()
                .setContext(activity)
                .setIndex(0)
                .setImageInfoList(imageInfoList)
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                .setFolderName("BigImageView")
                .setZoomTransitionDuration(300)
                .setShowErrorToast(true)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setEnableUpDragClose(false)
                .setShowCloseButton(true)
                .setCloseIconResId(R.drawable.ic_action_close)
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                .setShowIndicator(false)
                .setIndicatorShapeResId(R.drawable.shape_indicator_bg)
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new ImageClickListener())
                .setBigImageLongClickListener(new ImageLongClickListener())
                .setBigImagePageChangeListener(new ImagePageChangeListener())
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new ImageProgressListener())
                .start();
    }

    public static void downloadFileWithResponse(String filePath, retrofit2.Response<ResponseBody> body, DownloadCallback callback) {
        // Retrofit leaves body() null for a non-2xx response, so a 404 reports onError("HTTP 404")
        // and returns before onStart is called.
        if (body.body() == null) {
            callback.onError("HTTP " + body.code());
            return;
        }
        InputStream in = body.body().byteStream();
        //打开一个文件
        File file = new File(filePath);
        // Unlike downloadFile, onStart fires only after the body has been checked.
        long total = body.body().contentLength();
        callback.onStart();

        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                //创建 此文件
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // The error is reported, and the method still goes on to the write below.
                callback.onError("createNewFile IOException");
            }
        }

        BufferedOutputStream out = null;
        long sum = 0L;
        try {
            //写入到文件中
            out = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[8192];
            int r = 0;
            //记录下载进程
            while ((r = in.read(buffer, 0, buffer.length)) != -1) {
                //目标文件 写入
                out.write(buffer, 0, r);
                sum += r;
                // The same percentage as in downloadFile: 0 when the length is unknown, otherwise
                // 100*sum/total.
                callback.onProgress(total > 0 ? (int) (100L * sum / total) : 0, total);
            }
            //下载完成
            callback.onFinish(file);
        } catch (IOException e) {
            e.printStackTrace();
            // Only a fixed message is passed to the callback; the exception detail goes to the
            // printed stack trace.
            callback.onError("IOException");
        } finally {
            //关闭被写出的 输入 输出流
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Same search as the two methods above, but it returns the matching project itself, and null
     * rather than an empty list for every miss or null input.
     */
    public static PracticeCatalogBean.ProjectListBean findProjectListBean(List<PracticeCatalogBean> tempCatalogList, PracticeCatalogBean.ProjectListBean.ProjectProductistBean productistBean) {
        if (tempCatalogList == null || productistBean == null) {
            return null;
        }
        for (PracticeCatalogBean tempCatalog : tempCatalogList) {
            List<PracticeCatalogBean.ProjectListBean> projectList = tempCatalog.getProjectList();
            if (projectList == null) {
                return null;
            }
            for (PracticeCatalogBean.ProjectListBean projectListBean : projectList) {
                List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> projectProductist = projectListBean.getProjectProductist();
                if (projectProductist == null) {
                    return null;
                }
                for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean : projectProductist) {
                    if (projectProductistBean.getSubjectDetailId() != null
                            && productistBean.getSubjectDetailId() != null) {
                        if (projectProductistBean.getSubjectDetailId().equals(productistBean.getSubjectDetailId())) {
                            return projectListBean;
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Copies the quality thresholds loaded by QualityConfigLoader into the SDK's FaceConfig and
     * sets the remaining options to fixed values; it returns false when no quality config could be
     * loaded.
     */
    private static boolean initFaceConfig(Activity activity) {

        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        QualityConfigLoader qualityConfigLoader = QualityConfigLoader.getInstance();
        qualityConfigLoader.loadConfig(activity, 0);
        QualityConfig qualityConfig = qualityConfigLoader.getConfig();
        if (qualityConfig == null) {
            return false;
        }

        // 模糊度阈值
        config.setBlurnessValue(qualityConfig.getBlur());
        // 最小光照阈值
        config.setBrightnessValue(qualityConfig.getMinIllum());
        // 最大光照阈值
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum());
        // 左眼遮挡阈值
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
        // 右眼遮挡阈值
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
        // 鼻子遮挡阈值
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
        // 嘴巴遮挡阈值
        config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
        // 左脸颊遮挡阈值
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
        // 右脸颊遮挡阈值
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
        // 下巴遮挡阈值
        config.setOcclusionChinValue(qualityConfig.getChinOcclusion());
        // 头部姿态角度
        config.setHeadPitchValue(qualityConfig.getPitch());
        config.setHeadYawValue(qualityConfig.getYaw());
        config.setHeadRollValue(qualityConfig.getRoll());
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.6f);
        // 睁闭眼阈值
        config.setEyeClosedValue(0.7f);
        // 最多通过图片数
        config.setCacheImageNum(3);
        // 活体动作：眨眼
        List<LivenessTypeEnum> list = new ArrayList<>();
        list.add(LivenessTypeEnum.Eye);
        config.setLivenessTypeList(list);
        // 设置活体动作随机顺序
        config.setLivenessRandom(true);
        // 设置提示音开关
        config.setSound(true);
        // 原图缩放系数
        config.setScale(1);
        // 抠图高
        config.setCropHeight(640);
        // 抠图宽
        config.setCropWidth(480);
        // 人脸框放大比例
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);
        // 检测超时时间（毫秒）
        config.setTimeDetectModule(15000L);
        // 人脸追踪过远采集阈值
        config.setFaceFarRatio(0.4f);
        // 人脸追踪过近采集阈值
        config.setFaceClosedRatio(1f);
        // The edited config is set back on the SDK manager so the SDK uses these values.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    public static void initFaceSdk(Activity activity) {
        // With no quality config loaded, the SDK is not initialized at all.
        if (!initFaceConfig(activity)) {
            return;
        }
        // The application's base context is passed, not the activity; FaceInitListener receives
        // the result of initialization.
        FaceSDKManager.getInstance().initialize(MyApplication.getInstance().getBaseContext(), "YOUR_FACE_LICENSE_ID", "idl-license.face-android", new FaceInitListener());
    }

    // Names the callers use for the members above.
    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static UserBean getUser() {
        return getCurrentUser();
    }

    public static String getUserId() {
        return getCurrentUserId();
    }

    public static String getStudentId() {
        // getStudentId and getXueYuanId return the same user id as getUserId.
        return getCurrentUserId();
    }

    public static String getXueYuanId() {
        return getCurrentUserId();
    }

    public static String getPhone() {
        return getCurrentUserPhone();
    }

    public static boolean isDebug() {
        // Always false, because isDevEnvironment is constant.
        return isDevEnvironment();
    }

    /**
     * No field of the user data grants access to every course, so only a bought product
     * (isBuy) opens its content.
     */
    public static boolean hasFullAccess() {
        return false;
    }

    /**
     * No field of the user data marks a test account, so every user pays the real price.
     */
    public static boolean isTestAccount() {
        return false;
    }

    public static void toLogin(Activity activity, boolean isFinish) {
        openPasswordLogin(activity, isFinish);
    }

    public static void showBigImage(Activity activity, String url) {
        // showBigImage and showPicture both open the same single-image preview.
        previewImage(activity, url);
    }

    public static void showPicture(Activity activity, String url) {
        previewImage(activity, url);
    }
}
