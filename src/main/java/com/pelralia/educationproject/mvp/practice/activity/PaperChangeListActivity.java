/*
 * Lets the user switch to another product of the current project. The caller passes the full
 * catalog list and the selected product as serializable extras. initView uses
 * UserUtils.findProjectListBean to pick one project entry from those two values. It then shows
 * that entry's name as the category title and lists its products in a RecyclerView, with item taps
 * handled by a PaperChangeItemClickListener bound to this activity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.adapter.PaperChangeListAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.PracticeBuyDialog;
import com.xinminshi.education.R;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：练习模块内切换科目的列表界面
 */
public class PaperChangeListActivity extends BaseActivity {
    /**
     * Read from the intent in initView; come stores it under the "list" key.
     */
    List<PracticeCatalogBean> catalogList;
    private PracticeCatalogBean.ProjectListBean.ProjectProductistBean selectedProduct;
    private PracticeBuyDialog buyDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_change_list_layout;
    }

    /**
     * The list is cast to Serializable, so callers must pass a List implementation that is
     * serializable, or the cast throws ClassCastException before the activity starts.
     */
    public static void come(Context mContext, String name, PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean, List<PracticeCatalogBean> list) {
        Intent intent = new Intent(mContext, PaperChangeListActivity.class);
        intent.putExtra("SubjectDetailName", name);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putSerializable("projectProductistBean", projectProductistBean);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        initTitle("切换科目");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        catalogList = (List<PracticeCatalogBean>) getIntent().getSerializableExtra("list");
        selectedProduct = (PracticeCatalogBean.ProjectListBean.ProjectProductistBean) getIntent().getSerializableExtra("projectProductistBean");
        PracticeCatalogBean.ProjectListBean projectListBean=UserUtils.findProjectListBean(catalogList,selectedProduct);
        TextView tv_category_title = findViewById(R.id.tv_category_title);
        // When no project entry matches, initView returns before the title text is set and before
        // any adapter is attached, so the screen shows an empty list.
        if (projectListBean==null)return;
        tv_category_title.setText(StringUtils.toDisplayString(projectListBean.getProjectName()));
        PaperChangeListAdapter mAdapter=new PaperChangeListAdapter(projectListBean.getProjectProductist());
        recyclerView.setAdapter(mAdapter);
        // The click listener gets a reference to this activity, so item handling can reach its
        // fields.
        mAdapter.setOnItemClickListener(new PaperChangeItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The right-hand title action calls the application-wide finishByTagReverse with
                // MainActivity as the tag class and false as the flag.
                MyApplication.getInstance().finishByTagReverse(MainActivity.class,false);
                break;
        }
    }



}
