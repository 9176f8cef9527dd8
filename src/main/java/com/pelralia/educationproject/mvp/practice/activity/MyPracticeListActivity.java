/*
 * Shows a two-pane practice catalog, with a left list of catalogs and a right list of projects.
 * initView reads an optional productId extra, sets up both lists and their click listeners, and
 * then asks the presenter for the catalog. The presenter answers through
 * setXueYuanProjectAndSubjectList, which fills the left list and seeds the right list with the
 * projects of the first catalog entry. Clicks on the left rows and on child views of the right
 * rows go to separate listener objects that hold this activity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.adapter.TabPracticeLeftAdapter;
import com.pelralia.educationproject.adapter.TabPracticeRightAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.paper.presenter.PracticeCatalogPresenter;
import com.pelralia.educationproject.paper.view.PracticeCatalogContract;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPracticeListActivity extends BaseMvpActivity<PracticeCatalogPresenter> implements PracticeCatalogContract.View2 {

    private RecyclerView recyclerView;
    private RecyclerView leftRecyclerView;
    TabPracticeLeftAdapter leftAdapter;
    TabPracticeRightAdapter rightAdapter;
    private String productId;
    /**
     * Builds the JSON request body for the current user. With a productId the body filters by that
     * product; otherwise it sends IsBuy=1, so a launch through come(Context) lists only purchased
     * question banks.
     */
    private void requestPracticeList() {
        Map<Object, Object> map = new HashMap<>();
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        if(productId != null){
            map.put("productId", productId);
        }else{
            map.put("IsBuy",1);
        }

        LogUtils.d("map===========" + new Gson().toJson(map));
        mPresenter.requestPracticeCatalog(true, new Gson().toJson(map));
    }
    public static void come(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyPracticeListActivity.class));
    }
    /**
     * The extra stored here is read back in initView, where a non-null value switches both the
     * title and the request filter.
     */
    public static void come(Context mContext,String productId) {
        Intent intent=new Intent(mContext, MyPracticeListActivity.class);
        intent.putExtra("productId",productId);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_practice_list_layout;
    }

    @Override
    protected PracticeCatalogPresenter createPresenter() {
        return new PracticeCatalogPresenter(this);
    }

    @Override
    protected void initView() {
        productId=getIntent().getStringExtra("productId");
        initTitle(productId==null?"已购题库":"题库");
        recyclerView =(RecyclerView) findViewById(R.id.recyclerView);
        leftRecyclerView = (RecyclerView)findViewById(R.id.rv_left);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new TabPracticeLeftAdapter();
        leftRecyclerView.setAdapter(leftAdapter);
        rightAdapter = new TabPracticeRightAdapter(new ArrayList<>());
        recyclerView.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new PracticeCatalogClickListener(this));
        rightAdapter.setOnItemChildClickListener(new PracticeProjectChildClickListener(this));
        // Runs last so that both adapters exist before the presenter can call back into
        // setXueYuanProjectAndSubjectList.
        requestPracticeList();
    }

    @Override
    public void setXueYuanProjectAndSubjectList(List<PracticeCatalogBean> list) {
        if (list != null) {
            leftAdapter.setNewData(list);
        }
        // On load the right pane shows only the first catalog's projects; a null or empty list
        // leaves the right adapter with its initial empty data.
        if (list != null && list.size() > 0) {
            rightAdapter.setCatalogData(list.get(0).getProjectList());
        }
    }
}
