/*
 * Shows a single question with one answer view per option. Below them are the reference answer,
 * the analysis, rendered as HTML in WebViews, and a score row. A guide panel with the section
 * title hides the content until the user presses start. Revealing the analysis is saved through
 * PaperDbDao under the pair paperId and qid. bindData restores that saved state and then lets
 * showType override it. Scoring opens a ScoreDialog whose result goes to a ScoreSelectListener
 * built with this fragment. Like the pager variant, it reads its arguments in onCreate, wires its
 * views in initView and binds them in lazyInit.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.mvp.practice.event.PracticeSelectEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.pelralia.educationproject.utils.db.PaperDbDao;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.pelralia.educationproject.widget.QuestionListView;
import com.pelralia.educationproject.widget.ScoreDialog;
import com.xinminshi.education.R;

import java.util.List;

import common.log.util.LogUtils;

public class AnswerTypeTwoFragment extends BaseFragment {
    int showType;
    String paperId;
    /**
     * Deserialized from the "data" argument. Every binding and HTML-building method reads from it.
     */
    PaperItemBean.QLListBean questionBean;

    private TextView typeName;
    TextView questionTitle;
    private ImageView titleImage;
    TextView scoreText;
    private WebView answerWebView;
    private WebView analysisWebView;
    private LinearLayout optionsLayout;
    private View touchView;
    View topView;
    private View analysisLayout;
    private View analysisButton;
    private View scoreLayout;

    private TextView questionType2;
    private TextView sectionTitle;
    /**
     * 200dp in pixels, assigned in setListeners before the touch listeners are attached.
     */
    float slideDistance;
    int lastIndex;
    float downY;
    boolean active;
    /**
     * Created lazily on the first score tap and then reused for later taps.
     */
    private ScoreDialog scoreDialog;

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_answer_type_two_layout;
    }


    @Override
    public boolean isSpecial() {
        return true;
    }


    @Override
    public void initView() {
        titleImage = ((ImageView) findViewByIdAndClickListener(R.id.iv_title_image));
        topView = findViewById(R.id.sv_top_view);
        optionsLayout = (LinearLayout) findViewById(R.id.ll_question_list_content);
        typeName = (TextView) findViewById(R.id.tv_question_type_name);
        questionTitle = (TextView) findViewById(R.id.tv_question_title);
        answerWebView = (WebView) findViewById(R.id.wv_answer_value);
        analysisWebView = (WebView) findViewById(R.id.wv_analysis);
        scoreText = (TextView) findViewByIdAndClickListener(R.id.btn_score);
        analysisButton = findViewByIdAndClickListener(R.id.btn_analysis);
        touchView = findViewById(R.id.btn_touch);
        analysisLayout = findViewById(R.id.ll_analysis_content);
        scoreLayout = findViewById(R.id.ll_score_content);

        questionType2 = (TextView) findViewById(R.id.tv_question_type2);
        sectionTitle = (TextView) findViewById(R.id.tv_sectiontitle);

        findViewByIdAndClickListener(R.id.btn_start);
        setListeners();
    }

    @Override
    public void lazyInit() {
        bindData();
    }

    @Override
    public void onClick(View v) {
        // The analysis button reveals the answer and analysis and records that this happened. The
        // score button opens the dialog, and start dismisses the guide the same way as in the
        // pager variant.
        switch (v.getId()) {
            case R.id.btn_analysis:
                showAnalysis();
                break;
            case R.id.btn_score:
                showScoreDialog();
                break;
            case R.id.btn_start:
                if (questionBean != null) {
                    questionBean.setShowSectionTitle(true);
                    updateGuideVisibility();
                }
                break;
            case R.id.iv_title_image:
                if (questionBean != null && getActivity() != null) {
                    UserUtils.showBigImage(getActivity(), questionBean.getPicture());
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so the fields are set by the time the base
        // class runs. The PaperDetailEvent subscription is registered through addDisposable.
        if (getArguments() != null) {
            showType = getArguments().getInt("showType");
            paperId = getArguments().getString("paperId");
            questionBean = (PaperItemBean.QLListBean) getArguments().getSerializable("data");
        }
        super.onCreate(savedInstanceState);
        addDisposable(RxBus.getInstance().subscribe(PaperDetailEvent.class, new PaperDetailTwoConsumer(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void postSectionTitleEvent(boolean show) {
        RxBus.getInstance().post(new PracticeSelectEvent(show));
    }


    /**
     * Without options, the raw analysis or the "暂无解析" placeholder is returned. With options and a
     * "♯✿" separator, each part is numbered. Example: "A♯✿ ♯✿C" gives
     * "问题1解析:A<br>问题2解析:暂无解析<br>问题3解析:C", because the part made only of spaces counts as empty.
     * String.split drops trailing empty parts, so "A♯✿" yields only "问题1解析:A".
     */
    private String getAnalysisHtml() {

        List<PaperItemBean.QLListBean.QOptionListsBean> optionListsBeans = questionBean.getQOptionLists();
        if (optionListsBeans == null || optionListsBeans.size() == 0) {//如果没有选项，只有分析
            return (questionBean.getAppAnalysis() == null || questionBean.getAppAnalysis().length() <= 0) ?
                    "暂无解析" : questionBean.getAppAnalysis();
        }

        StringBuilder builder = new StringBuilder();
        String analysis = questionBean.getAppAnalysis();
        if (analysis != null && analysis.contains("♯✿")) {
            String[] split = analysis.split("♯✿");
            for (int i = 0; i < split.length; i++) {
                builder.append(String.format("问题%s解析:", (i + 1)));
                if (split[i] != null && split[i].replace(" ", "").length() > 0) {
                    builder.append(split[i]);
                } else {
                    builder.append("暂无解析");
                }
                if (i != split.length - 1) {
                    builder.append("<br>");
                }
            }
            return builder.toString();
        }
        return (questionBean.getAppAnalysis() == null || questionBean.getAppAnalysis().length() <= 0) ?
                "暂无解析" : questionBean.getAppAnalysis();
    }

    /**
     * Builds the reference answer as HTML. With no options it uses the keywords; with one option
     * it uses that option's value unnumbered. With several options, each value is numbered, and
     * missing values become "暂无参考答案". Example: values "x" and "" give
     * "问题1答案:x<br>问题2答案:暂无参考答案<br>", which keeps the trailing <br>.
     */
    private String getAnswerHtml() {

        List<PaperItemBean.QLListBean.QOptionListsBean> optionListsBeans = questionBean.getQOptionLists();

        if (optionListsBeans == null || optionListsBeans.size() == 0) {//如果没有选项，只有答案
            return (questionBean.getKeywords() == null || questionBean.getKeywords().length() <= 0) ?
                    "暂无参考答案" : toHtmlLineBreaks(questionBean.getKeywords());
        }
        if (questionBean.getQOptionLists().size() == 1) {//如果只有一项
            String answerValue = questionBean.getQOptionLists().get(0).getValue();
            if (answerValue == null || answerValue.length() == 0) {
                return "暂无参考答案";
            }
            return toHtmlLineBreaks(answerValue);
        }

        StringBuilder builder = new StringBuilder();
        int i = 1;
        for (PaperItemBean.QLListBean.QOptionListsBean optionListsBean : questionBean.getQOptionLists()) {
            builder.append(String.format("问题%s答案:", (i++)));
            builder.append(optionListsBean.getValue() == null || optionListsBean.getValue().length() == 0
                    ? "暂无参考答案" : optionListsBean.getValue());
            builder.append("<br>");
        }
        return toHtmlLineBreaks(builder.toString());
    }

    /**
     * Must run after initView, since it uses touchView and looks up the guide container.
     */
    private void setListeners() {

        slideDistance = StringUtils.dp2px(mContext, 200);
        touchView.setOnTouchListener(new TwoHeightTouchListener(this));

        findViewById(R.id.ll_guide_content).setOnTouchListener(new AnswerTypeTwoTouchListener(this));


    }

    /**
     * Clears the old views first so that rebinding does not stack duplicates. A question without
     * options still gets one QuestionListView with a null option, a count of 1 and index 0.
     * Otherwise each option gets a view that is told the total option count and its own index.
     */
    private void refreshOptions() {
        optionsLayout.removeAllViews();
        List<PaperItemBean.QLListBean.QOptionListsBean> optionListsBeans = questionBean.getQOptionLists();
        if (optionListsBeans == null || optionListsBeans.size() == 0) {
            QuestionListView listView = new QuestionListView(mContext);
            listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            listView.setData(questionBean, null, questionBean.getQuestionType(), 1, 0, paperId, questionBean.getQid());
            optionsLayout.addView(listView);
        } else {

            for (int i = 0; i < optionListsBeans.size(); i++) {
                QuestionListView listView = new QuestionListView(mContext);
                listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                listView.setData(questionBean, optionListsBeans.get(i), questionBean.getQuestionType(), optionListsBeans.size(), i, paperId, questionBean.getQid());
                optionsLayout.addView(listView);
            }
        }

    }

    /**
     * 显示或隐藏大题的引导部分
     */
    final void updateGuideVisibility() {
        // Looks up the guide and content containers by id each time instead of caching them. It
        // posts the resulting state so that listeners of PracticeSelectEvent stay in step.
        if (questionBean == null) return;
        boolean hasguide = false;
        if (!questionBean.isShowSectionTitle()) {
            hasguide = questionBean.getSectionTitle() != null && questionBean.getSectionTitle().length() > 0;
        }
        findViewById(R.id.ll_guide_content).setVisibility(hasguide ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_content).setVisibility(hasguide ? View.GONE : View.VISIBLE);
        postSectionTitleEvent(hasguide);
    }

    /**
     * Reveals the analysis and score rows, then upserts the record. An existing record only gets
     * the flag set. A new record is filled with the paper, question, type and current user before
     * it is saved.
     */
    private void showAnalysis() {
        analysisButton.setVisibility(View.GONE);
        analysisLayout.setVisibility(View.VISIBLE);
        scoreLayout.setVisibility(View.VISIBLE);

        PaperDbBean dbBean = PaperDbDao.find(paperId, questionBean.getQid());
        if (dbBean != null) {
            dbBean.setIsShowAnalysis(true);
        } else {
            dbBean = new PaperDbBean();
            dbBean.setIsShowAnalysis(true);
            dbBean.setPaperId(paperId);
            dbBean.setQid(questionBean.getQid());
            dbBean.setType(questionBean.getQuestionType());
            dbBean.setUserId(UserUtils.getCurrentUserId());
        }
        PaperDbDao.save(dbBean);
    }


    private String toHtmlLineBreaks(String str) {
        // A null input is returned as null, and WebViewUtils.loadHtml receives it unchanged.
        if (str == null) return str;
        return str.replace("\n", "<br>");
    }

    /**
     * Order matters here: the saved record sets the visibility of analysis and score first, and
     * the showType branches below then override it. Example: showType 2, 4 or 5 always reveals
     * everything and disables the score and option layouts. Showtype 1 or 3 with no saved record
     * resets to the hidden state with the button showing. Any other showType with no record leaves
     * the layout's defaults in place.
     */
    final void bindData() {
        if (questionBean == null) return;
        updateGuideVisibility();

        questionType2.setText(StringUtils.nullToEmpty(questionBean.getQuestionTypeName()));
        sectionTitle.setText(StringUtils.nullToEmpty(questionBean.getSectionTitle()).replace("<br>", "\n"));

        LogUtils.d("getPicture============================" + questionBean.getPicture());
        if (questionBean.getPicture() != null && questionBean.getPicture().length() > 0) {
            titleImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(mContext, titleImage, questionBean.getPicture(), true);
        } else {
            titleImage.setVisibility(View.GONE);
        }
        typeName.setText(StringUtils.nullToEmpty(questionBean.getQuestionTypeName()));
        questionTitle.setText(StringUtils.nullToEmpty(questionBean.getQuestionTitle()));
        WebViewUtils.loadHtml(answerWebView, getAnswerHtml());
        WebViewUtils.loadHtml(analysisWebView, getAnalysisHtml());
        refreshOptions();
        PaperDbBean dbBean = PaperDbDao.find(paperId, questionBean.getQid());
        if (dbBean != null) {
            analysisButton.setVisibility(dbBean.getIsShowAnalysis() ? View.GONE : View.VISIBLE);
            analysisLayout.setVisibility(dbBean.getIsShowAnalysis() ? View.VISIBLE : View.GONE);
            scoreLayout.setVisibility(dbBean.getIsShowAnalysis() ? View.VISIBLE : View.GONE);

            // The score is truncated to int. A stored 0 shows the "点击评分" prompt, 999 is displayed
            // as "0分", and any other value is shown as is, for example 7 shows "7分".
            int score = (int) dbBean.getScore();
            if(score ==0){
                scoreText.setText("点击评分");
            }else if(score == 999){
                scoreText.setText("0分");
            }else{
                scoreText.setText(score + "分");
            }

        }
        if (showType == 1 || showType == 3) {
            if (dbBean == null) {
                analysisButton.setVisibility(View.VISIBLE);
                analysisLayout.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.GONE);
                scoreLayout.setEnabled(true);
                optionsLayout.setEnabled(true);
            }
        } else if (showType == 2) {
            analysisButton.setVisibility(View.GONE);
            analysisLayout.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.VISIBLE);
            scoreLayout.setEnabled(false);
            optionsLayout.setEnabled(false);
        } else if (showType == 4 || showType == 5) {
            analysisButton.setVisibility(View.GONE);
            analysisLayout.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.VISIBLE);
            scoreLayout.setEnabled(false);
            optionsLayout.setEnabled(false);
        }
        LogUtils.d("ll_analysis_content====" + (analysisLayout.getVisibility() == View.VISIBLE));
    }


    /**
     * The dialog starts from questionBean's score at the moment it is first created. Later taps
     * reuse that instance, and a second show is skipped while it is still on screen.
     */
    private void showScoreDialog() {
        if (scoreDialog == null) {
            scoreDialog = new ScoreDialog(mContext, (int) questionBean.getScore());
            scoreDialog.setListener(new ScoreSelectListener(this));
        }
        if (!scoreDialog.isShowing()) {
            scoreDialog.show();
        }
    }


    @Override
    public void onDestroyView() {
        // Drops the per-option views before the view hierarchy is torn down. refreshOptions
        // rebuilds them on the next bind.
        if (optionsLayout != null) {
            optionsLayout.removeAllViews();
        }
        LogUtils.d("onDestroyView=================" + (questionBean == null ? null : questionBean.getPicture()));
        super.onDestroyView();

    }

    /**
     * The argument keys written here must match those read in onCreate. Unlike the pager variant,
     * no "from" value is stored.
     */
    public static AnswerTypeTwoFragment newInstance(int showType, String paperId, PaperItemBean.QLListBean questionBean) {

        AnswerTypeTwoFragment answerTypeOneFragment = new AnswerTypeTwoFragment();
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        args.putString("paperId", paperId);
        args.putSerializable("data", questionBean);
        answerTypeOneFragment.setArguments(args);
        return answerTypeOneFragment;
    }

}
