/*
 * Shows the lectures the current user has ordered (IsMyorder = 1) in a two-column staggered grid
 * with pull-to-refresh and load-more. doHttpForRefresh sends a page request for PAGE_NO.
 * setFamousTeacherLectureList then stops the refresh indicator, replaces or appends items, and
 * switches load-more on or off. It treats its boolean argument as the request's success flag.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelralia.educationproject.adapter.MyLectureAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.contract2.FamousTeacherContract;
import com.pelralia.educationproject.presenter.FamousTeacherPresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.EmptyView;
import com.pelralia.educationproject.widget.StaggeredDividerItemDecoration;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLectureActivity extends BaseRefreshActivity<FamousTeacherPresenter> implements FamousTeacherContract.View2 {


    MyLectureAdapter lectureAdapter;

    @Override
    public void initView() {
        initTitle(R.string.mine_my_lectures);
        super.initView();
        lectureAdapter = new MyLectureAdapter();
        recyclerView.setAdapter(lectureAdapter);
        recyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.my_lecture_background_color));
        //StaggeredGridLayoutManager的第一个参数为显示的列数，第二个为方向
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the grid from moving items between columns to fill gaps, so
        // items do not jump around while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // The spare width beside two cards is split into six equal parts. Example: on a 1080px
        // screen with 480px cards, (1080 - 960) / 6 = 20px. The int cast is applied before the
        // integer division.
        int margin = ((int) (StringUtils.getScreenWidth(mContext) - getResources().getDimension(R.dimen.lecture_width) * 2)) / 6;
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, margin));
        lectureAdapter.setOnItemClickListener(new MyLectureItemClickListener(this));
        // The first load shows no loading dialog.
        doHttpForRefresh(true, false);
    }



    @Override
    protected FamousTeacherPresenter createPresenter() {
        return new FamousTeacherPresenter(this);
    }


    @Override
    public void doHttpForRefresh(boolean isRefresh, boolean isShowLoadingDialog) {

        Map<String, Object> params = new HashMap<>();
        params.put("page", PAGE_NO);
        params.put("rows", PAGE_SIZE);

        params.put("XueYuanId", UserUtils.getCurrentUserId());
        params.put("IsMyorder", "1");
        String json = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("json=====" + json);
        mPresenter.onLectureResult(isRefresh, json);
    }


    @Override
    public void setFamousTeacherLectureList(boolean isRefresh, List<LectureBean> lectureBeanList) {
        // Called first so the refresh indicator stops on success and on failure.
        finishRefresh();
        if (isRefresh) {
            //请求成功
            if (lectureBeanList != null) {
                // Page 1 replaces the items; any later page is appended.
                if (PAGE_NO != 1) {
                    lectureAdapter.addData(lectureBeanList);
                } else {
                    lectureAdapter.setNewData(lectureBeanList);
                }
                //List长度等于PAGE_SIZE表示还有更多
                refreshLayout.setEnableLoadMore(lectureBeanList.size() == PAGE_SIZE);
            } else {
                // A null list on page 1 clears the grid; on a later page it only disables
                // load-more.
                if (PAGE_NO == 1) {
                    lectureAdapter.setNewData(new ArrayList<>());
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            //请求失败
            if (PAGE_NO == 1) {
                // A failed page 1 clears the grid; a failed later page keeps what is shown.
                // Load-more is disabled in both cases.
                lectureAdapter.setNewData(new ArrayList<>());
            }
            refreshLayout.setEnableLoadMore(false);
        }
        // The empty view is set whenever page 1 yields no items, whether the request succeeded or
        // failed.
        if ((lectureBeanList == null || lectureBeanList.size() == 0) && PAGE_NO == 1) {
            lectureAdapter.setEmptyView(new EmptyView(mContext).setContent(R.mipmap.empty_my_lecture2, "暂无讲座~"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_refresh_layout;
    }
}
