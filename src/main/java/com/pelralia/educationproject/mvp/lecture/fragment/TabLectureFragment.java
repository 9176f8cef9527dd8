/*
 * Lecture tab page that loads its content through the presenter and shows it with a
 * TabLectureAdapter. lazyInit requests data only while isInitData is false. showTabLectures sets
 * the flag on a non-empty result, installs a new adapter and reapplies the bar style: transparent
 * bars once data is present, theme-coloured bars before. onPause and onResume stop and start the
 * adapter's banner.
 */
package com.pelralia.educationproject.mvp.lecture.fragment;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.pelralia.educationproject.adapter.TabLectureAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.TabLectureEnty;
import com.pelralia.educationproject.lecturepresenter.TabLecturePresenter;
import com.pelralia.educationproject.lectureview.TabLectureContract;
import com.xinminshi.education.R;

import java.util.List;

public class TabLectureFragment extends BaseRefreshFragment<TabLecturePresenter> implements TabLectureContract.View2 {

    /**
     * Null until the first non-empty result arrives, which is why onPause and onResume check it.
     */
    private TabLectureAdapter adapter;

    /**
     * 获取焦点
     */
    private void requestFocusView() {
        View view = findViewById(R.id.focus_view);
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }


    @Override
    public void showTabLectures(List<TabLectureEnty> list) {
        finishRefresh();
        // An empty or null result keeps the previous adapter and leaves isInitData unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        isInitData = true;
        // Each result replaces the adapter instead of updating the old one.
        adapter = new TabLectureAdapter(list);
        recyclerView.setAdapter(adapter);
        // Reapplied here because the bar style depends on isInitData, which has just become true.
        initImmersionBar();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void doHttpForRefresh(boolean isRefresh, boolean showProgress) {
        // Both arguments are ignored; a pull to refresh always repeats the same request.
        mPresenter.loadTabLectures(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void initImmersionBar() {
        common.log.util.LogUtils.d(TabLectureFragment.class.getName() + "=======initImmersionBar");
        // Before data loads the bars use the theme colour with keyboard handling on; afterwards
        // both bars are transparent.
        if (isInitData)
            ImmersionBar.with(this)
                    .statusBarColorTransformEnable(false)
                    .keyboardEnable(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.transparent)
                    .init();
        else
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.themeColor)
                    .statusBarColor(R.color.themeColor)
                    .keyboardEnable(true).init();
    }

    @Override
    public void initView() {
        super.initView();
        // Paging is off because one request returns the whole page.
        setEnableLoadMore(false);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_lecture_layout;
    }

    @Override
    public void lazyInit() {
        // A page that has already loaded is not requested again when it becomes visible.
        if (!isInitData) {
            mPresenter.loadTabLectures(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner runs only while the fragment is resumed, matching the stop in onPause.
        if (adapter != null)
            adapter.startBanner();
    }

    @Override
    public void showLoading() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected TabLecturePresenter createPresenter() {
        return new TabLecturePresenter(this);
    }
}
