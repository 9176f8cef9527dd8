/*
 * Shows the user's course notes as a paged list. BaseRefreshListActivity runs the refresh and
 * load-more flow. This class supplies the adapter, the presenter and the request body built in
 * doHttpForRefresh.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import com.pelralia.educationproject.adapter.MyNoteListAdapter;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseRefreshListActivity;
import com.pelralia.educationproject.bean.NoteListBean;
import com.pelralia.educationproject.contract2.ChatContract;
import com.pelralia.educationproject.presenter.ContentPresenter;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

public class MyCourseNoteListActivity extends BaseRefreshListActivity<NoteListBean, MyNoteListAdapter, ContentPresenter>
        implements ChatContract.View2 {

    @Override
    public void initView() {
        initTitle(R.string.activity_title__note_list);
        super.initView();
        // The click listener is attached only after super.initView has returned.
        adapter.setOnItemClickListener(new MyNoteItemClickListener(this));
        //第一次进入时，显示加载框
        doHttpForRefresh(false, true);
    }

    @Override
    protected ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public MyNoteListAdapter setAdapter() {
        return new MyNoteListAdapter();
    }

    @Override
    public void doHttpForRefresh(boolean isRefresh, boolean isShowLoadingDialog) {
        Map<String, Object> params = new HashMap<>();
        // Users who are not logged in get a request with no studentId filter.
        if(UserUtils.isLoggedIn()){
            params.put("studentId", UserUtils.getCurrentUserId());
        }
        // PAGE_SIZE and PAGE_NO come from the base class, which moves PAGE_NO between requests.
        params.put("rows", PAGE_SIZE);
        params.put("page", PAGE_NO);
        params.put("orderStatusId", 1);
        params.put("sort", "CreatorTime");
        // The sort direction is sent as the string "false", not as a boolean.
        params.put("order", "false");
        params.put("orderType", 1);

        String json = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("json===" + json);
        // ROWS tells the presenter where the NoteListBean items sit in the response JSON.
        mPresenter.requestData(isRefresh, isShowLoadingDialog, json, NoteListBean.class, BasePresenter.JsonType.ROWS);

    }

}
