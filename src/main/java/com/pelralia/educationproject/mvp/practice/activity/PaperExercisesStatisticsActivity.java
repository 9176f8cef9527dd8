/*
 * Shows a chapter answer report for one PaperDataBean. loadStatistics sends the user, paper, batch
 * and catalog ids as JSON to ExercisesStatisticsPresenter. The presenter answers through
 * setPapeExercisesStatistics, which fills a percent ring, score and level texts, and a per-item
 * list. The bean is read in onCreate before super.onCreate, so it is already set during any
 * base-class setup that call triggers. Three buttons reuse the same bean to open the full
 * analysis, the wrong questions only, or a fresh attempt.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.adapter.PaperExercisesStatisticsAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.ExercisesStatisticsBean;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.paper.presenter.ExercisesStatisticsPresenter;
import com.pelralia.educationproject.paper.view.ExercisesStatisticsContract;
import com.pelralia.educationproject.utils.PaperDataUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CirclePercentView;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：练习模块内检查结果界面
 */
public class PaperExercisesStatisticsActivity extends BaseMvpActivity<ExercisesStatisticsPresenter> implements ExercisesStatisticsContract.View2 {
    private CirclePercentView percentView;
    private TextView scoreText, levelText;
    private RecyclerView recyclerView;
    private PaperExercisesStatisticsAdapter adapter;
    /**
     * Shared by loadStatistics and every button; the redo button changes its continue flag in
     * place.
     */
    private PaperDataBean paperData;
    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_exercises_statistics_layout;
    }
    private void loadStatistics() {
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        map.put("PaperId", paperData.getPaperId());
        map.put("BatchId", paperData.getBatchId());
        // Beans built by PaperRecordListActivity have the record flag set and carry that screen's
        // subject id in SubjectDetailId, so that id is sent as CatalogId; any other bean sends its
        // own catalog id.
        if (paperData.isRecord())
            map.put("CatalogId", paperData.getSubjectDetailId());//是记录的时候传科目id
        else
            map.put("CatalogId", paperData.getCatalogId());//是考卷的时候传科目id
        String json = new com.google.gson.Gson().toJson(map);
        common.log.util.LogUtils.d("json===" + json);
        mPresenter.requestExercisesStatistics(true, json);
    }

    public static void come(Context mContext, PaperDataBean paperData) {
        Intent intent = new Intent(mContext, PaperExercisesStatisticsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paperDataBean", paperData);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        initTitle("章节答题报告");
        percentView = findViewById(R.id.circlePercentView);
        scoreText = findViewById(R.id.tv_score);
        levelText = findViewById(R.id.tv_level);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PaperExercisesStatisticsAdapter();
        recyclerView.setAdapter(adapter);
        findViewByIdAndClickListener(R.id.btn_all_analysis);
        findViewByIdAndClickListener(R.id.btn_error_question);
        findViewByIdAndClickListener(R.id.btn_redo);
        loadStatistics();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all_analysis:
                PaperAnswerActivity.come(mContext, true, paperData);
                break;
            case R.id.btn_error_question:
                // The wrong-question view gets the bean returned by PaperDataUtils.copy with its
                // category list cleared, and false where the full analysis passes true.
                PaperDataBean paperDataBean = PaperDataUtils.copy(paperData);
                paperDataBean.setPaperCategoryList(null);
                PaperAnswerActivity.come(mContext, false, paperDataBean);
                break;
            case R.id.btn_redo:
                // Redo clears the continue flag (the record list sets it to true), opens
                // PaperDetailActivity with the same bean and finishes this report so it is not
                // left on the back stack.
                paperData.setContinue(false);
                PaperDetailActivity.come(mContext, paperData);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate because initView calls loadStatistics, which
        // dereferences paperData.
        paperData = (PaperDataBean) getIntent().getSerializableExtra("paperDataBean");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPapeExercisesStatistics(ExercisesStatisticsBean data) {
        // A null response leaves every view as it was.
        if (data != null) {
            int percentage = data.getToTalCorrect();
            // Clamps the correct rate to 0..100; for example 130 becomes 100 and shows "100%", and
            // -5 becomes 0.
            if (percentage < 0) percentage = 0;
            else if (percentage > 100) percentage = 100;
            String percentageStr = percentage + "%";//总分
            percentView.setPercentage(percentage);
            scoreText.setText(percentageStr);
            levelText.setText(String.format("综合评估：%s", data.getLevel()));
            // A null item list keeps whatever the adapter already holds.
            if (data.getDataList() != null)
                adapter.setNewData(data.getDataList());
        }
    }

    @Override
    protected ExercisesStatisticsPresenter createPresenter() {
        return new ExercisesStatisticsPresenter(this);
    }
}
