/*
 * Paged history of smart-exam submissions for one product, with a summary header. initView
 * installs a blank header and starts the first load. Each response from PaperSavePresenter arrives
 * in getZNSubmitHistoryList, which builds the header from the first non-null response and passes
 * the page list to the base class's setDataList. Paging values, recyclerView and refreshLayout
 * come from BaseRefreshActivity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelralia.educationproject.adapter.PracticeSmartScoreAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.PracticeScoreBean;
import com.pelralia.educationproject.paper.view.PracticeScoreContract;
import com.pelralia.educationproject.paper.presenter.PaperSavePresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CirclePercentView;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import common.log.util.LogUtils;

/**
 * 功能：智能出卷成绩单
 */
public class PracticeSmartScoreActivity extends BaseRefreshActivity<PaperSavePresenter> implements PracticeScoreContract.View2 {
    private PracticeSmartScoreAdapter scoreAdapter;
    private String productId;
    private boolean headerAdded;

    public static void come(Context context, String productId) {
        Intent intent = new Intent(context, PracticeSmartScoreActivity.class);
        intent.putExtra("ProductId", productId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initTitle("历史成绩单");
        super.initView();
        productId = getIntent().getStringExtra("ProductId");
        scoreAdapter = new PracticeSmartScoreAdapter();
        recyclerView.setAdapter(scoreAdapter);
        // A blank header shows until the first data arrives.
        addScoreHeader(null);
        doHttpForRefresh(false, true);
    }

    @Override
    public void doHttpForRefresh(boolean isShowLoading, boolean isPullRefresh) {
        Map<String, Object> parameterMap = new HashMap<>();
        // The student id is sent only when logged in; page and rows use the base class's paging
        // values.
        if (UserUtils.isLogin()) {
            parameterMap.put("XueYuanId", UserUtils.getStudentId());
        }
        parameterMap.put("ProductId", productId);
        parameterMap.put("page", PAGE_NO);
        parameterMap.put("rows", PAGE_SIZE);
        String json = new Gson().toJson(parameterMap);
        LogUtils.d("getData====" + json);
        // On a pull refresh, autoRefresh is called on the layout before the request is sent.
        if (isPullRefresh) {
            refreshLayout.autoRefresh();
        }
        mPresenter.requestPracticeScore(isShowLoading, json);
    }

    @Override
    public void getZNSubmitHistoryList(PracticeScoreBean data) {
        if (data == null) {
            return;
        }
        // The header is filled from the first non-null response only; later pages and refreshes
        // keep it.
        if (!headerAdded) {
            addScoreHeader(data);
            headerAdded = true;
        }
        setDataList(scoreAdapter, data.getSubmitHistoryList());
    }

    //添加分数头部
    private void addScoreHeader(PracticeScoreBean data) {
        // Removes any earlier header so only one is ever shown.
        scoreAdapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_practice_smart_score_header_layout, null);
        if (data != null) {
            CirclePercentView circlePercentView = headerView.findViewById(R.id.circlePercentView);
            TextView scoreText = headerView.findViewById(R.id.tv_score);
            TextView answerTimeText = headerView.findViewById(R.id.tv_answer_time);
            TextView answerNumText = headerView.findViewById(R.id.tv_answer_num);
            TextView correctRateText = headerView.findViewById(R.id.tv_correct_rate);

            scoreText.setText(StringUtils.toText(data.getMaxScore()));
            answerNumText.setText(StringUtils.toText(data.getSumAnswer()));
            correctRateText.setText(StringUtils.toText((Object) data.getCorrectRate()));
            answerTimeText.setText(UserUtils.formatDuration(data.getSumTime()));

            // A zero total score is treated as 1 so the division below is never by zero.
            double sumScore = data.getSumScore() == 0 ? 1 : data.getSumScore();
            // Best score as a truncated percentage of the total, then held to 0..100. For example,
            // 85 of 100 gives 85, while 150 with a total of 0 gives 15000 and is shown as 100.
            int percent = (int) (data.getMaxScore() * 1f / sumScore * 100);
            if (percent < 0) {
                percent = 0;
            }

            circlePercentView.setPercentage(Math.min(percent, 100));
        }
        scoreAdapter.addHeaderView(headerView);
    }

    @Override
    protected PaperSavePresenter createPresenter() {
        return new PaperSavePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_smart_score_layout;
    }
}
