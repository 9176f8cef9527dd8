/*
 * Message center: four segmented tabs, each a MyMsgFragment, with an unread-count badge above each
 * tab and a banner that asks the user to turn on notifications. initView builds the pager and tab
 * bar, links them with two MyMsgTabListener instances, then requests unread counts.
 * getUnReadNumSuccess updates the badges, and the public refresh method requests the counts again.
 * onResume checks notification permission each time the screen returns, so a change made in system
 * settings shows at once.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.contract2.MessageContract;
import com.pelralia.educationproject.presenter.MsgPresenter;
import com.pelralia.educationproject.mvp.mine.fragment.MyMsgFragment;
import com.pelralia.educationproject.utils.NotificationUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心
 */
public class MyMsgActivity extends BaseMvpActivity<MsgPresenter> implements MessageContract.View2 {

    ViewPager viewPager;
    SegmentTabLayout segmentTabLayout;
    /**
     * Tab order sets the fragment indices 0 to 3 and the badge order: activity, coupon, course,
     * update.
     */
    private String[] tabTitles = {"活动", "优惠券", "开课", "更新"};
    private List<BaseFragment> fragments;

    /**
     * Each badge belongs to the tab at the same position: tv_dot1 to tv_dot4.
     */
    private TextView dotActivity, dotCoupon, dotCourse, dotEdition;

    private View tipView;
    private TextView openButton;
    private ImageView closeButton;

    /**
     * 请求未读消息数
     */
    private void loadUnreadCount() {
        Map<String, Object> params = new HashMap<>();
        // The request asks for counts with IsRead set to 2 for the current user.
        params.put("IsRead", 2);
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        String json = new com.google.gson.Gson().toJson(params);
        mPresenter.onUpdateResult(json);
    }

    @Override
    public void updateSuccess() {

    }

    /**
     * Starts the screen with no extras; initView reads nothing from the Intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showRefreshLoading(boolean isShowLoadingDialog) {

    }

    @Override
    public void getUnReadNumSuccess(MyMsgBean myMsgBean) {
        // A count above zero is shown as its number, for example 3 shows "3". Zero or less hides
        // that badge. myMsgBean must not be null.
        if (myMsgBean.getAPPActivity() > 0) {
            dotActivity.setText(myMsgBean.getAPPActivity() + "");
            dotActivity.setVisibility(View.VISIBLE);
        } else {
            dotActivity.setVisibility(View.GONE);
        }

        if (myMsgBean.getAPPCoupon() > 0) {
            dotCoupon.setText(myMsgBean.getAPPCoupon() + "");
            dotCoupon.setVisibility(View.VISIBLE);
        } else {
            dotCoupon.setVisibility(View.GONE);
        }

        if (myMsgBean.getAPPCourse() > 0) {
            dotCourse.setText(myMsgBean.getAPPCourse() + "");
            dotCourse.setVisibility(View.VISIBLE);
        } else {
            dotCourse.setVisibility(View.GONE);
        }

        if (myMsgBean.getAPPEdition() > 0) {
            dotEdition.setText(myMsgBean.getAPPEdition() + "");
            dotEdition.setVisibility(View.VISIBLE);
        } else {
            dotEdition.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDataList(boolean isRefresh, List myMsgBeans) {

    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }

    @Override
    protected void initView() {
        initTitle("消息中心");
        viewPager = findViewById(R.id.vp);
        segmentTabLayout = findViewById(R.id.tab);
        dotActivity = findViewById(R.id.tv_dot1);
        dotCoupon = findViewById(R.id.tv_dot2);
        dotCourse = findViewById(R.id.tv_dot3);
        dotEdition = findViewById(R.id.tv_dot4);

        tipView = findViewById(R.id.view_tip);
        openButton = findViewById(R.id.tv_open);
        closeButton = findViewById(R.id.iv_close);
        List<String> list = Arrays.asList(tabTitles);
        fragments = new ArrayList<>();

        // Each fragment gets its tab position, 0 to 3, matching tabTitles.
        fragments.add(MyMsgFragment.newInstance(0));
        fragments.add(MyMsgFragment.newInstance(1));
        fragments.add(MyMsgFragment.newInstance(2));
        fragments.add(MyMsgFragment.newInstance(3));

        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(),fragments,list);
        viewPager.setAdapter(adapter);
        // All four pages stay in memory, so switching tabs does not reload them.
        viewPager.setOffscreenPageLimit(list.size());
        segmentTabLayout.setTabData(tabTitles);
        // Separate listener instances handle tab taps and page swipes; they share state only
        // through this activity.
        segmentTabLayout.setOnTabSelectListener(new MyMsgTabListener(this));
        viewPager.addOnPageChangeListener(new MyMsgTabListener(this));
        viewPager.setCurrentItem(0);
        // Both buttons are routed to this activity's onClick.
        openButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        loadUnreadCount();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the banner follows the current system setting.
        if (NotificationUtils.isNotificationEnabled(this)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    /**
     * Lets other code request the unread counts again.
     */
    public void refresh() {
        loadUnreadCount();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views before the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                // Hides the banner only until the next onResume, which shows it again if
                // notifications are still off.
                tipView.setVisibility(View.GONE);
                break;
            case R.id.tv_open:
                NotificationUtils.openNotificationSettings(this);
                break;
        }
    }
}
