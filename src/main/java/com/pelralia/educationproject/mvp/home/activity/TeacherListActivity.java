/*
 * Lists teachers with pull-to-refresh and paging, and lets the user mark favorites. initView sets
 * up the adapter, starts an automatic refresh and wires item clicks, child clicks and an
 * OrderFinishEvent subscription to helper objects built with this activity. Each refresh or
 * load-more goes through requestTeacherList. That sends the page number, page size and, when
 * logged in, the user id as JSON. setTeacherList and setCollection apply the presenter's results
 * to the adapter.
 */
package com.pelralia.educationproject.mvp.home.activity;

import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.TeacherListAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.mvp.contract.TeacherContract;
import com.pelralia.educationproject.mvp.presenter.TeacherPresenter;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.log.util.LogUtils;

//教师列表
public class TeacherListActivity extends BaseRefreshActivity<TeacherPresenter> implements TeacherContract.TeacherView {
    TeacherListAdapter adapter;
    int position = -1;

    @Override
    public void doHttpForRefresh(boolean isRefresh, boolean isLoadMore) {
        requestTeacherList(isRefresh);
    }

    @Override
    public void initView() {
        // recyclerView and refreshLayout come from the base class and are used only after this
        // call.
        super.initView();
        initTitle(R.string.activity_title__teacher_list);
        adapter = new TeacherListAdapter();
        recyclerView.setAdapter(adapter);
        //进入页面会触发一次http请求
        refreshLayout.autoRefresh();
        adapter.setOnItemChildClickListener(new TeacherLikeClickListener(this));
        adapter.setOnItemClickListener(new TeacherItemClickListener(this));
        // The RxBus subscription is handed to addDisposable so it is tracked with the screen's
        // other disposables.
        addDisposable(RxBus.getInstance().subscribe(OrderFinishEvent.class, new TeacherFavoriteEventConsumer(this)));
    }

    @Override
    public void setCollection(int addStatus) {
        // The status value is passed straight to the adapter, which decides how to change the
        // favorite mark.
        adapter.toggleFavorite(addStatus);
    }

    @Override
    public void setTeacherList(boolean isSuccess, List<TeacherBean> teacherBeans) {
        // Stops the refresh indicator first so it ends whether the request succeeded or not.
        finishRefresh();
        if (isSuccess) {
            if (teacherBeans != null) {
                if (PAGE_NO != 1) {
                    adapter.addData(teacherBeans);
                } else {
                    adapter.setNewData(teacherBeans);
                }
                // A full page (size equal to PAGE_SIZE) leaves load-more on; any shorter page
                // means the last page was reached.
                refreshLayout.setEnableLoadMore(teacherBeans.size() == PAGE_SIZE);
            } else if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList<>());
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // On failure only page 1 is cleared; rows from earlier pages stay visible.
            if (PAGE_NO == 1) {
                adapter.setNewData(new ArrayList<>());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }

    //老师列表
    private void requestTeacherList(boolean isRefresh) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Unlike the solution list, this body has no IsTrans or SignInType keys.
        hashMap.put("page", PAGE_NO);
        hashMap.put("rows", PAGE_SIZE);
        if (UserUtils.isLoggedIn()) {
            hashMap.put("XueYuanId", UserUtils.getCurrentUserId());
        }
        // Logs the map before it is serialized, so the output is HashMap's toString form rather
        // than the JSON sent.
        LogUtils.d("map=====" + hashMap.toString());
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        mPresenter.loadTeacherList(isRefresh, json);
    }

    @Override
    protected TeacherPresenter createPresenter() {
        return new TeacherPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_list;
    }
}
