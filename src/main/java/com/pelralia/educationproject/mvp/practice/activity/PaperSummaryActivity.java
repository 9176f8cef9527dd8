/*
 * Shows the report after a paper is finished. onCreate reads the PaperDataBean before
 * super.onCreate. initView copies the bean's category list, binds the views and calls loadSummary,
 * which sends the user, paper and batch ids as JSON to PaperSummaryPresenter. The presenter's
 * reply arrives in setPaperAnswerFractionAndStatistics, which draws the score line chart and fills
 * the average, count, score, percent ring and answer time. The three buttons open the full
 * analysis, the wrong questions only, or a fresh attempt with the same bean.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.bean.PaperSummaryBean;
import com.pelralia.educationproject.paper.presenter.PaperSummaryPresenter;
import com.pelralia.educationproject.paper.view.PaperSummaryContract;
import com.pelralia.educationproject.utils.PaperDataUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CirclePercentView;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：练习模块答卷后的总结页面
 */
public class PaperSummaryActivity extends BaseMvpActivity<PaperSummaryPresenter> implements PaperSummaryContract.View2 {
    private TextView answerTimeText,answerNumText,averageScoreText,scoreText;
    private PaperDataBean paperData;
    private CirclePercentView percentView;
    private LineChart lineChart;
    /**
     * Starts empty and gets the bean's category list appended once in initView.
     */
    private List<PaperItemBean> paperItems=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_summary_layout;
    }

    private void loadSummary() {
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        map.put("PaperId", paperData.getPaperId());
        // Unlike the chapter statistics request, no CatalogId is sent.
        map.put("BatchId",paperData.getBatchId());
        String json = new com.google.gson.Gson().toJson(map);
        common.log.util.LogUtils.d("json===" + json);
        mPresenter.requestPaperSummary(true, json);
    }

    public static void come(Context mContext, PaperDataBean paperData) {
        Intent intent = new Intent(mContext, PaperSummaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paperDataBean", paperData);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A null category list leaves paperItems empty.
        if (paperData.getPaperCategoryList()!=null){
            paperItems.addAll(paperData.getPaperCategoryList());
        }
        initTitle("答题报告");
        percentView = findViewById(R.id.circlePercentView);
        answerTimeText = findViewById(R.id.tv_answer_time);
        answerNumText = findViewById(R.id.tv_answer_num);
        averageScoreText = findViewById(R.id.tv_average_score);
        scoreText = findViewById(R.id.tv_score);
        lineChart = findViewById(R.id.line_chart);
        findViewByIdAndClickListener(R.id.btn_all_analysis);
        findViewByIdAndClickListener(R.id.btn_error_question);
        findViewByIdAndClickListener(R.id.btn_redo);
        loadSummary();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all_analysis:
                PaperAnswerActivity.come(mContext,true,paperData);
                break;
            case R.id.btn_error_question:
                PaperDataBean paperDataBean = PaperDataUtils.copy(paperData);
                paperDataBean.setPaperCategoryList(null);
                PaperAnswerActivity.come(mContext,false,paperDataBean);
                break;
            case R.id.btn_redo:
                paperData.setContinue(false);
                PaperDetailActivity.come(mContext,paperData);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate because initView dereferences paperData.
        paperData = (PaperDataBean) getIntent().getSerializableExtra("paperDataBean");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPaperAnswerFractionAndStatistics(PaperSummaryBean paperSummaryBean) {
        // Called before the null check because showLineChart returns on null by itself.
        showLineChart(paperSummaryBean);
        if (paperSummaryBean!=null){
            // The average is formatted to two decimal places.
            averageScoreText.setText(StringUtils.formatDecimal(paperSummaryBean.getAverage(),2));
            answerNumText.setText(StringUtils.toDisplayString(paperSummaryBean.getPaperSum()));
            scoreText.setText(StringUtils.toDisplayString(paperSummaryBean.getSumScore()));
            // The score is divided by 100, so a score of 85 passes 0.85 to the ring.
            percentView.setPercentage((float) (paperSummaryBean.getSumScore() / 100.0));
            int answerTime = paperSummaryBean.getDuration();
            // Duration is in seconds. For 3725 this gives hour 1, minute (3725 - 3600) / 60 = 2
            // and second 5, shown as "1:2'5''". For 125 the hour part is dropped, giving "2'5''".
            // Parts are not zero-padded.
            int hour = answerTime / 3600;//单位是秒
            int minute = (answerTime - hour * 60 * 60) / 60;
            int second = (answerTime - hour * 60 * 60 - minute * 60) % 60;
            String answerTimeStr = hour > 0 ? String.format("%s:%s'%s''", hour, minute, second) : String.format("%s'%s''", minute, second);
            answerTimeText.setText(answerTimeStr);
        }


    }

    /**
     * Restyles the chart on every call and returns early on null. Each score in the radio paper
     * list becomes one point, starting at x = 1.
     */
    public void showLineChart(PaperSummaryBean paperSummaryBean) {
        if (paperSummaryBean==null)return;
        lineChart.setLogEnabled(true);
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("没有数据");
        lineChart.setNoDataTextColor(Color.parseColor("#7189a9"));
        //不绘制网格背景
        lineChart.setDrawGridBackground(false);
        //是否显示边框
        lineChart.setDrawBorders(false);
        //边框颜色
        lineChart.setBorderColor(Color.parseColor("#7189a9"));
        //边框宽度
        lineChart.setBorderWidth(3);
        //禁止触摸、拖拽和缩放
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setExtraBottomOffset(10f);
        lineChart.animateX(1000);
        //不能双击放大
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        //关闭拖拽后的惯性滑动
        lineChart.setDragDecelerationEnabled(false);
        //x轴
        com.github.mikephil.charting.components.XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        //设置X轴的显示位置
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(13f);
        // The x range is fixed at 0..10 with 10 labels, so points 1 to 10 fit and an eleventh
        // score would fall outside the drawn range.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(10f);
        xAxis.setLabelCount(10);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setAxisLineColor(Color.parseColor("#7189a9"));
        xAxis.setAxisLineWidth(0.5f);
        //y轴
        com.github.mikephil.charting.components.YAxis axisLeft = lineChart.getAxisLeft();
        com.github.mikephil.charting.components.YAxis rightAxis = lineChart.getAxisRight();
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setEnabled(false);
        axisLeft.setEnabled(true);
        axisLeft.setGridColor(Color.parseColor("#7189a9"));
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setTextSize(12f);
        axisLeft.setTextColor(Color.parseColor("#647686"));
        axisLeft.setAxisLineColor(Color.parseColor("#647686"));
        axisLeft.setAxisLineWidth(0.5f);
        axisLeft.setDrawAxisLine(true);
        // The y range is fixed at 0..200, so values above 200 fall outside the drawn range.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(200f);
        // This later false setting is the one that takes effect, so no horizontal grid lines are
        // drawn despite the grid settings above.
        axisLeft.setDrawGridLines(false);
        lineChart.getLegend().setEnabled(false);
        List<Entry> yVals = new ArrayList<>();
        if (paperSummaryBean.getRadioPaperList() != null) {
            for (int i = 0; i < paperSummaryBean.getRadioPaperList().size(); i++) {
                Double value = paperSummaryBean.getRadioPaperList().get(i);
                // A list of three scores gives points at x = 1, 2 and 3.
                yVals.add(new Entry(i+1, value.floatValue())) ;//从1开始
            }
        }
        // On later calls the existing first data set is reused: its values are replaced, fill is
        // turned off and both the data and the chart are notified, so the styling from the first
        // call stays. The first call goes to the else branch and builds a styled data set.
        if (lineChart.getData() != null&&lineChart.getData().getDataSetCount() > 0) {
            LineDataSet list = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            list.setDrawFilled(false);
            //设置线条模式为折线
            list.setMode(LineDataSet.Mode.LINEAR);
            list.setValues(yVals);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            //创建LineDataSet对象 属于LineData
            LineDataSet lineDataSet = new LineDataSet(yVals, "");
            lineDataSet.setDrawFilled(true);
            //设置线条模式为折线
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setColor(Color.parseColor("#647686"));
            lineDataSet.setCircleColor(Color.parseColor("#1CA0F2"));
            lineDataSet.setCircleHoleColor(Color.parseColor("#1CA0F2"));
            lineDataSet.setDrawValues(true);
            lineDataSet.setDrawCircles(true);
            lineDataSet.setValueTextColor(Color.parseColor("#647686"));
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(4f);
            lineDataSet.setHighlightLineWidth(0.5f);
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
            lineDataSet.setValueTextSize(12f);
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setHighlightEnabled(false);
            lineDataSet.setValueFormatter(new IntegerValueFormatter(this));
            // Devices at API 18 or above get the fill as a drawable, older ones as a color; both
            // use the transparent color resource.
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                //设置填充背景
                lineDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.color.transparent));
            } else {
                lineDataSet.setFillColor(ContextCompat.getColor(this, R.color.transparent));
            }
            List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);
            // invalidate redraws the chart with the new data.
            lineChart.setData(data);
            lineChart.invalidate();
        }
    }



    @Override
    protected PaperSummaryPresenter createPresenter() {
        return new PaperSummaryPresenter(this);
    }


}
