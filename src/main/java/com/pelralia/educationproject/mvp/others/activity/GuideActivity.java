/*
 * Shows the onboarding pages: one GuideFragment per entry in the guidePicArrays resource, paged in
 * a ViewPager. Below the pages is a row of indicator dots plus a separate selected dot driven by
 * listeners. At start it asks the presenter for system info (Key "2", HTML), and
 * setSystemInfoByKey shows that content once in an ActivityDialog. A GuideShowPopupTask is posted
 * on the dot container to run after five seconds and is removed in onDestroy. getPermission
 * requests storage and phone-state permissions and reports each result to GuidePermissionConsumer.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.Manifest;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.adapter.GuideAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.base.BaseUIFragment;
import com.pelralia.educationproject.login.contract.SystemInfoContract;
import com.pelralia.educationproject.login.presenter.SystemInfoPresenterImpl;
import com.pelralia.educationproject.mvp.others.fragment.GuideFragment;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ActivityDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideActivity extends BaseMvpActivity<SystemInfoPresenterImpl> implements SystemInfoContract.SystemInfoView {

    private ViewPager viewPager;
    View selectCircle;
    LinearLayout circleContainer;
    int pageIndex;
    ActivityDialog tipDialog;

    /**
     * 0 until the tip dialog has been shown, then 1, so setSystemInfoByKey displays content at
     * most once.
     */
    int tipShown = 0;

    private Runnable showPopupTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    public void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new GuidePermissionConsumer(this));
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        selectCircle = findViewById(R.id.iv_select_circle);
        selectCircle.setSelected(true);
        circleContainer = (LinearLayout) findViewById(R.id.ll_line_content);
        List<BaseUIFragment> fragments = new ArrayList<>();
        // Only the array's length is used here: it fixes both the page count and the number of
        // indicator dots.
        int[] guidePic = getResources().getIntArray(R.array.guidePicArrays);
        for (int i = 0; i < guidePic.length; i++) {
            fragments.add(GuideFragment.newInstance(i));
        }
        GuideAdapter adapter = new GuideAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        initIndicatorCircles(guidePic);
        tipDialog = new ActivityDialog(mContext);
        requestGuideInfo();
        showPopupTask = new GuideShowPopupTask(this);
        // Posted on a view so onDestroy can cancel it with removeCallbacks on that same view.
        circleContainer.postDelayed(showPopupTask, 5000L);
    }

    @Override
    public void setSystemInfoByKey(String info) {
        // Both checks must pass; an open dialog or an earlier showing (tipShown 1) causes later
        // info to be ignored.
        if (!tipDialog.isShowing() && tipShown == 0) {
            tipDialog.setContent(info).show();
            tipShown = 1;
        }
    }

    private void requestGuideInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("Key", "2");
        paramsMap.put("IsHtml", "1");
        String tip = new com.google.gson.Gson().toJson(paramsMap);
        mPresenter.loadSystemInfo(true, tip);
    }

    @Override
    protected SystemInfoPresenterImpl createPresenter() {
        return new SystemInfoPresenterImpl(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending task before teardown stops the delayed popup from running after the
        // activity is gone. The null checks cover onDestroy running before initView has set either
        // field.
        if (circleContainer != null && showPopupTask != null) {
            circleContainer.removeCallbacks(showPopupTask);
        }
        super.onDestroy();
    }

    private void initIndicatorCircles(int[] guidePic) {
        for (int i = 0; i < guidePic.length; i++) {
            View view = new View(mContext);
            // The dot dimension is used as both width and height.
            int radius = (int) getResources().getDimension(R.dimen.guide_circle_radius);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(radius, radius);
            // Every dot except the last gets a 5dp right margin, so n dots have n-1 gaps; e.g. 3
            // pages give two gaps.
            if (i != guidePic.length - 1) {
                lp.rightMargin = StringUtils.dp2px(mContext, 5f);
            }
            view.setLayoutParams(lp);
            view.setBackgroundResource(R.drawable.guide_circle_shape);
            circleContainer.addView(view);
        }
        ViewTreeObserver viewTreeObserver = circleContainer.getViewTreeObserver();
        // View positions may not be final before the first layout pass; the listener registered
        // here runs on each global layout.
        viewTreeObserver.addOnGlobalLayoutListener(new GuideLayoutListener(this));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) selectCircle.getLayoutParams();
        // Aligns the selected dot with the container's x position as known at this moment.
        params.leftMargin = (int) circleContainer.getX();
        selectCircle.setLayoutParams(params);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
    }
}
