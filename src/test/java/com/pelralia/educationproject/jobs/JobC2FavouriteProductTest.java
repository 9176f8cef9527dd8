package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job C2: favourite a product from its detail and take it back; the stand-in keeps the favourite
 * and the button follows. A guest's tap on 收藏 opens the login screen and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class JobC2FavouriteProductTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        // the screens subscribe to the app-wide RxBus: close them before the next test
        closeAll();
    }

    static boolean favourite(String student, String productId) {
        return favourite(student, 1, productId);
    }

    /** Whether the student (any, when null) keeps this favourite (type 1 product, 2 teacher) on the server. */
    static boolean favourite(String student, int type, String objId) {
        for (JsonElement e : Backend.snapshot().getAsJsonArray("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if ((student == null || f.get("StudentId").getAsString().equals(student)) && f.get("FavoriteType").getAsInt() == type
                    && f.get("FavoriteObjId").getAsString().equals(objId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void favouriteAndUnfavourite() {
        storeLogin("13800000001", "study123");
        FirstProductDetailActivity detail = JobC1ProductDetailTest.openDetail("C101");
        View like = detail.findViewById(R.id.btn_like);
        assertFalse(like.isSelected());

        like.performClick();
        assertTrue(waitFor(() -> favourite("1001", "C101") && like.isSelected(), 5000));
        assertEquals("收藏成功", latestToast());

        like.performClick();
        assertTrue(waitFor(() -> !favourite("1001", "C101") && !like.isSelected(), 5000));
        assertEquals("已取消收藏", latestToast());
    }

    @Test
    public void alreadyFavouredProductShowsSelected() {
        storeLogin("13800000001", "study123");
        // C103 is among 1001's favourites in the data
        FirstProductDetailActivity detail = JobC1ProductDetailTest.openDetail("C103");
        assertTrue(detail.findViewById(R.id.btn_like).isSelected());
    }

    @Test
    public void guestIsSentToLogin() {
        FirstProductDetailActivity detail = JobC1ProductDetailTest.openDetail("C101");
        detail.findViewById(R.id.btn_like).performClick();
        idle();
        assertTrue(next(2000) instanceof PasswordLoginActivity);
        pass(300);
        assertFalse(detail.findViewById(R.id.btn_like).isSelected());
        assertFalse(favourite(null, "C101"));
    }
}
