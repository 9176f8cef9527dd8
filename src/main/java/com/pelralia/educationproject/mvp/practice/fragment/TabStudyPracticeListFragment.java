/*
 * Shows practice subjects in two lists: subjects in a vertical list on the left, and a two-column
 * grid on the right. The grid holds the first subject's project subjects. initView finds the
 * lists, creates both adapters and then binds their item listeners. lazyInit asks the presenter
 * for the subjects until data has arrived once, and showProjectSubjects fills both adapters.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.adapter.TabStudyPracticeLeftAdapter;
import com.pelralia.educationproject.adapter.TabStudyPracticeRightAdapter;
import com.pelralia.educationproject.base.BaseMvpFragment;
import com.pelralia.educationproject.bean.ProjectSubjectBean;
import com.pelralia.educationproject.paper.view.ProjectSubjectContract;
import com.pelralia.educationproject.paper.presenter.ProjectSubjectPresenter;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabStudyPracticeListFragment extends BaseMvpFragment<ProjectSubjectPresenter> implements ProjectSubjectContract.View2 {
    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;
  /**
   * Unlike the views, the adapters are package-private, so classes in this package that are given
   * the fragment can reach them.
   */
  TabStudyPracticeLeftAdapter leftAdapter;
  TabStudyPracticeRightAdapter rightAdapter;
    public static TabStudyPracticeListFragment newInstance() {
        TabStudyPracticeListFragment fragment = new TabStudyPracticeListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after both adapters exist, because it registers a listener on each; initView calls
     * it last.
     */
    private void bindItemListeners() {
        leftAdapter.setOnItemClickListener(new SubjectItemClickListener(this));
        rightAdapter.setOnItemClickListener(new ProjectLevelItemClickListener(this));
    }
    /**
     * Only a refresh result is used. isInitData is set even for a null or empty list, so lazyInit
     * will not ask again. For a non-empty list, the right grid starts with the first subject's
     * project subject list.
     */
    @Override
    public void showProjectSubjects(boolean isfreshh, List<ProjectSubjectBean> projectSubjectBeans){
        if(isfreshh) {
            isInitData = true;
            if(projectSubjectBeans!=null&&projectSubjectBeans.size() > 0) {
                leftAdapter.setNewData(projectSubjectBeans);
                rightAdapter.setNewData(leftAdapter.getData().get(0).getProjectSubjectList());
            }
        }
    }
    @Override
    public void initView() {
        leftRecyclerView = (RecyclerView) findViewById(R.id.rv_left);
        rightRecyclerView = (RecyclerView) findViewById(R.id.rv_right);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new TabStudyPracticeLeftAdapter();
        leftRecyclerView.setAdapter(leftAdapter);
        rightRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        rightAdapter = new TabStudyPracticeRightAdapter();
        rightRecyclerView.setAdapter(rightAdapter);
        bindItemListeners();
    }

    @Override
    public void lazyInit() {
        // Requests only while no data has been marked as loaded; the body uses a fixed ProjectCode
        // of "100".
        if (!isInitData) {
            Map map = new HashMap();
            map.put("ProductId", "");
            map.put("ProjectCode", "100");
            String json = new com.google.gson.Gson().toJson(map);
            common.log.util.LogUtils.d("json====" + json);
            mPresenter.requestProjectSubjects(true, json);
        }
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_tab_study_practice_list_layout;
    }


    @Override
    protected ProjectSubjectPresenter createPresenter() {
        return new ProjectSubjectPresenter(this);
    }

}
