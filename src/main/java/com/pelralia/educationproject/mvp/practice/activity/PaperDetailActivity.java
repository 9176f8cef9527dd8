/*
 * Runs one paper-answering session: it reads a PaperDataBean from the launch Intent, picks a
 * presenter request by the bean's source string and paper type, and builds one pager page per
 * question (or per question group) from the groups the presenter returns through setPaperDetail.
 * Answers and elapsed time live in PaperDbManager under the current paper id, so that id must be
 * final before anything is stored. The timer runs on timerHandler and is stopped in onPause and
 * restarted in onResume. Exit, save, submit and time-up dialogs all end in submitPaper, and the
 * presenter's reply in submitPaperSaveFinish either opens a result screen or clears the local
 * records, then closes the activity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.PaperFragmentAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.PaperDataBean;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.bean.PaperTimeDbBean;
import com.pelralia.educationproject.paper.view.PaperSubmitContract;
import com.pelralia.educationproject.paper.presenter.PaperPresenter2;
import com.pelralia.educationproject.mvp.practice.event.CountdownEvent;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeOneFragment;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeThreeFragment;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeTwoFragment;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.PaperCacheManager;
import com.pelralia.educationproject.utils.PaperDataUtils;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommonDialog;
import com.pelralia.educationproject.widget.PaperAnswerListDialog;
import com.pelralia.educationproject.widget.PaperGuideDialog;
import com.pelralia.educationproject.widget.PracticeViewPager;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试卷详情页
 *
 */
public class PaperDetailActivity extends BaseMvpActivity<PaperPresenter2> implements PaperSubmitContract.View2 {

    /**
     * Static, so it is shared by every instance of this activity; a later launch overwrites it for
     * any instance still alive. It is assigned in onCreate, and setPaperDetail, setSmartPaper and
     * submitPaperSaveFinish change it in place.
     */
    static PaperDataBean paperData;
    
    /**
     * Flat list of answerable questions in page order. Each entry's sortPosition is its index
     * here, and its position is the index of the page that shows it. createPageFragments fills it.
     */
    List<PaperItemBean.QLListBean> questionList = new ArrayList<>();
    
    TextView finishCountText;
    
    private TextView allCountText;
    
    ProgressBar progressBar;
    
    View favoriteButton;
    
    TextView hourText;
    
    TextView minuteText;
    
    TextView secondText;
    
    PracticeViewPager viewPager;
    
    private TabLayout tabLayout;
    
    PaperFragmentAdapter fragmentAdapter;
    
    private CommonDialog exitDialog;
    
    private CommonDialog saveDialog;
    
    private CommonDialog submitDialog;
    
    private PaperAnswerListDialog answerListDialog;
    
    private boolean countdownSubscribed;
    
    /**
     * The question groups exactly as the presenter returned them, kept for the answer-list dialog,
     * the EXAM exit check and the data handed on after submission.
     */
    private List<PaperItemBean> paperItemList = new ArrayList<>();
    
    boolean saved;
    
    /**
     * Counter passed to and from PaperDbManager's time record. For SMART papers it starts at the
     * exam length, and submitPaper treats it as the time remaining.
     */
    int elapsedSeconds;
    
    /**
     * What identifies timer messages, so removeMessages and hasMessages only affect the timer.
     */
    private static final int TIMER_MSG = 0x101;
    
    /**
     * Messages sent here, including TIMER_MSG, go to PaperDetailTimerCallback, which holds a
     * reference to this activity.
     */
    Handler timerHandler = new Handler(new PaperDetailTimerCallback(this));
    
    boolean submitting;

    /**
     * True while the pager shows its last page. PaperDetailPageChangeListener sets it on each
     * selection.
     */
    boolean lastPage;

    /**
     * True during an active drag of the pager. PaperDetailPageChangeListener sets it from the
     * scroll state.
     */
    boolean dragging;
    
    /**
     * The extra key "paperDataBean" must match the key read in onCreate.
     */
    public static void come(Context context,PaperDataBean dataBean) {
        Intent intent = new Intent(context, PaperDetailActivity.class);
        intent.putExtra("paperDataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_detail_layout;
    }

    @Override
    public Context getContext() {
        return mContext;
    }
    
    /**
     * Returns the current id. setPaperDetail (for ZHANGJIE) and setSmartPaper can replace it after
     * the first request.
     */
    @Override
    public String getPaperId() {
        return paperData.getPaperId();
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        // Type 1 shows the rl_header layout. Other types show rl_content with a title: type 3 gets
        // one title and every other type gets the second. A SMART source then overrides the title.
        if(paperData.getPaperType() == 1) {
            findViewById(R.id.rl_header).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_content).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_header).setVisibility(View.GONE);
            findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
            
            initTitle(paperData.getPaperType() == 3?"历年真题":"模拟考试");
        }
        
        if(paperData.getFrom().equals("SMART")) {
            initTitle("智能答题");
        }
        
        progressBar = findViewById(R.id.progress_bar_paper);
        hourText = findViewById(R.id.tv_hour);
        minuteText = findViewById(R.id.tv_minute);
        secondText = findViewById(R.id.tv_second);
        finishCountText = findViewById(R.id.tv_finish_count);
        allCountText = findViewById(R.id.tv_all_count);
        favoriteButton = findViewByIdAndClickListener(R.id.btn_collection);
        viewPager = findViewById(R.id.viewPager);
        // setListeners must run after tabLayout and viewPager are assigned above, because it
        // registers listeners on both.
        setListeners();

