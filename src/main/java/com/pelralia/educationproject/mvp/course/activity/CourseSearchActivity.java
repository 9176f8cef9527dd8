/*
 * Shows a filtered, paged product list for a course search. The launching intent supplies the
 * project codes, the search name and optionally the category list; setupCategoryView is reached
 * from initView or from the setDatas callback. It fills the indicator, installs the filter and
 * item listeners, and sends the first query through doHttpForRefresh. Query state lives in fields,
 * together with the inherited PAGE_NO and PAGE_SIZE. setProductList reads the same PAGE_NO to
 * decide whether to replace or append rows and whether more pages may load.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.pelralia.educationproject.adapter.CourseSearchAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract.CourseCategoryContract;
import com.pelralia.educationproject.payment.CoursePresenter;
import com.pelralia.educationproject.mvp.others.activity.SearchContentActivity;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.EmptyView;
import com.pelralia.educationproject.widget.MyIndicatorView;
import com.xinminshi.education.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：搜索
 */
public class CourseSearchActivity extends BaseRefreshActivity<CoursePresenter> implements CourseCategoryContract.View2 {

    private MyIndicatorView indicatorView;
    CourseSearchAdapter adapter;
    /**
     * Category list fed to the indicator, filled from the intent extra "datas" or later by
     * setDatas.
     */
    private List<CourseCategoryBean> categories;
    /**
     * 进来的课程类型
     */
    String projectType;
    //项目编号
    String projectCode;
    //级别编号
    String projectLevelCode;

    private String searchName;
    /**
     * Becomes true only once setRightData has received non-null data.
     */
    private boolean rightDataLoaded;

    /**
     * Stores the search context under the extra keys that initView reads back; the category list
     * is cast to Serializable, so the runtime list type must implement it.
     */
    public static void come(Context context, String type, List<CourseCategoryBean> beanList, String projectCode,
                            String projectLevelCode, String name) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        intent.putExtra("projectTypeCode", type);
        intent.putExtra("datas", (Serializable) beanList);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("projectLevelCode", projectLevelCode);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        findViewByIdAndClickListener(R.id.btn_back);
        findViewByIdAndClickListener(R.id.btn_search);
        indicatorView = findViewById(R.id.indicatorView);
        projectType = getIntent().getStringExtra("projectTypeCode");
        projectCode = getIntent().getStringExtra("projectCode");
        projectLevelCode = getIntent().getStringExtra("projectLevelCode");
        searchName = getIntent().getStringExtra("name");
        categories = (List<CourseCategoryBean>) getIntent().getSerializableExtra("datas");

        adapter = new CourseSearchAdapter();
        recyclerView.setAdapter(adapter);
        // With no category list in the intent, the presenter is asked through
        // onRefreshFinished(true); setDatas, the View2 callback, is the other route into
        // setupCategoryView.
        if (categories == null) {
            //数据无
            mPresenter.onRefreshFinished(true);
        } else {
            setupCategoryView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_search_layout;
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }


    private void setupCategoryView() {
        // A null or empty list skips all setup, so no listeners are installed and no product
        // request is sent.
        if (categories != null && categories.size() != 0) {
            indicatorView.initData(StringUtils.toText((Object) searchName), categories,
                    projectType, projectCode, projectLevelCode);
            indicatorView.setSelectTitle(getResourcesString(R.string.product_select));

            indicatorView.setCallBack(new CourseSearchFilterListener(this));

            adapter.setOnItemClickListener(new CourseSearchItemClickListener(this));
            // Calls onCategoryFailed, then issues the first product query; isRefresh false sends
            // it without starting the refresh animation.
            mPresenter.onCategoryFailed(false, "");
            doHttpForRefresh(true, false);
        }
    }

    //类型
    String type;
    //  性质
    String productNature;
    //    最低价格
    String lowPrice;
    //    最高价格
    String highPrice;

    /**
     * Builds the query map and sends it as JSON. page, rows and ProjectType are always put; every
     * other key is put only when its field is non-null.
     */
    @Override
    public void doHttpForRefresh(boolean isSuccess, boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("ProjectType", projectType);
        if (projectCode != null)
            map.put("ProjectCode", projectCode);
        if (projectLevelCode != null)
            map.put("LevelTag", projectLevelCode);
        // "-1" marks an open price bound: lowPrice "100" with highPrice "-1" sends LowPrice only.
        if (lowPrice != null && !lowPrice.equals("-1"))
            map.put("LowPrice", lowPrice);
        if (highPrice != null && !highPrice.equals("-1"))
            map.put("HighPrice", highPrice);
        if (productNature != null) {
            map.put("ProductNature", productNature);
        }

        if (type != null) {
            map.put("type", type);
        }
        String json = new Gson().toJson(map);
        common.log.util.LogUtils.d("getProductList json=====" + json.toString());
        if (isRefresh)
            refreshLayout.autoRefresh();
        // Passes the success flag and JSON to onProductFailed; setProductList is the View2
        // callback that renders product pages.
        mPresenter.onProductFailed(isSuccess, json);
    }

    @Override
    public void setDatas(boolean isSuccess, List<CourseCategoryBean> beanList) {
        this.categories = beanList;
        setupCategoryView();
    }

    @Override
    public void setProductList(boolean isSuccess, List<ProductDetailBean> beanList) {
        finishRefresh();
        if (isSuccess) {
            if (beanList != null) {
                // Page 1 replaces the adapter contents; any later page is appended to the rows
                // already shown.
                if (PAGE_NO != 1) {
                    adapter.addData(beanList);
                } else {
                    adapter.setNewData(beanList);
                }
                // Load-more stays on only for a full page: with PAGE_SIZE 10, 10 rows enables it
                // and 7 rows turns it off.
                refreshLayout.setEnableLoadMore(beanList.size() == PAGE_SIZE);
            } else {
                if (PAGE_NO == 1) {
                    adapter.setNewData(new ArrayList<>());
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList<ProductDetailBean>());
            }
            refreshLayout.setEnableLoadMore(false);
        }

        // The empty placeholder is set only for page 1, so an empty later page leaves the rows
        // already shown.
        if ((beanList == null || beanList.size() == 0) && PAGE_NO == 1) {
            adapter.setEmptyView(new EmptyView(mContext)
                    .setContent(R.mipmap.empty_no_content2, "暂无相关内容~"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                gotoActivity(SearchContentActivity.class);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void setRightData(CourseCategoryRightBean data) {
        // Null data is ignored, so the flag and the indicator's right panel keep their previous
        // state.
        if (data == null) return;
        rightDataLoaded = true;
        indicatorView.setRightData(data);
    }
}
