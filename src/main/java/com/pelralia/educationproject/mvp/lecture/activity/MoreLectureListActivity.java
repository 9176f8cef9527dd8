/*
 * Lists lecturers on one tab per product nature, filtered by a category chosen in a dialog.
 * initView asks the presenter for categories. setLectureCategory builds one
 * MoreLectureListFragment and tab per product nature, and setLectureCategoryList fills the dialog
 * and picks a default category. Whenever the tab or category changes, publishCategoryEvent posts a
 * CategoryEvent on RxBus holding the selected tab position, categoryId and that tab's item id.
 * Each fragment acts only on events for its own position. categoryId is package-visible because
 * CategorySelectListener writes it directly.
 */
package com.pelralia.educationproject.mvp.lecture.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.bean.LectureCategoryBean;
import com.pelralia.educationproject.lecturepresenter.LectureCategoryPresenter;
import com.pelralia.educationproject.lectureview.LectureCategoryContract;
import com.pelralia.educationproject.mvp.lecture.fragment.MoreLectureListFragment;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.CategoryDialog;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

//更多讲师列表
public class MoreLectureListActivity extends BaseMvpActivity<LectureCategoryPresenter> implements LectureCategoryContract.View2 {
    /**
     * Mirrors the list behind the tabs, so tab i maps to productNatures.get(i).
     */
    private List<CourseCategoryRightBean.ProductNaturesBean> productNatures = new ArrayList<>();
    private List<BaseFragment> fragments;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    String categoryId;
    private CategoryDialog categoryDialog;

    /**
     * Returns null for a position outside the list, for example -1 from getSelectedTabPosition
     * when no tab exists yet.
     */
    private String getItemId2(int position) {
        if (position < 0 || position >= productNatures.size()) {
            return null;
        }
        return productNatures.get(position).getItemId();
    }

    //初始化fragment和tab
    private void setupTabs(List<CourseCategoryRightBean.ProductNaturesBean> list) {
        // A null or empty list leaves any existing tabs and adapter untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        productNatures.clear();
        productNatures.addAll(list);
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        BaseFragment fragment;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Tab index i becomes the fragment's position, which is what CategoryEvent positions
            // are matched against.
            fragment = MoreLectureListFragment.newInstance(i);
            fragments.add(fragment);
            // Concatenation turns a null name into the text "null" instead of failing.
            titles.add(list.get(i).getItemName() + "");
        }
        DefaultViewPagerAdapter pagerAdapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page's fragment alive off screen, along with
        // its subscription and loaded data.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reposts on each selection so the newly shown page receives an event carrying its
                // own position and item id.
                MoreLectureListActivity.this.publishCategoryEvent();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initView() {
        initTitle(R.string.activity_title__more_lecture);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // May be null; setLectureCategoryList then falls back to the first category.
        categoryId = getIntent().getStringExtra("categoryId");
        categoryDialog = new CategoryDialog(mContext);
        categoryDialog.setOnCategorySelectedListener(new CategorySelectListener(this));
        // The view callbacks below use viewPager, tabLayout and categoryDialog, so these are set
        // first.
        mPresenter.loadLectureCategory(true, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_lecture_list_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right: {
                // Prevents showing the dialog a second time while it is open.
                if (categoryDialog.isShowing()) {
                    return;
                }
                categoryDialog.show();
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setLectureCategory(boolean isInitData, CourseCategoryRightBean bean) {
        if (bean != null) {
            setupTabs(bean.getProductNatures());
        }
    }

    @Override
    public void setLectureCategoryList(boolean isInitData, List<LectureCategoryBean> list) {
        if (list == null) {
            return;
        }
        // A category passed in the intent wins; the first item is only the default.
        if (categoryId == null && list.size() > 0) {
            categoryId = list.get(0).getId();
        }
        categoryDialog.setData(categoryId, list);
        // If the tabs are not built yet, the selected position is -1, so the event matches no
        // fragment.
        publishCategoryEvent();
    }

    @Override
    protected LectureCategoryPresenter createPresenter() {
        return new LectureCategoryPresenter(this);
    }

    /**
     * The position and item id both come from the currently selected tab, so they always describe
     * the same page.
     */
    final void publishCategoryEvent() {
        RxBus.getDefault().post(new MoreLectureListFragment.CategoryEvent(tabLayout.getSelectedTabPosition(), categoryId, getItemId2(tabLayout.getSelectedTabPosition())));
    }

}