        findViewByIdAndClickListener(R.id.btn_back);
        findViewByIdAndClickListener(R.id.btn_back2);
        findViewByIdAndClickListener(R.id.btn_show_answer_list);
        
        // Local answers and time for this paper id are cleared before the data request is sent, so
        // each opening starts with empty local records for that id.
        PaperDbManager.PaperDbDao.resetPaperAnswers(paperData.getPaperId());
        PaperDbManager.PaperDbDao.resetPaperTime(paperData.getPaperId());

        requestPaperData();
        
        // The subscription is added through addDisposable, which ties it to the base activity's
        // disposables.
        addDisposable(RxBus.getDefault().subscribe(PaperDetailEvent.class, new PaperDetailEventConsumer(this)));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_show_answer_list:
                showAnswerList();
                break;
            case R.id.btn_collection:
                toggleFavorite();
                break;
            case R.id.btn_back:
                showExitDialog();
                break;
            case R.id.btn_back2:
                showExitDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //加载数据
        paperData = (PaperDataBean) getIntent().getSerializableExtra("paperDataBean");
        // paperData is read before super.onCreate, so it is set before any code the base class
        // runs during creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press only opens the exit dialog. The base handling is skipped, so the
        // dialog's buttons decide whether the screen closes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The elapsed time is saved before the timer messages are removed, so the stored value is
        // the last one counted.
        savePaperTime();
        if(timerHandler != null){
            timerHandler.removeMessages(TIMER_MSG);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // isInitData is only true once setPaperDetail has built the pages. This keeps the timer
        // from starting on the first resume, before any data has arrived.
        if(isInitData) {
            // showType 4 does no timing here or in savePaperTime. Otherwise the stored time, when
            // there is one, replaces the counter, and any queued tick is dropped before a new one
            // is sent so that only one tick chain runs.
            if(paperData.getShowType() != 4) {
                PaperTimeDbBean timeDbBean = PaperDbManager.PaperDbDao.queryPaperTime(paperData.getPaperId());
                if (timeDbBean != null) {
                    elapsedSeconds = (int) timeDbBean.getMillis();
                    if (timerHandler.hasMessages(TIMER_MSG)) {
                        timerHandler.removeMessages(TIMER_MSG);
                    }
                    timerHandler.sendEmptyMessage(TIMER_MSG);
                } else {
                    timerHandler.sendEmptyMessage(TIMER_MSG);
                }
            }
        }
    }
    
    @Override
    public void setFavoriteQuestion(int questionIndex) {
        // questionIndex is an index into questionList, taken from the number passed to
        // requestFavorite. The flag toggles between 1 and 0 locally only.
        PaperItemBean.QLListBean listBean = questionList.get(questionIndex);
        listBean.setIsFavorite(listBean.getIsFavorite() == 1 ? 0 : 1);
        favoriteButton.setSelected(questionList.get(questionIndex).getIsFavorite() == 1);
    }
    
    @Override
    public void setPaperDetail(List<PaperItemBean> datas,String examGuid) {
        // A null or empty reply leaves the screen unchanged, with no pages and no timer.
        if(datas == null || datas.size() <= 0) {
            return;
        }
        
        // For chapter papers, the returned exam id becomes the paper id used for every later local
        // record and request.
        if(paperData.getFrom().equals("ZHANGJIE") && examGuid != null) {
            paperData.setPaperId(examGuid);
        }
        
        isInitData = true;
        // Both lists are cleared first because createPageFragments appends to questionList. The
        // progress bar, the counters and the favorite state all read the refilled list.
        questionList.clear();
        paperItemList.clear();
        paperItemList.addAll(datas);
        List<BaseFragment> fragmentList = createPageFragments(datas);
        fragmentAdapter = new PaperFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // Progress starts at 1 out of the question count. For example, 20 questions show "1" and
        // "20".
        progressBar.setMax(questionList.size());
        progressBar.setProgress(1);
        updateTimeVisibility();
        allCountText.setText(StringUtils.format(questionList.size()));
        finishCountText.setText(StringUtils.format(1));
        favoriteButton.setSelected(questionList.get(0).getIsFavorite()==1);
        
        // Non-SMART papers resume from the stored time only when continuing, and otherwise keep
        // the current counter. SMART papers start from the exam length in seconds. Both paths then
        // send one tick.
        if(!paperData.getFrom().equals("SMART")) {
            if (paperData.isContinue()) {
                PaperTimeDbBean timeDbBean = PaperDbManager.PaperDbDao.queryPaperTime(paperData.getPaperId());
                if (timeDbBean != null) {
                    elapsedSeconds = (int) timeDbBean.getMillis();
                    if (timerHandler.hasMessages(TIMER_MSG)) {
                        timerHandler.removeMessages(TIMER_MSG);
                    }
                }
            }
            timerHandler.sendEmptyMessage(TIMER_MSG);
        } else {
            elapsedSeconds = paperData.getExamSecond();
            timerHandler.sendEmptyMessage(TIMER_MSG);
        }

        // This runs after the adapter is set, so restoreProgress can move the pager to a page that
        // exists.
        restoreProgress();
        
        // 新手引导
        if(CacheManager.getInstance().getBoolean("key_paper_first_use",true)) {
            new PaperGuideDialog(mContext).show();
        }
        
    }

