/*
 * Shows hot-news article categories as swipeable tabs, one page per category. initView sets the
 * title, finds the tab bar and pager, and asks the presenter for categories with an empty string
 * argument. setArticleCategoryList, the contract's view callback, turns each category into a child
 * fragment keyed by its id and a tab title. It then attaches the adapter to the pager and binds
 * the tab bar to it.
 */
package com.pelralia.educationproject.mvp.home.activity;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.ArticleCategoryBean;
import com.pelralia.educationproject.mvp.contract.ArticleCategoryContract;
import com.pelralia.educationproject.mvp.presenter.CourseListPresenter;
import com.pelralia.educationproject.mvp.home.fragment.ArticleCategoryChildFragment;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

//热点资讯
public class ArticleCategoryListActivity extends BaseMvpActivity<CourseListPresenter> implements ArticleCategoryContract.ArticleCategoryView {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void initView() {
        initTitle(R.string.activity_title__hot_info);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewPager);
        mPresenter.loadArticleCategories(true, "");
    }

    @Override
    public void setArticleCategoryList(List<ArticleCategoryBean> articleCategoryList) {
        // An empty or null list returns early, so the pager keeps no adapter and no tabs are
        // shown.
        if (articleCategoryList == null || articleCategoryList.size() == 0) return;
        List<BaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ArticleCategoryBean categoryBean : articleCategoryList) {
            fragments.add(ArticleCategoryChildFragment.newInstance(categoryBean.getId()));
            // The cast picks the Object overload of StringUtils.valueOf; titles stay index-aligned
            // with fragments.
            titles.add(StringUtils.valueOf((Object) categoryBean.getItemName()));
        }
        DefaultViewPagerAdapter viewPagerAdapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // With 3 categories the tabs share the width equally; with 6 they are sized to their
        // titles instead.
        if (titles.size() >= 5) {
            //tab不少于5个时使用这个方法
            tabLayout.setTabSpaceEqual(false);
        } else {
            //tab少于5个时使用这个方法
            tabLayout.setTabSpaceEqual(true);
        }
        tabLayout.setSnapOnTabClick(true);
        // This binding runs after setAdapter because the tab bar builds its tabs from the pager's
        // adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_category_layout;
    }
}
