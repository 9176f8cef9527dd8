package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.IntellectExamBean;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.paper.view.IntellectExamContract;
import com.pelralia.educationproject.paper.presenter.IntellectExamPresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import common.log.util.LogUtils;

/**
 * 功能：智能出卷发起考试
 */
public class PracticeSmartExamActivity extends BaseMvpActivity<IntellectExamPresenter> implements IntellectExamContract.View2 {
    private String subjectId, productId;
    private IntellectExamBean intellectExam;

    /**
     * The extra keys here must match those read in initView.
     */
    public static void come(Context context, String subjectDetailId, String productId) {
        Intent intent = new Intent(context, PracticeSmartExamActivity.class);
        intent.putExtra("ProductId", productId);
        intent.putExtra("subjectId", subjectDetailId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        subjectId = getIntent().getStringExtra("subjectId");
        productId = getIntent().getStringExtra("ProductId");
        findViewByIdAndClickListener(R.id.btn_back);
        findViewByIdAndClickListener(R.id.btn_score);
        findViewByIdAndClickListener(R.id.btn_exam);
        BackgroundStyles.setRoundBackground(mContext, findViewById(R.id.rl_bg), 8, "#cde8f9");
        BackgroundStyles.setRoundBackground(mContext, findViewById(R.id.ll_content), 8, R.color.white);

        loadExamData();
    }

    private void loadExamData() {
        Map<String, Object> parameterMap = new HashMap<>();
        // The student id is sent only when logged in; the product id is always sent, even when
        // null.
        if (UserUtils.isLogin()) {
            parameterMap.put("XueYuanId", UserUtils.getStudentId());
        }
        parameterMap.put("ProductId", productId);
        String json = new Gson().toJson(parameterMap);
        LogUtils.d("getData====" + json);
        mPresenter.requestIntellectExam(true, json);
    }

    //开始考试
    private void startExam() {
        // Ignores taps until getXueYuanFormPaper has stored the exam data.
        if (intellectExam == null) {
            return;
        }
        PaperDataBean paperDataBean = new PaperDataBean();
        // Fixed values for this paper source, passed on unchanged.
        paperDataBean.setFrom("SMART");
        paperDataBean.setPaperType(2);
        paperDataBean.setShowType(3);
        paperDataBean.setSubjectDetailId(subjectId);
        paperDataBean.setProductId(productId);
        // Time limit converted from minutes to seconds, e.g. "90" becomes 5400.
        paperDataBean.setExamSecond(StringUtils.toInt(intellectExam.getMnute()) * 60);
        PaperDetailActivity.come(mContext, paperDataBean);
    }

    @Override
    public void getXueYuanFormPaper(IntellectExamBean bean) {
        // Kept for startExam.
        intellectExam = bean;
        setText(R.id.tv_product_title, bean.getProjectSubjectName());
        // For example, 100 and 90 display as "100分  / 90分钟".
        setText(R.id.tv_product_time, bean.getSumScore() + "分" + "  / " + bean.getMnute() + "分钟");
        setText(R.id.tv_product_time2, bean.getQualifiedScore() + "分" + " / " + StringUtils.formatScore(bean.getQualifiedSumScore()) + "分");
        setText(R.id.tv_msg, bean.getSummary());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        QuestionTypeAdapter adapter = new QuestionTypeAdapter(bean.getQuestionList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_score:
                //成绩单
                PracticeSmartScoreActivity.come(mContext, productId);
                break;
            case R.id.btn_exam:
                //开始考试
                startExam();
                break;
        }
    }

    private static class QuestionTypeAdapter extends BaseQuickAdapter<IntellectExamBean.QuestionListBean, BaseViewHolder> {
        private QuestionTypeAdapter(List<IntellectExamBean.QuestionListBean> data) {
            // A null question list becomes an empty list.
            super(R.layout.item_practice_smart_exam_layout, data == null ? new ArrayList<>() : data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntellectExamBean.QuestionListBean item) {
            helper.setText(R.id.tv_question_type_name, StringUtils.toText((Object) item.getQuestionTypeName()));
            // For example, count 10 and score 20 display as "(10题 / 20分)".
            helper.setText(R.id.tv_tips, String.format("(%s题 / %s分)", item.getCount(), item.getScore()));
        }
    }

    @Override
    protected IntellectExamPresenter createPresenter() {
        return new IntellectExamPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_smart_exam_layout;
    }
}
