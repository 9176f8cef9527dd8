/*
 * Shows a two-pane course catalogue: a left list of top-level categories and a right list of the
 * second-level entries of the selected one. The presenter loads the categories on lazy init and
 * hands them to setDatas, which copies them into categories and selects the first. The click
 * listeners in this package read categories, leftAdapter and rightAdapter directly to switch panes
 * and to open search.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.log.util.LogUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.pelralia.educationproject.adapter.TabCourseLeftAdapter;
import com.pelralia.educationproject.adapter.TabCourseRightAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.contract.CategoryContract;
import com.pelralia.educationproject.payment.CourseCategoryPresenter;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程
 */
public class TabCourseFragment extends BaseRefreshFragment<CourseCategoryPresenter> implements CategoryContract.View2 {

    private RecyclerView leftRecyclerView;

    /**
     * Holds a copy of the last non-empty loaded list; its positions match the left adapter's rows,
     * and getSecondLevelList relies on that.
     */
    List<CourseCategoryBean> categories = new ArrayList<>();
    TabCourseLeftAdapter leftAdapter;
    TabCourseRightAdapter rightAdapter;

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_course_layout;
    }

    @Override
    public void doHttpForRefresh(boolean clearData, boolean showView) {
        // Both flags are ignored, and the presenter is always asked for a fresh load.
        mPresenter.onRefresh(true);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        LogUtils.d(TabCourseFragment.class.getName() + "=======initImmersionBar");
        ImmersionBar.with(this)
                .statusBarColor(R.color.themeColor)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh and load-more are both off, so the data arrives only through lazyInit.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        leftRecyclerView = findViewById(R.id.rv_left);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        leftAdapter = (new TabCourseLeftAdapter());
        leftRecyclerView.setAdapter(leftAdapter);

        rightAdapter = new TabCourseRightAdapter();
        recyclerView.setAdapter(rightAdapter);

        findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this));

        leftAdapter.setOnItemClickListener(new TabCourseItemClickListener(this));
        rightAdapter.setOnCourseSelectListener(new CourseSearchCallback(this));
    }

    @Override
    public void lazyInit() {
        // isInitData turns true only after a successful non-empty load, so a failed or empty
        // result is tried again the next time lazyInit runs.
        if (!isInitData) {
            mPresenter.onRefresh(true);
        }
    }

    @Override
    public void setDatas(boolean isSuccess, List<CourseCategoryBean> list) {
        // A failure, or a null or empty list, leaves both panes showing what they already had.
        if (isSuccess && list != null && list.size() != 0) {
            categories.clear();
            categories.addAll(list);
            isInitData = true;

            leftAdapter.setNewDataWithSelection(list, 0);
            rightAdapter.setNewData(getSecondLevelList(0));
        }
    }

    /**
     * Throws if position is outside categories; for example, position 3 fails when only three
     * categories were loaded.
     */
    final List<CourseCategoryBean.SecondLevelBean> getSecondLevelList(int position) {
        return categories.get(position).getProjectList();
    }

    @Override
    protected CourseCategoryPresenter createPresenter() {
        return new CourseCategoryPresenter(this);
    }
}
