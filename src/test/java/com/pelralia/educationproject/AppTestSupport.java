package com.pelralia.educationproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelralia.educationproject.api.ApiClient;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.utils.CacheManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Drives the real app under Robolectric against the backend stand-in (stubs/backend).
 * Call {@link #freshInstall()} first in each test: it starts the stand-in once (per Robolectric
 * sandbox), points the app at it (system property education.baseUrl) and puts both the stand-in's
 * data and the app's stored state back to a fresh install. Then launch a screen, act on its views,
 * and follow the activities it starts with {@link #next(long)}. Rx work runs on io threads: use
 * {@link #waitFor(BooleanSupplier, long)}, which lets time pass on the main looper while it waits.
 */
public final class AppTestSupport {

    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    private AppTestSupport() {
    }

    /** Starts the stand-in if needed and points the app at it; returns the API base URL. */
    public static String backend() {
        String url = Backend.start();
        System.setProperty("education.baseUrl", url);
        System.setProperty("polyv.videoService", Backend.host() + "/polyv/"); // the Polyv VOD stand-in reads video lengths there
        return url;
    }

    /**
     * A fresh install: stand-in data as shipped, no stored user, first use, and the app's
     * singletons rebuilt for this test's Application.
     */
    public static void freshInstall() {
        backend();
        Backend.reset();
        controllers.clear();
        clearStatic(CacheManager.class, "instance");
        clearStatic(ApiClient.class, "instance");
        clearStatic(com.pelralia.educationproject.utils.RxBus.class, "instance"); // a new process: screens left by an earlier test hear nothing
        com.alipay.sdk.app.PayTask.setTestPaid(false);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop intents left from an earlier test
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void clearStatic(Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- time and threads ----

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets this much time pass (main looper clock and real time, for io threads). */
    public static void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Waits (letting time pass) until the condition holds; false on timeout. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    // ---- activities ----

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName(), true, AppTestSupport.class.getClassLoader());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(app(), cls));
    }

    /** Launches the manifest's launcher activity (SplashActivity) as the home screen does. */
    public static Activity launchApp() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) {
            intent = new Intent(app(), SplashActivity.class);
        }
        return launch(intent);
    }

    /** The next activity some screen started, launched; null when none is started in time. */
    public static Activity next(long timeoutMillis) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null, timeoutMillis);
        return started[0] == null ? null : launch(started[0]);
    }

    /** The controller of a screen launched here: pause it while another covers it, resume it on return. */
    public static ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalArgumentException("not launched here: " + activity);
    }

    /** Closes the screens launched here, newest first: their app-wide RxBus subscriptions go with them (call after a test). */
    public static void closeAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // paused or finished already
            }
        }
        controllers.clear();
    }

    /** The class name of the next started activity without launching it (null when none). */
    public static String peekNext() {
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // ---- views ----

    /** The first shown view whose text equals {@code text}, in the activity or a shown dialog. */
    public static View findByText(Activity activity, String text) {
        for (View root : roots(activity)) {
            View v = findByText(root, text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public static View findByText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findByText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The first shown view with this id (pagers hold several pages with the same ids). */
    public static View findShownById(Activity activity, int id) {
        for (View root : roots(activity)) {
            View v = findShownById(root, id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View findShownById(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findShownById(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits out the reload that a refresh list's autoRefresh starts after its first load (the
     * animation, then the request), so that a tap lands on the rows that stay.
     */
    public static void settle(Activity activity) {
        pass(1000);
        if (!waitFor(() -> !refreshing(activity.getWindow().getDecorView()), 5000)) {
            throw new AssertionError("the list is still refreshing");
        }
    }

    private static boolean refreshing(View v) {
        if (v instanceof SmartRefreshLayout && ((SmartRefreshLayout) v).getState() != RefreshState.None) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (refreshing(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The code the stand-in sent to this phone, once the app has had the reply (its toast shown). */
    public static String sentCode(String phone) {
        String sent = app().getString(com.xinminshi.education.R.string.get_phone_code_success);
        if (!waitFor(() -> Backend.smsCode(phone) != null && sent.equals(latestToast()), 10000)) {
            throw new AssertionError("no code sent to " + phone);
        }
        return Backend.smsCode(phone);
    }

    /** The texts shown on the screen: the activity's, then those of its shown dialogs. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View root : roots(activity)) {
            collectTexts(root, out);
        }
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        // off-screen pages of a pager are "shown" too: only what lies on the screen counts
        if (!v.isShown() || (!(v instanceof WebView) && !v.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        if (v instanceof WebView) {
            // Robolectric draws no web page: the page's text stands in for it
            ShadowWebView.LoadDataWithBaseURL html = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            String t = html != null ? html.data.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim()
                    : shadowOf((WebView) v).getLastLoadedUrl();
            if (t != null && !t.isEmpty()) {
                out.add(t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }

    /** The activity's window and the dialogs shown over it. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog d : shownDialogs(activity)) {
            roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    /** Dialogs showing now (over any screen). */
    public static List<Dialog> shownDialogs() {
        return shownDialogs(null);
    }

    /** Dialogs showing over this activity (all showing dialogs when null). */
    public static List<Dialog> shownDialogs(Activity activity) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && (activity == null || activityOf(d.getContext()) == activity)) {
                out.add(d);
            }
        }
        return out;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the activity (and its shown dialogs over it) into a PNG; needs native graphics. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth());
        int h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog d : shownDialogs(activity)) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- login ----

    /**
     * Logs a data-file user in the way the login screen's success does: the user the stand-in's
     * real login answers is stored under key_user with key_last_login_time, and key_first_use is
     * false (the guide was passed). loginTime lets a test store an older login.
     */
    public static UserBean storeLogin(String phone, String password, long loginTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("PassWord", password);
        map.put("type", 2);
        String reply = ApiClient.getInstance().getApiService()
                .studentLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)))
                .blockingFirst();
        UserBean user = new BasePresenter<>(null).dealwithResult(reply, UserBean.class);
        if (user == null) {
            throw new IllegalStateException("login refused: " + reply);
        }
        CacheManager.getInstance().put("key_user", user);
        CacheManager.getInstance().putLong("key_last_login_time", loginTime);
        CacheManager.getInstance().put("key_first_use", false);
        return user;
    }

    public static UserBean storeLogin(String phone, String password) {
        return storeLogin(phone, password, System.currentTimeMillis());
    }
}
