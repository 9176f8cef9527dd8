package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.pelralia.educationproject.mvp.product.activity.BaseProductDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.widget.ShareDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Job C3: share a product's poster. 分享 asks the stand-in for the poster, loads it into the hidden
 * share view, renders it and offers QQ / 微信 in the ShareDialog. Without WeChat installed the app
 * says so; with QQ installed the share goes to Umeng, whose stand-in reports the failure a device
 * without the share apps gives.
 */
@RunWith(RobolectricTestRunner.class)
public class JobC3SharePosterTest {

    private FirstProductDetailActivity detail;

    @Before
    public void setUp() {
        freshInstall();
        storeLogin("13800000001", "study123");
        detail = JobC1ProductDetailTest.openDetail("C101");
    }

    @After
    public void tearDown() {
        // the screens subscribe to the app-wide RxBus: close them before the next test
        closeAll();
    }

    private ShareDialog openShareDialog() {
        detail.findViewById(R.id.btn_share).performClick();
        assertTrue("share sheet shown", waitFor(() -> shareDialog() != null, 15000));
        ImageView poster = detail.findViewById(R.id.iv_share_view);
        assertNotNull("the poster was loaded", poster.getDrawable());
        return shareDialog();
    }

    private ShareDialog shareDialog() {
        for (Dialog d : shownDialogs(detail)) {
            if (d instanceof ShareDialog) {
                return (ShareDialog) d;
            }
        }
        return null;
    }

    @Test
    public void withoutWechatTheAppSaysSo() {
        ShareDialog sheet = openShareDialog();
        findByText(sheet.getWindow().getDecorView(), "微信").performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals("亲,您还没安装微信呢!", latestToast());

        // the poster is kept: a second share opens the sheet at once
        detail.findViewById(R.id.btn_share).performClick();
        idle();
        assertNotNull(shareDialog());
    }

    @Test
    public void withQqTheShareGoesToUmeng() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app().getPackageManager()).installPackage(qq);
        List<String> reported = new ArrayList<>();
        Field field = BaseProductDetailActivity.class.getDeclaredField("shareListener");
        field.setAccessible(true);
        UMShareListener app = (UMShareListener) field.get(detail);
        field.set(detail, new UMShareListener() {
            public void onStart(SHARE_MEDIA p) { reported.add("start " + p); app.onStart(p); }
            public void onResult(SHARE_MEDIA p) { reported.add("result " + p); app.onResult(p); }
            public void onError(SHARE_MEDIA p, Throwable t) { reported.add("error " + p); app.onError(p, t); }
            public void onCancel(SHARE_MEDIA p) { reported.add("cancel " + p); app.onCancel(p); }
        });

        ShareDialog sheet = openShareDialog();
        findByText(sheet.getWindow().getDecorView(), "QQ").performClick();
        idle();
        assertEquals(List.of("start QQ", "error QQ"), reported);
        assertFalse(sheet.isShowing());
    }
}