    @Override
    public void setSmartPaper(String examId) {
        // The new exam id replaces the paper id, and any local answers and time already stored
        // under that id are cleared.
        paperData.setPaperId(examId);
    
        PaperDbManager.PaperDbDao.resetPaperAnswers(paperData.getPaperId());
        PaperDbManager.PaperDbDao.resetPaperTime(paperData.getPaperId());
    }
    
    
    @Override
    public void submitPaperSaveFinish(String batchId,int result) {
        common.log.util.LogUtils.d(result+batchId);
        paperData.setBatchId(batchId);
        paperData.setPaperCategoryList(paperItemList);
        common.log.util.LogUtils.d(batchId);
        // Result 2 is the hand-in status passed to requestSubmitSave. The timer stops, the full
        // data with its groups goes into PaperCacheManager, and a copy without groups goes to the
        // statistics screen (type 1) or the summary screen (other types). Any other result clears
        // the local answers and time. In both cases an OrderFinishEvent is posted and the activity
        // finishes.
        if(result == 2) {
            if (timerHandler.hasMessages(TIMER_MSG)) {
                timerHandler.removeMessages(TIMER_MSG);
            }
            common.log.util.LogUtils.d(batchId);
            PaperDataBean newData = PaperDataUtils.copy(paperData);
            newData.setPaperCategoryList(null);
            PaperCacheManager.getInstance().setPaperData(paperData);
            if(paperData.getPaperType() == 1) {
                PaperExercisesStatisticsActivity.come(mContext, newData);
            } else {
                PaperSummaryActivity.come(mContext, newData);
            }
        } else {
            PaperDbManager.PaperDbDao.resetPaperAnswers(paperData.getPaperId());
            PaperDbManager.PaperDbDao.resetPaperTime(paperData.getPaperId());
        }
        common.log.util.LogUtils.d(batchId);
    
        RxBus.getDefault().post(new OrderFinishEvent("CatalogPaperActivity"));
        finish();
    }
    
    @Override
    public void submitQuestionSave() {
        finish();
    }
    
    /**
     * 显示隐藏时间布局
     */
    private void updateTimeVisibility() {
        findViewById(R.id.ll_time_content).setVisibility(showTimer() ? View.VISIBLE : View.GONE);
        // countdownSubscribed ensures the CountdownEvent subscription is added only once, even if
        // setPaperDetail runs again.
        if(showTimer() && !countdownSubscribed) {// 显示倒计时
            countdownSubscribed = true;
            addDisposable(RxBus.getDefault().subscribe(CountdownEvent.class, new PaperDetailTimerConsumer(this)));// 倒计时
        }
    }
    
