package com.pelralia.educationproject;

import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.mvp.others.activity.GuideActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.ToastUtil;
import com.xinminshi.education.R;

import common.log.util.LogUtils;

/**
 * Routes the user at launch. On first use the user goes to the guide. A logged-in user whose login
 * has expired sees a toast, is logged out and is sent to password login. Everyone else goes to the
 * main screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        LogUtils.d("getPackageName===="+getPackageName());
        if (UserUtils.isFirstUse()) {
            gotoActivity(GuideActivity.class, true);
        } else {
            //判断用户是否登录，如果已经登录，则判断登录是否失效
            if (UserUtils.isLoggedIn() && UserUtils.isLoginExpired()) {
                ToastUtil.show(mContext, "登录已经失效,请重新登陆!");
                // Logout happens before the login screen opens, so the expired session is cleared
                // first.
                UserUtils.logout();
                //已经登录，但是登录失效，则提示用户登录失效且跳转到登录页
                UserUtils.openPasswordLogin(this, true);
            } else {
                // Both logged-in users with a valid login and users who are not logged in at all
                // reach this branch.
                gotoActivity(MainActivity.class, true);
            }
        }
    }

    private void placeholder() {//方法占位
    }

    private void gotoPaperExam() {
        PaperDataBean paperDataBean = new PaperDataBean();
        paperDataBean.setSubjectDetailId("");
        paperDataBean.setFrom("EXAM");
        paperDataBean.setPaperType(3);
        paperDataBean.setShowType(3);
        paperDataBean.setPaperId("");
        paperDataBean.setContinue(false);
        PaperDetailActivity.come(mContext, paperDataBean);
    }
}
