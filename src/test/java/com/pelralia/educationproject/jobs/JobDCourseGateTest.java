package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.CourseScreens.*;
import static org.junit.Assert.*;

import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gates in front of every D job: a course not bought shows the pay tips (recorded lessons)
 * or the not-bought tips (other lessons) and opens nothing; a guest is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDCourseGateTest {

    @After
    public void tearDown() {
        closeScreens();
    }

    @Test
    public void unboughtCourseShowsThePayTips() {
        loggedIn("13800000001");
        FirstProductDetailActivity detail = openCatalog("C103", "1.1 项目组织（录播）");
        clickCourse(detail, "1.1 项目组织（录播）");
        assertNotNull(findByText(detail, "温馨提示"));
        assertNotNull(findByText(detail, "购买该课程后即可观看全部视频"));
        assertNotNull(findByText(detail, "立即购买"));
        assertNull(peekNext());

        pass(1100);
        clickCourse(detail, "1.3 进度管理（直播）");
        assertNotNull(findByText(detail, "未购买该课程,请先购买!"));
        assertNull(peekNext());
    }

    @Test
    public void guestIsSentToLogIn() {
        loggedIn(null);
        FirstProductDetailActivity detail = openCatalog("C101", "1.2 等值计算（录播）");
        clickCourse(detail, "1.2 等值计算（录播）");
        assertEquals(PasswordLoginActivity.class.getName(), peekNext());
    }
}