    private void restoreProgress() {
        try {
            // Only a continued paper is repositioned. The pager moves to the page of the first
            // question, in questionList order, whose qid has no answered row; a null qid counts as
            // unanswered. For example, with qids A, B, C and rows for A and B, it moves to C's
            // page. If every question is answered, the pager stays on page 0.
            if(paperData.isContinue()) {
                List<PaperDbBean> paperDbBeanList = PaperDbManager.PaperDbDao.queryAnsweredList(paperData.getPaperId());
                if (paperDbBeanList != null) {
                    for (int i = 0; i < questionList.size(); i++) {
                        PaperItemBean.QLListBean listBean = questionList.get(i);
                        boolean hasNext = false;
                        for (PaperDbBean dbBean : paperDbBeanList) {
                            if (listBean.getQid() != null && dbBean.getQid() != null && listBean.getQid().equals(dbBean.getQid())) {
                                hasNext = true;
                                break;
                            }
                        }
                        if (!hasNext) {
                            viewPager.setCurrentItem(listBean.getPosition());
                            // PaperDetailFragmentRevealRunnable runs 500 ms after the page change.
                            viewPager.postDelayed(new PaperDetailFragmentRevealRunnable(this,listBean), 500);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
        }
    }
    
    private List<Map<String, Object>> buildAnswerList() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<PaperDbBean> answerDbBeanList = PaperDbManager.PaperDbDao.queryAnswerPaperList(paperData.getPaperId());
        // Rows with a null optionId are skipped. In the rest, every occurrence of the literal
        // "$kfcLaxa$" is removed from the option id. A stored score of 999 is sent as 0, and other
        // scores are cast to int.
        for (PaperDbBean dbBean : answerDbBeanList) {
            Map<String, Object> map = new HashMap<>();
            map.put("qid", dbBean.getQid());
            if(dbBean.getOptionId() == null)
                continue;
            map.put("optionId", dbBean.getOptionId().replace("$kfcLaxa$",""));
            map.put("imgUrl", "");
            map.put("score", (int) (dbBean.getScore() == 999 ? 0 : dbBean.getScore()));
            // Error-book submissions also carry the row's own id as QErrorId.
            if(paperData.getFrom().equals("ERROR")) {
                map.put("QErrorId", dbBean.getId());
            }
            list.add(map);
        }
        return list;
    }
    
    private List<Map<String, Object>> buildCheckList() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<PaperDbBean> checkDbBeanList = PaperDbManager.PaperDbDao.queryCheckPaperList(paperData.getPaperId());
        // Option ids are copied as stored, and rows with a null optionId are still included.
        for (PaperDbBean dbBean : checkDbBeanList) {
            Map<String, Object> map = new HashMap<>();
            map.put("qid", dbBean.getQid());
            map.put("optionId",dbBean.getOptionId());
            if (paperData.getFrom().equals("ERROR")) {
                map.put("QErrorId", dbBean.getId());
            }
            list.add(map);
        }
        return list;
    }
    
    private List<Map<String, Object>> buildMaterialList() {
        List<Map<String, Object>> list = new ArrayList<>();
        // Built the same way as buildAnswerList, but from the material rows.
        List<PaperDbBean> materialDbBeanList = PaperDbManager.PaperDbDao.queryMaterialPaperList(paperData.getPaperId());
        for (PaperDbBean dbBean : materialDbBeanList) {
            Map<String, Object> map = new HashMap<>();
            map.put("qid", dbBean.getQid());
            if(dbBean.getOptionId() == null)
                continue;
            map.put("optionId", dbBean.getOptionId().replace("$kfcLaxa$",""));
            map.put("imgUrl", "");
            map.put("score", (int) (dbBean.getScore() == 999 ? 0 : dbBean.getScore()));
            if(paperData.getFrom().equals("ERROR")) {
                map.put("QErrorId", dbBean.getId());
            }
            list.add(map);
        }
        return list;
    }
    
    private List<Map<String, Object>> buildRadioList() {
        List<Map<String, Object>> list = new ArrayList<>();
        // Built like buildCheckList, but from the radio rows, with option ids copied as stored.
        List<PaperDbBean> radioDbBeanList = PaperDbManager.PaperDbDao.queryRadioPaperList(paperData.getPaperId());
        for (PaperDbBean dbBean : radioDbBeanList) {
            Map<String, Object> map = new HashMap<>();
            map.put("qid", dbBean.getQid());
            map.put("optionId", dbBean.getOptionId());
            if(paperData.getFrom().equals("ERROR")) {
                map.put("QErrorId", dbBean.getId());
            }
            list.add(map);
        }
        return list;
    }
    
    private void requestPaperData() {
        // Any cached paper data is cleared before the new request. A source string not handled
        // below sends no request.
        PaperCacheManager.getInstance().setPaperData(null);
        Map<String, Object> timeJson = null;
        Map<String, Object> dataMap = new HashMap<>();
        switch (paperData.getFrom()) {
            case "ERROR": // 错题集
                // PaperId is only sent for type 1; other types send an empty string. The subject,
                // paper type and question type select the error questions.
                timeJson = new HashMap<>();
                timeJson.put("XueYuanId", UserUtils.getUserId());
                timeJson.put("PaperId", "");
                if(paperData.getPaperType() == 1)
                    timeJson.put("PaperId", paperData.getPaperId());
                timeJson.put("SubjectId", paperData.getSubjectDetailId());
                timeJson.put("PaperType", paperData.getPaperType());
                timeJson.put("QuestionType", paperData.getQuestionType());
                timeJson.put("IsPackage", true);
                mPresenter.requestErrorQuestions(true, new com.google.gson.Gson().toJson(timeJson));
                break;
            case "RECORD":
                // PSHId is sent as an empty string when it is null. Continuing a record calls
                // requestPaperAnswer with the type code: type 1 uses the catalog id, and types 2
                // and 3 use the paper id. Any other type sends nothing.
                timeJson = new HashMap<>();
                timeJson.put("XueYuanId", UserUtils.getUserId());
                timeJson.put("PaperId", paperData.getPaperId());
                if(paperData.getPSHId() != null) {
                    timeJson.put("PSHId", paperData.getPSHId());
                } else {
                    timeJson.put("PSHId", "");
                }
                timeJson.put("BatchId", paperData.getBatchId());
                if(paperData.isContinue()) {
                    if(paperData.getPaperType() == 1) {// 练习
                        dataMap.put("XueYuanId", UserUtils.getUserId());
                        dataMap.put("PaperId", paperData.getCatalogId());
                        dataMap.put("isSave", 1);
                        mPresenter.requestPaperAnswer(true, new com.google.gson.Gson().toJson(timeJson), new com.google.gson.Gson().toJson(dataMap), 1);
                    } else if (paperData.getPaperType() == 2) {// 模拟考试
                        dataMap.put("XueYuanId", UserUtils.getUserId());
                        dataMap.put("PaperId", paperData.getPaperId());
                        dataMap.put("isSave", 1);
                        mPresenter.requestPaperAnswer(true, new com.google.gson.Gson().toJson(timeJson), new com.google.gson.Gson().toJson(dataMap), 2);
                    } else if (paperData.getPaperType() == 3) {// 历年真题
                        dataMap.put("XueYuanId", UserUtils.getUserId());
                        dataMap.put("PaperId", paperData.getPaperId());
                        dataMap.put("isSave", 1);
                        mPresenter.requestPaperAnswer(true, new com.google.gson.Gson().toJson(timeJson), new com.google.gson.Gson().toJson(dataMap), 3);
                    }
                } else {
                    // A new attempt from a record uses the catalog id. Type 1 asks for history,
                    // and every other type asks for the detail.
                    if(paperData.getPaperType() == 1) {// 练习
                        dataMap.put("XueYuanId", UserUtils.getUserId());
                        dataMap.put("PaperId", paperData.getCatalogId());
                        dataMap.put("isSave", 1);
                        mPresenter.requestPaperHistory(true,new com.google.gson.Gson().toJson(dataMap));
                    } else {// 模拟考试
                        dataMap.put("XueYuanId", UserUtils.getUserId());
                        dataMap.put("PaperId", paperData.getCatalogId());
                        dataMap.put("isSave", 1);
                        mPresenter.requestPaperDetail(true, new com.google.gson.Gson().toJson(dataMap));
                    }
                }
                break;
            case "EXAM": // 模拟考试/真题
                // Type 1 either continues through requestPaperKey, with the key map carrying
                // PSHId, or starts through requestPaperHistory. Every other type continues through
                // requestPaperAnswer with code 2 (type 3 included) or starts through
                // requestPaperDetail.
                if(paperData.getPaperType() == 1) {
                    if(paperData.isContinue()) {
                        Map<String, Object> keyJson = new HashMap<>();
                        keyJson.put("XueYuanId", UserUtils.getUserId());
                        keyJson.put("PaperId", paperData.getPaperId());
                        keyJson.put("PSHId", paperData.getPSHId());
                        dataMap.put("XueYuanId", UserUtils.getUserId());
                        dataMap.put("PaperId", paperData.getPaperId());
                        mPresenter.requestPaperKey(true, new com.google.gson.Gson().toJson(keyJson),new com.google.gson.Gson().toJson(dataMap));
                    } else {
                        dataMap.put("XueYuanId", UserUtils.getUserId());
                        dataMap.put("PaperId", paperData.getPaperId());
                        dataMap.put("isSave", 1);
                        mPresenter.requestPaperHistory(true,new com.google.gson.Gson().toJson(dataMap));
                    }
                }else {
                    if (paperData.isContinue()) {
                        dataMap.put("XueYuanId", UserUtils.getUserId());
                        dataMap.put("PaperId", paperData.getPaperId());
                        dataMap.put("isSave", 1);
                        Map<String, Object> timer = new HashMap<>();
                        timer.put("XueYuanId", UserUtils.getUserId());
                        timer.put("PaperId", paperData.getPaperId());
                        mPresenter.requestPaperAnswer(true,new com.google.gson.Gson().toJson(timer),new com.google.gson.Gson().toJson(dataMap), 2);
                    } else {
                        dataMap.put("XueYuanId", UserUtils.getUserId());
                        dataMap.put("PaperId", paperData.getPaperId());
                        dataMap.put("isSave", 1);
                        mPresenter.requestPaperDetail(true, new com.google.gson.Gson().toJson(dataMap));
                    }
                }
                break;
            case "ZHANGJIE": // 章节试卷
                // Chapter papers key the body by catalog id and the key map by paper id, and mark
                // the body with IsPackage.
                if (paperData.isContinue()) {
                    Map<String, Object> keyJson = new HashMap<>();
                    keyJson.put("XueYuanId", UserUtils.getUserId());
                    keyJson.put("PaperId", paperData.getPaperId());
                    dataMap.put("XueYuanId", UserUtils.getUserId());
                    dataMap.put("PaperId", paperData.getCatalogId());
                    dataMap.put("IsPackage", true);
                    mPresenter.requestPaperKey(true, new com.google.gson.Gson().toJson(keyJson),new com.google.gson.Gson().toJson(dataMap));
                } else {
                    dataMap.put("XueYuanId", UserUtils.getUserId());
                    dataMap.put("PaperId", paperData.getCatalogId());
                    dataMap.put("IsPackage", true);
                    mPresenter.requestPaperHistory(true,new com.google.gson.Gson().toJson(dataMap));
                }
                break;
            case "COLLECTION": // 收藏
                // Type 1 asks for the favorites history of the catalog. Other types ask for
                // favorite questions filtered by subject, paper type and question type.
                if(paperData.getPaperType() == 1) {
                    dataMap.put("XueYuanId", UserUtils.getUserId());
                    dataMap.put("Favorite", 1);
                    dataMap.put("PaperId", paperData.getCatalogId());
                    dataMap.put("QuestionType", "");
                    dataMap.put("SubjectId", paperData.getSubjectDetailId());
                    dataMap.put("IsPackage", true);
                    mPresenter.requestPaperHistory(true,new com.google.gson.Gson().toJson(dataMap));
                } else {
                    dataMap.put("SubjectId", paperData.getSubjectDetailId());
                    dataMap.put("XueYuanId", UserUtils.getUserId());
                    dataMap.put("PaperType", paperData.getPaperType());
                    dataMap.put("QuestionType", paperData.getQuestionType());
                    dataMap.put("IsPackage", true);
                    mPresenter.requestFavoriteQuestions(true,new com.google.gson.Gson().toJson(dataMap));
                }
                break;
            case "SMART": // 智能答题
                dataMap.put("XueYuanId", UserUtils.getUserId());
                dataMap.put("ProductId", paperData.getProductId());
                mPresenter.requestSmartPaper(true,new com.google.gson.Gson().toJson(dataMap));
                break;

        }
    }
    
    private void setListeners() {
        tabLayout.addOnTabSelectedListener(new PaperDetailTabSelectedListener(this));
        viewPager.addOnPageChangeListener(new PaperDetailPageChangeListener(this));
    }
    
    final boolean showTimer() {
        // The clock only shows for paper types 2 and 3, and never for ERROR or COLLECTION sources.
        return !paperData.getFrom().equals("ERROR") && !paperData.getFrom().equals("COLLECTION") && (paperData.getPaperType() == 2 || paperData.getPaperType() == 3);
    }
    
    /**
     * 收藏
     */
    private void toggleFavorite() {
        // Ignored while the pager is scrolling, so the request targets a settled page.
        if (viewPager.isScrolling()) return;
        Map<String, Object> collectionMap = new HashMap<>();
        collectionMap.put("XueYuanId", UserUtils.getUserId());
        if(paperData.getFrom().equals("COLLECTION")) {
            // Favorites are recorded against each question's own collectionPaperId, not the paper
            // id.
            collectionMap.put("PaperId", getQuestionAt(viewPager.getCurrentItem()).getCollectionPaperId());
        } else {
            collectionMap.put("PaperId", paperData.getPaperId());
        }
        int number = viewPager.getCurrentItem();
        Fragment fragment = fragmentAdapter.getItem(viewPager.getCurrentItem());
        // A group page sends the question currently shown inside the group, and stops if there is
        // none. Other pages send the page's question. In both cases number is the sortPosition,
        // which setFavoriteQuestion later uses as an index into questionList.
        if( fragment instanceof AnswerTypeThreeFragment) {
            AnswerTypeThreeFragment threeFragment = (AnswerTypeThreeFragment) fragment;
            PaperItemBean.QLListBean question = threeFragment.getCurrentQuestion();
            if(question == null) {
                return;
            }
            number = question.getSortPosition();
            collectionMap.put("Qid", question.getQid());
        }else {
            PaperItemBean.QLListBean question = getQuestionAt(viewPager.getCurrentItem());
            number = question.getSortPosition();
            collectionMap.put("Qid", question.getQid());
        }
        String json = new com.google.gson.Gson().toJson(collectionMap);
        common.log.util.LogUtils.d("json====="+json);
        mPresenter.requestFavorite(false, json,number);
    }
    
    private void savePaperTime() {
        if(paperData.getShowType() != 4) {
            // A missing time record is created using the paper id as both its paper id and its
            // qid. The counter is written on every save.
            PaperTimeDbBean timeDbBean = PaperDbManager.PaperDbDao.queryPaperTime(paperData.getPaperId());
            if (timeDbBean == null) {
                timeDbBean = new PaperTimeDbBean();
                timeDbBean.setPaperId(paperData.getPaperId());
                timeDbBean.setQid(paperData.getPaperId());
                timeDbBean.setUserId(UserUtils.getUserId());
            }
            timeDbBean.setMillis(elapsedSeconds);
            PaperDbManager.PaperDbDao.savePaperTime(timeDbBean);
        }
    }
    
    /**
     * 交卷对话框
     */
    final void showSubmitDialog() {
        if(submitDialog == null) {
            submitDialog = new CommonDialog(mContext)
                    .setCancelText("取消")
                    .setConfirmButton("确定", new PaperDetailModeTwoThirdClickListener(this));
        }
        
        // Compares the answered rows with the question count to choose the message. For example,
        // 18 rows out of 20 questions gives the unanswered warning.
        List<PaperDbBean> paperDbBenList = PaperDbManager.PaperDbDao.queryAnsweredList(paperData.getPaperId());
        if(paperDbBenList.size() != questionList.size()){
            submitDialog.setContentText("亲,您有试题尚未作答,是否确定交卷?");
        } else {
            submitDialog.setContentText("亲,试题已经回答完毕,是否确定交卷?");
        }

        if(!submitDialog.isShowing()) {
            submitDialog.show();
        }
    }
    
    /**
     * 显示答卷列表对话框
     */
    private void showAnswerList() {
        // The dialog is built once with the paper id at that moment. Status, mode and the selected
        // question are refreshed on every call.
        if (answerListDialog == null) {
            answerListDialog = new PaperAnswerListDialog(mContext, paperData.getPaperId());
            answerListDialog.setActionListener(new PaperDetailAnswerListener(this));
        }
        answerListDialog.updateStatus(paperData.getShowType());
        answerListDialog.setAnswerMode(paperData.getFrom());
    
        Fragment fragment = fragmentAdapter.getItem(viewPager.getCurrentItem());
    
        if (fragment instanceof AnswerTypeThreeFragment) {
            AnswerTypeThreeFragment threeFragment = (AnswerTypeThreeFragment) fragment;
            PaperItemBean.QLListBean question = threeFragment.getCurrentQuestion();
            if(question != null) {
                // The dialog receives the current question's sortPosition and the full group list.
                answerListDialog.showPaper(question.getSortPosition(), paperItemList);
            }
        }else {
            PaperItemBean.QLListBean question = getQuestionAt(viewPager.getCurrentItem());
            if(question != null) {
                answerListDialog.showPaper(question.getSortPosition(), paperItemList);
            }
        }
    }

    /**
     * 退出提示对话框
     */
    final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new CommonDialog(mContext);
        }
        // Default buttons come from the answered count: none gives "continue" and "exit"; all
        // answered gives "hand in" and "next time"; some answered gives "continue" and "next
        // time". The cases below override these defaults by source.
        PaperDetailModeOneClickListener clickListener = new PaperDetailModeOneClickListener(this);
        PaperDetailModeTwoAltClickListener listener = new PaperDetailModeTwoAltClickListener(this);
        PaperDetailCloseClickListener exitListener = new PaperDetailCloseClickListener(this);
        exitDialog.setTitleText(null).setContentText("是否交卷");
        List<PaperDbBean> paperDbBenList = PaperDbManager.PaperDbDao.queryAnsweredList(paperData.getPaperId());
        if (paperDbBenList.size() == 0) {
            exitDialog.setConfirmButton("继续答题", (View.OnClickListener) null).setCancelButton("退出", exitListener);
        } else if (paperDbBenList.size() == questionList.size()) {
            exitDialog.setConfirmButton("交卷", listener).setCancelButton("下次继续", clickListener);
        } else {
            exitDialog.setConfirmButton("继续答题", (View.OnClickListener) null).setCancelButton("下次继续", clickListener);
        }
        switch (paperData.getFrom()) {
            case "COLLECTION": // 收藏
                // Favorites skip the dialog and close the screen right away.
                finish();
                return;
            case "ERROR": // 错题集
                if (paperDbBenList.size() == 0) {
                    exitDialog.setConfirmButton("继续答题", (View.OnClickListener) null).setCancelButton("退出", exitListener);
                } else {
                    exitDialog.setConfirmButton("交卷", listener).setCancelButton("退出", exitListener);
                }
                break;
            case "EXAM": // 真题
                if (paperDbBenList.size() > 0) {
                    int paperType = 0;// 1全部回答完毕 2没回答
                    // Only groups of question types 1, 2 and 6 are checked, and each one
                    // overwrites paperType. The last such group therefore decides: for example, a
                    // first group with 5 of 5 answered and a last group with 1 of 3 answered gives
                    // 2, so the dialog offers "continue". With no such group, paperType stays 0
                    // and the defaults stand.
                    for (PaperItemBean bean : paperItemList) {
                        List<PaperDbBean> beanList;
                        if (bean.getQuestionType() == 1 || bean.getQuestionType() == 2 || bean.getQuestionType() == 6) {
                            beanList = PaperDbManager.PaperDbDao.queryAnsweredByType(paperData.getPaperId(), bean.getQuestionType());
                            common.log.util.LogUtils.d("paperType===="+bean.getQuestionType()+",bean======"+bean.getQLList().size()+",beanList======"+beanList.size());
                            paperType = bean.getQLList().size() == beanList.size() ? 1 : 2;
                        }
                    }
                    common.log.util.LogUtils.d("paperType===="+paperType);
                    if (paperType == 1) {
                        exitDialog.setConfirmButton("交卷", listener).setCancelButton("下次继续", clickListener);
                    } else if (paperType == 2) {
                        exitDialog.setConfirmButton("继续答题", (View.OnClickListener) null).setCancelButton("下次继续", clickListener);
                    }
                }
                break;
            case "SMART": // 智能答题
                // Smart papers only offer handing in, with no cancel text.
                exitDialog.setConfirmButton("交卷", listener).setCancelText((String)null);
                break;
            default:
                break;
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }
    
    /**
     * 时间到对话框
     */
    final void showTimeUpDialog() {
        if (exitDialog == null) {
            exitDialog = new CommonDialog(mContext);
        }
        // The time-up dialog reuses exitDialog, replaces its confirm action and disables
        // cancelling, so handing in is the only choice.
        exitDialog.setContentText("亲,时间到啦!该交卷了!")
                .setConfirmButton("交卷", new PaperDetailModeTwoClickListener(this))
                .setCancelText((String) null)
                .disableCancel();
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * 保存对话框
     */
    final void showSaveRecordDialog() {
        // Built once. Its confirm listener is PaperDetailModeOneAltClickListener.
        if (saveDialog == null) {
            saveDialog = new CommonDialog(mContext)
                    .setContentText("亲,是否提交当前答题记录,下次再继续答题?")
                    .setCancelText("取消")
                    .setConfirmButton("确定", new PaperDetailModeOneAltClickListener(this));
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
    }
    
    @Override
    protected PaperPresenter2 createPresenter() {
        return new PaperPresenter2(this);
    }
    
    /**
     * 每道题一个页卡, 类型12的题与其子题共用一个页卡
     */
    private List<BaseFragment> createPageFragments(List<PaperItemBean> paperBeanList) {
        // Example: a group holding a single-choice question, a type 12 question with 3 children
        // and a type 5 question gives 3 pages and 5 questionList entries. The single-choice
        // question is position 0 and sortPosition 0; the children are position 1 with
        // sortPositions 1 to 3 and childPositions 0 to 2; the type 5 question is position 2 and
        // sortPosition 4.
        List<BaseFragment> fragmentList = new ArrayList<>();
        if(paperBeanList == null) {
            return fragmentList;
        }
        // Despite its name, paperType counts pages here and becomes each question's position.
        int paperType = 0;
        for (PaperItemBean bean : paperBeanList) {
            List<PaperItemBean.QLListBean> listBeanList = bean.getQLList();
            if(listBeanList != null) {
                for (int j = 0; j < listBeanList.size(); j++) {
                    PaperItemBean.QLListBean listBean = listBeanList.get(j);
                    if(listBean.getQuestionType() == 1 || listBean.getQuestionType() == 2
                            ||listBean.getQuestionType() == 6 ) {
                        listBean.setPosition(paperType);
                        listBean.setSortPosition(questionList.size());
                        listBean.setChildPosition(-1);
                        questionList.add(listBean);
                        paperType ++;
                        fragmentList.add(AnswerTypeOneFragment.newInstance(false, paperData.getFrom(), paperData.getShowType(), paperData.getPaperId(), listBean));
                    } else if (listBean.getQuestionType() == 12) {
                        // The type 12 parent gets a page but is not itself added to questionList;
                        // only its children are. A parent with no child list still gets a page but
                        // adds no questions.
                        List<PaperItemBean.QLListBean> childBeanList = listBean.getQSublevelList();
                        if(childBeanList != null) {
                            for (int k = 0; k < childBeanList.size(); k++) {
                                PaperItemBean.QLListBean childBean = childBeanList.get(k);
                                childBean.setChildPosition(k);
                                childBean.setPosition(paperType);
                                childBean.setSortPosition(questionList.size());
                                questionList.add(childBean);
                            }
                        }
                        paperType ++;
                        fragmentList.add(AnswerTypeThreeFragment.newInstance(paperData.getShowType(),paperData.getFrom(),paperData.getPaperId(), listBean));
                    } else {
                        listBean.setPosition(paperType);
                        listBean.setSortPosition(questionList.size());
                        listBean.setChildPosition(-1);
                        questionList.add(listBean);
                        paperType ++;
                        fragmentList.add(AnswerTypeTwoFragment.newInstance(paperData.getShowType(),paperData.getPaperId(),listBean));
                    }
                }
            }
        }
        return fragmentList;
    }
    
    /**
     * Returns the first question whose position matches the page index, which is the first child
     * on a group page. Returns null when no question belongs to that page.
     */
    final PaperItemBean.QLListBean getQuestionAt(int index) {
        for (int i = 0; i < questionList.size(); i++) {
            PaperItemBean.QLListBean listBean = questionList.get(i);
            if(listBean.getPosition() == index) {
                if(questionList.size() > listBean.getSortPosition()) {
                    return questionList.get(i);
                }
            }
        }
        return null;
    }
    
    /**
     * The dialog buttons' entry to submitPaper: 1 saves the record to continue later, 2 hands the
     * paper in (submitPaperSaveFinish gets the same status back).
     */
    final void switchAnswerMode(int statusId) {
        submitPaper(statusId);
    }

    /**
     * 交卷
     */
    private void submitPaper(int statusId) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("XueYuanId", UserUtils.getUserId());
        // ERROR submissions carry no paper id, subject, status or time, and go through
        // requestQuestionSave.
        if(!paperData.getFrom().equals("ERROR")) {
            dataMap.put("PaperId", paperData.getPaperId());
            dataMap.put("SubjectId", paperData.getSubjectDetailId());
            dataMap.put("StatusId", statusId);
            dataMap.put("BatchId", "");
            int timeSpentSecond = elapsedSeconds;
            // For SMART papers the counter is the time remaining, so the time spent is the exam
            // length minus the counter, clamped at 0. For example, 1800 − 600 gives 1200 s.
            if(paperData.getFrom().equals("SMART")) {
                timeSpentSecond = paperData.getExamSecond() - elapsedSeconds;
                timeSpentSecond = Math.max(timeSpentSecond, 0 );
            }
            int hour = timeSpentSecond / 3600;
            int minute = (timeSpentSecond - hour * 60 * 60) / 60;
            int second = ((timeSpentSecond - hour * 60 * 60) - minute * 60) % 60;
            dataMap.put("hour", hour);
            dataMap.put("minute", minute);
            dataMap.put("second", second);
        }
        // Record resubmissions replace the empty BatchId with the record's batch id.
        if(paperData.getFrom().equals("RECORD")) {
            dataMap.put("BatchId", paperData.getBatchId());
        }
        // All four answer lists are read from the local store under the current paper id.
        dataMap.put("radioPaperList", buildRadioList());
        dataMap.put("checkPaperList", buildCheckList());
        dataMap.put("answerPaperList", buildAnswerList());
        dataMap.put("materialPaperList", buildMaterialList());
        // 交卷
        String json = new com.google.gson.Gson().toJson(dataMap);
        common.log.util.LogUtils.d("json====="+json);
        // Error-book answers go through requestQuestionSave. Everything else goes through
        // requestSubmitSave with the status, which comes back in submitPaperSaveFinish.
        if(paperData.getFrom().equals("ERROR")) {
            mPresenter.requestQuestionSave(true, json);
        } else {
            mPresenter.requestSubmitSave(true, json, statusId);
        }
    }
}
