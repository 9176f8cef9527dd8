/*
 * Shows answer review pages for one paper, either all questions or only wrong ones. onCreate reads
 * the serialized PaperDataBean and the isAll flag before calling super.onCreate. loadPaper then
 * uses a cached copy of the same paper, or sends a request chosen by the paper's source. Results
 * arrive through the two setPaperDetail overloads, which call buildFragments to flatten the
 * questions into questionList and to make one pager page per question or per composite question.
 * The collection button sends a favorite request carrying the question's index in questionList,
 * and setFavoriteQuestion uses that index to flip the flag and the button state.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeOneFragment;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeThreeFragment;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeTwoFragment;
import com.pelralia.educationproject.paper.presenter.PaperDetailPresenter;
import com.pelralia.educationproject.paper.view.PaperDetailContract;
import com.pelralia.educationproject.utils.PaperCacheManager;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommonDialog;
import com.pelralia.educationproject.widget.PaperAnswerListDialog;
import com.pelralia.educationproject.widget.PracticeViewPager;
import com.xinminshi.education.R;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperAnswerActivity extends BaseMvpActivity<PaperDetailPresenter> implements PaperDetailContract.View2 {

    /**
     * Flat list of every reviewable question, where each entry's sortPosition equals its index. A
     * type-12 composite contributes all its children but only one page, so this list can be longer
     * than the pager's page count.
     */
    List<PaperItemBean.QLListBean> questionList = new ArrayList<>();
    TextView finishCountText;
    private TextView allCountText;
    PaperFragmentAdapter fragmentAdapter;
    private TabLayout tabLayout;
    private PaperDataBean paperData;
    private boolean isAllMode;
    /**
     * Paper sections seeded from the intent in onCreate. Both setPaperDetail overloads and the
     * cache path refill it before building pages.
     */
    private List<PaperItemBean> paperItems = new ArrayList<>();
    private PaperAnswerListDialog answerCardDialog;
    PracticeViewPager viewPager;
    View collectionButton;
    ProgressBar progressBar;
    /**
     * Both listeners receive this activity; the RxBus subscription is handed to addDisposable
     * rather than kept in a field.
     */
    private void bindListeners() {
        viewPager.addOnPageChangeListener(new PaperAnswerPageChangeListener(this));
        addDisposable(RxBus.getDefault().subscribe(PaperDetailEvent.class, new PaperAnswerEventConsumer(this)));
    }
    public static void come(Context mContext, boolean isAll, PaperDataBean paperData) {
        Intent intent = new Intent(mContext, PaperAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("paperDataBean", paperData);
        intent.putExtras(bundle);
        intent.putExtra("isAll", isAll);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back2:
                finish();
                break;
            case R.id.btn_collection:
                toggleCollection();
                break;
            case R.id.btn_show_answer_list:
                showAnswerCard();
                break;
        }
    }

    /**
     * Does nothing while paging is locked or before any pages exist. A type-12 page reports
     * whichever child it is showing; any other page is looked up by its pager index. Either way
     * pos is then replaced by sortPosition, so the index returned to setFavoriteQuestion points
     * into questionList and not at a page.
     */
    private void toggleCollection() {
        if (viewPager.isPagingLocked()) {
            return;
        }
        if (fragmentAdapter == null || questionList.isEmpty()) {
            return;
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        int pos = viewPager.getCurrentItem();
        Fragment fragment = fragmentAdapter.getItem(viewPager.getCurrentItem());
        PaperItemBean.QLListBean bean;
        if (fragment instanceof AnswerTypeThreeFragment) {
            bean = ((AnswerTypeThreeFragment) fragment).getCurrentQuestion();
            if (bean == null) return;
        } else {
            bean = findQuestionByPosition(pos);
            if (bean == null) return;
        }
        pos = bean.getSortPosition();
        map.put("Qid", bean.getQid());
        // Papers opened from the collection keep a per-question source paper, so they send that id
        // instead of the id of the collection paper itself.
        if (paperData.getFrom().equals("COLLECTION")) {
            map.put("PaperId", bean.getCollectionPaperId());
        } else {
            map.put("PaperId", paperData.getPaperId());
        }
        String json = new Gson().toJson(map);
        LogUtils.d("json=====" + json);
        mPresenter.requestFavorite(false, json, pos);
    }

    /**
     * 显示答题卡。
     */
    private void showAnswerCard() {
        // The dialog is created on first use and reused, so its action listener is attached only
        // once. Mode 4 is the same value that buildFragments passes to each answer fragment.
        if (answerCardDialog == null) {
            answerCardDialog = new PaperAnswerListDialog(mContext, paperData.getPaperId());
            answerCardDialog.setActionListener(new PaperAnswerPanelListener(this));
        }
        answerCardDialog.updateStatus(4);
        answerCardDialog.showPaper(viewPager.getCurrentItem(), paperItems);
    }
    @Override
    protected void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        findViewByIdAndClickListener(R.id.btn_back2);
        findViewById(R.id.rl_header).setVisibility(View.GONE);
        findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
        String title = isAllMode ? "全部解析" : "错题解析";
        initTitle(title);
        findViewById(R.id.ll_time_content).setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_paper);
        findViewByIdAndClickListener(R.id.btn_show_answer_list);
        finishCountText = (TextView) findViewById(R.id.tv_finish_count);
        allCountText = (TextView) findViewById(R.id.tv_all_count);
        collectionButton = findViewByIdAndClickListener(R.id.btn_collection);
        viewPager = (PracticeViewPager) findViewById(R.id.viewPager);
        bindListeners();
        loadPaper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These fields are read before super.onCreate so they are already set when the base setup
        // runs. Without the extra, isAll defaults to true, which means all-questions review.
        paperData = (PaperDataBean) getIntent().getSerializableExtra("paperDataBean");
        isAllMode = getIntent().getBooleanExtra("isAll", true);
        // Intent-supplied sections take priority: the single-argument setPaperDetail adds server
        // data only when this list is still empty.
        if (paperData.getPaperCategoryList() != null) {
            paperItems.addAll(paperData.getPaperCategoryList());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setFavoriteQuestion(int questionIndex) {
        // questionIndex is the sortPosition sent by toggleCollection. The flag is flipped locally
        // between 1 and 0, and the button is then synced to the new value.
        PaperItemBean.QLListBean questionListBean = questionList.get(questionIndex);
        questionListBean.setIsFavorite(questionListBean.getIsFavorite() == 1 ? 0 : 1);
        collectionButton.setSelected(questionList.get(questionIndex).getIsFavorite() == 1);
    }

    @Override
    public void setPaperDetail(List<PaperItemBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            if (paperItems.size() == 0) {
                paperItems.addAll(dataList);
            }
            fragmentAdapter = new PaperFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, buildFragments(paperItems));
            viewPager.setAdapter(fragmentAdapter);
            allCountText.setText(StringUtils.format(questionList.size()));
            finishCountText.setText(StringUtils.format(1));
            if (questionList.size() > 0) {
                collectionButton.setSelected(questionList.get(0).getIsFavorite() == 1);
            }
            progressBar.setMax(questionList.size());
            progressBar.setProgress(1);
        } else {
            new CommonDialog(mContext).setMessage("恭喜,你做的题目中,没有产生错题!")
                    .setPositiveButton("退出", new PaperAnswerCloseClickListener(this))
                    .setTitle((String) null)
                    .show();
        }

    }

    @Override
    public void setSmartPaper(String paperId) {
        paperData.setPaperId(paperId);
        PaperDbManager.PaperDbDao.removePaper(paperData.getPaperId());
        PaperDbManager.PaperDbDao.cachePaper(paperData.getPaperId());
    }

    /**
     * Returns the first question whose page index matches pos. For a composite page this is its
     * first child. The size check keeps the result inside questionList. Example: pages [single,
     * composite with 3 children, single] give positions 0,1,1,1,2 and sortPositions 0 to 4, so pos
     * 2 returns the entry with sortPosition 4.
     */
    final PaperItemBean.QLListBean findQuestionByPosition(int pos) {
        for (int i = 0; i < questionList.size(); i++) {
            PaperItemBean.QLListBean bean = questionList.get(i);
            if (bean.getPosition() == pos && questionList.size() > bean.getSortPosition()) {
                return questionList.get(i);
            }
        }
        return null;
    }

    /**
     * Appends to the questionList field, which the local variable of the same name shadows inside
     * the loop. position counts pages and sortPosition counts flattened entries. Types 1, 2 and 6
     * get AnswerTypeOneFragment, type 12 gets AnswerTypeThreeFragment with its children flattened,
     * and any other type gets AnswerTypeTwoFragment. A non-composite question has childPosition
     * -1.
     */
    private List<BaseFragment> buildFragments(List<PaperItemBean> paperItems) {
        List<BaseFragment> fragmentList = new ArrayList<>();
        if (paperItems == null) return fragmentList;
        int position = 0;
        for (PaperItemBean item : paperItems) {
            List<PaperItemBean.QLListBean> questionList = item.getQLList();
            if (questionList != null) {
                for (int j = 0; j < questionList.size(); j++) {
                    PaperItemBean.QLListBean question = questionList.get(j);
                    if (question.getQuestionType() == 1 || question.getQuestionType() == 2 || question.getQuestionType() == 6) {
                        question.setPosition(position);
                        question.setSortPosition(this.questionList.size());
                        question.setChildPosition(-1);
                        this.questionList.add(question);
                        position++;
                        fragmentList.add(AnswerTypeOneFragment.newInstance(false, paperData.getFrom(), 4, paperData.getPaperId(), question));
                    } else if (question.getQuestionType() == 12) {
                        // Children share the composite's page position and take their own list
                        // index as childPosition. A composite with no children still gets a page
                        // but adds no entries to questionList.
                        List<PaperItemBean.QLListBean> children = question.getQSublevelList();
                        if (children != null) {
                            for (int i = 0; i < children.size(); i++) {
                                PaperItemBean.QLListBean clone = children.get(i);
                                clone.setChildPosition(i);
                                clone.setPosition(position);
                                clone.setSortPosition(this.questionList.size());
                                this.questionList.add(clone);
                            }

                        }
                        // One page for the whole composite, however many children it has.
                        position++;
                        fragmentList.add(AnswerTypeThreeFragment.newInstance(4, paperData.getFrom(), paperData.getPaperId(), question));
                    } else {
                        question.setPosition(position);
                        question.setSortPosition(this.questionList.size());
                        question.setChildPosition(-1);
                        this.questionList.add(question);
                        position++;
                        fragmentList.add(AnswerTypeTwoFragment.newInstance(4, paperData.getPaperId(), question));
                    }
                }
            }
        }
        return fragmentList;
    }

    /**
     * 按题型生成页面，不拆分子题。
     */
    @SuppressWarnings("unused")
    private List<BaseFragment> buildQuestionFragments() {
        // Sets position to the entry's index in questionList, so the page index and the list index
        // match only when questionList starts empty.
        List<BaseFragment> fragmentList = new ArrayList<>();
        List<PaperItemBean> paperItemList = paperItems;
        if (paperItemList == null) return fragmentList;
        for (PaperItemBean item : paperItemList) {
            List<PaperItemBean.QLListBean> questionList = item.getQLList();
            if (questionList != null) {
                for (PaperItemBean.QLListBean question : questionList) {
                    question.setPosition(this.questionList.size());
                    this.questionList.add(question);
                    if (question.getQuestionType() == 1 || question.getQuestionType() == 2 || question.getQuestionType() == 6) {
                        fragmentList.add(AnswerTypeOneFragment.newInstance(false, paperData.getFrom(), 4, paperData.getPaperId(), question));
                    } else {
                        fragmentList.add(AnswerTypeTwoFragment.newInstance(4, paperData.getPaperId(), question));
                    }
                }
            }
        }
        return fragmentList;
    }

    /**
     * Wrong-question mode. PaperType and QuestionType go as empty strings, and IsPackage goes as
     * the string "true", unlike the boolean sent in requestPaperByFrom.
     */
    private void requestPaperDetail() {
        Map<Object, Object> params = new HashMap<>();
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        params.put("SubjectId", paperData.getSubjectDetailId());
        params.put("PaperType", "");
        params.put("PaperId", paperData.getPaperId());
        params.put("QuestionType", "");
        params.put("IsPackage", "true");
        params.put("BatchId", paperData.getBatchId());
        String json = new Gson().toJson(params);
        LogUtils.d("json====" + json);
        mPresenter.requestPaperBatch(true, json);
    }

    /**
     * In all-questions mode a cached paper is used only when both ids are present and equal, and
     * only when it has sections. A missing id, a different id or a missing section list all fall
     * back to requestPaperByFrom. Wrong-question mode always calls requestPaperDetail.
     */
    private void loadPaper() {
        //如果是查看全部的，那么尝试寻找缓存。

        if (isAllMode) {
            PaperDataBean cache = PaperCacheManager.getInstance().getCachedPaper();
            //如果全部都是同一个试卷的，那么直接使用。
            if (cache != null && cache.getPaperId() != null && paperData.getPaperId() != null) {
                if (paperData.getPaperId().equals(cache.getPaperId())) {
                    // Drops the intent-seeded sections so that setPaperDetail builds its pages
                    // from the cache.
                    paperItems.clear();
                    if (cache.getPaperCategoryList() != null) {
                        paperItems.addAll(cache.getPaperCategoryList());
                        setPaperDetail(paperItems);
                    } else {
                        //缓存中没有题目，按来源请求。
                        requestPaperByFrom();
                    }
                } else {
                    requestPaperByFrom();
                }
            } else {
                requestPaperByFrom();
            }
        } else {
            requestPaperDetail();
        }
    }

    @Override
    public void setPaperDetail(List<PaperItemBean> dataList, String PaperId) {
        if (dataList != null && dataList.size() > 0) {
            if (paperData.getFrom().equals("ZHANGJIE") && PaperId != null) paperData.setPaperId(PaperId);
            isInitData = true;
            questionList.clear();
            paperItems.clear();
            paperItems.addAll(dataList);
            //此处，把每个题型,各自独立出来了。
            List<BaseFragment> list = buildFragments(dataList);
            fragmentAdapter = new PaperFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list);
            viewPager.setAdapter(fragmentAdapter);
            progressBar.setMax(questionList.size());
            progressBar.setProgress(1);
            allCountText.setText(StringUtils.format(questionList.size()));
            finishCountText.setText(StringUtils.format(1));
            if (questionList.size() > 0) {
                collectionButton.setSelected(questionList.get(0).getIsFavorite() == 1);
            }
        }

    }

    /**
     * Chooses the request from the paper's source and type. A source with no matching case sends
     * nothing, and the screen stays empty.
     */
    private void requestPaperByFrom() {
        Map<Object, Object> map = new HashMap<>();
        switch (paperData.getFrom()) {
            // keyMap identifies the earlier answer record, with an empty PSHId when none exists. A
            // fresh review asks for the summary when the paper type is 1 and the history
            // otherwise, both keyed by catalog id. A continued review sends both maps to
            // requestPaperAnswerSave with the type number: type 1 uses the catalog id, types 2 and
            // 3 use the paper id, and any other type sends nothing.
            case "RECORD": {
                Map<Object, Object> keyMap = new HashMap<>();
                keyMap.put("XueYuanId", UserUtils.getCurrentUserId());
                keyMap.put("PaperId", paperData.getPaperId());
                if (paperData.getPSHId() != null) {
                    keyMap.put("PSHId", paperData.getPSHId());
                } else {
                    keyMap.put("PSHId", "");
                }
                keyMap.put("BatchId", paperData.getBatchId());
                if (!paperData.isContinue()) {
                    //不是继续答题。
                    if (paperData.getPaperType() == 1) {
                        map.put("XueYuanId", UserUtils.getCurrentUserId());
                        map.put("PaperId", paperData.getCatalogId());
                        map.put("isSave", 1);
                        mPresenter.requestPaperSummary(true, new Gson().toJson(map));
                    } else {
                        map.put("XueYuanId", UserUtils.getCurrentUserId());
                        map.put("PaperId", paperData.getCatalogId());
                        map.put("isSave", 1);
                        mPresenter.requestPaperHistory(true, new Gson().toJson(map));
                    }
                } else {
                    //答题记录继续答题。
                    if (paperData.getPaperType() == 1) {
                        map.put("XueYuanId", UserUtils.getCurrentUserId());
                        map.put("PaperId", paperData.getCatalogId());

                        map.put("isSave", 1);
                        mPresenter.requestPaperAnswerSave(true, new Gson().toJson(keyMap), new Gson().toJson(map), 1);
                    } else if (paperData.getPaperType() == 2) {
                        map.put("XueYuanId", UserUtils.getCurrentUserId());
                        map.put("PaperId", paperData.getPaperId());
                        map.put("isSave", 1);
                        mPresenter.requestPaperAnswerSave(true, new Gson().toJson(keyMap), new Gson().toJson(map), 2);
                    } else if (paperData.getPaperType() == 3) {
                        map.put("XueYuanId", UserUtils.getCurrentUserId());
                        map.put("PaperId", paperData.getPaperId());
                        map.put("isSave", 1);
                        mPresenter.requestPaperAnswerSave(true, new Gson().toJson(keyMap), new Gson().toJson(map), 3);
                    }
                }
                break;
            }
            // Type 1 uses the keyed detail request when continuing and the summary otherwise.
            // Other types use the history, or requestPaperAnswerSave fixed to type 2 when
            // continuing. Every body here uses the paper id rather than the catalog id.
            case "EXAM":
                if (paperData.getPaperType() == 1) {
                    if (paperData.isContinue()) {
                        Map<Object, Object> keyMap = new HashMap<>();
                        keyMap.put("XueYuanId", UserUtils.getCurrentUserId());
                        keyMap.put("PaperId", paperData.getPaperId());
                        keyMap.put("PSHId", paperData.getPSHId());
                        map.put("XueYuanId", UserUtils.getCurrentUserId());
                        map.put("PaperId", paperData.getPaperId());
                        mPresenter.requestPaperDetailByKey(true, new Gson().toJson(keyMap), new Gson().toJson(map));
                    } else {
                        map.put("XueYuanId", UserUtils.getCurrentUserId());
                        map.put("PaperId", paperData.getPaperId());
                        map.put("isSave", 1);
                        mPresenter.requestPaperSummary(true, new Gson().toJson(map));
                    }
                } else {
                    if (!paperData.isContinue()) {
                        map.put("XueYuanId", UserUtils.getCurrentUserId());
                        map.put("PaperId", paperData.getPaperId());
                        map.put("isSave", 1);
                        mPresenter.requestPaperHistory(true, new Gson().toJson(map));
                    } else {
                        map.put("XueYuanId", UserUtils.getCurrentUserId());
                        map.put("PaperId", paperData.getPaperId());
                        map.put("isSave", 1);
                        Map<Object, Object> keyMap = new HashMap<>();
                        keyMap.put("XueYuanId", UserUtils.getCurrentUserId());
                        keyMap.put("PaperId", paperData.getPaperId());

                        mPresenter.requestPaperAnswerSave(true, new Gson().toJson(keyMap), new Gson().toJson(map), 2);
                    }
                }
                break;
            case "ERROR":
                map.put("XueYuanId", UserUtils.getCurrentUserId());
                // The paper filter stays blank unless the paper type is 1, so other types gather
                // wrong questions across the whole subject.
                map.put("PaperId", "");
                if (paperData.getPaperType() == 1) {
                    map.put("PaperId", paperData.getPaperId());
                }
                map.put("SubjectId", paperData.getSubjectDetailId());
                map.put("PaperType", paperData.getPaperType());
                map.put("QuestionType", paperData.getQuestionType());
                map.put("IsPackage", true);
                mPresenter.requestErrorQuestions(true, new Gson().toJson(map));
                break;
            case "ZHANGJIE":
                // The key map uses the paper id and the body uses the catalog id.
                // setPaperDetail(list, id) later replaces the paper id for this source.
                if (paperData.isContinue()) {
                    Map<Object, Object> keyMap = new HashMap<>();
                    keyMap.put("XueYuanId", UserUtils.getCurrentUserId());
                    keyMap.put("PaperId", paperData.getPaperId());
                    map.put("XueYuanId", UserUtils.getCurrentUserId());
                    map.put("PaperId", paperData.getCatalogId());
                    map.put("IsPackage", true);
                    mPresenter.requestPaperDetailByKey(true, new Gson().toJson(keyMap), new Gson().toJson(map));
                } else {
                    map.put("XueYuanId", UserUtils.getCurrentUserId());
                    map.put("PaperId", paperData.getCatalogId());
                    map.put("IsPackage", true);
                    mPresenter.requestPaperSummary(true, new Gson().toJson(map));
                }
                break;
            case "COLLECTION":
                // Type 1 asks for the favorites within one catalog through the summary request.
                // Other types list the favorite questions across the subject, filtered by type.
                if (paperData.getPaperType() == 1) {
                    map.put("XueYuanId", UserUtils.getCurrentUserId());
                    map.put("Favorite", 1);
                    map.put("PaperId", paperData.getCatalogId());
                    map.put("QuestionType", "");
                    map.put("SubjectId", paperData.getSubjectDetailId());
                    map.put("IsPackage", true);
                    mPresenter.requestPaperSummary(true, new Gson().toJson(map));
                } else {
                    map.put("SubjectId", paperData.getSubjectDetailId());
                    map.put("XueYuanId", UserUtils.getCurrentUserId());
                    map.put("PaperType", paperData.getPaperType());
                    map.put("QuestionType", paperData.getQuestionType());
                    map.put("IsPackage", true);
                    mPresenter.requestFavoriteQuestions(true, new Gson().toJson(map));
                }
                break;
            case "SMART":
                // Requests are keyed by product rather than by paper.
                map.put("XueYuanId", UserUtils.getCurrentUserId());
                map.put("ProductId", paperData.getProductId());
                mPresenter.requestSmartPaper(true, new Gson().toJson(map));
                break;
        }
    }

    @Override
    protected PaperDetailPresenter createPresenter() {
        return new PaperDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_detail_layout;
    }
}
