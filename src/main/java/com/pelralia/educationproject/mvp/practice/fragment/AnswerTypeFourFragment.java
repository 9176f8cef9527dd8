/*
 * Shows one question with its reference answers: the title, an optional picture, one
 * QuestionListView per option, and HTML answer and analysis text in WebViews. onCreate reads the
 * arguments (display mode, paper id, question), initView binds the views, and lazyInit then calls
 * loadData, which needs both. The saved PaperDbDao record for this paper and question decides
 * whether the analysis and score areas are visible; showAnalysis creates or updates that record,
 * and some display modes override it. The score button opens a ScoreDialog that is built on first
 * use, and a PaperDetailEvent subscription made at creation routes bus events to a consumer
 * holding this fragment.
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
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.db.PaperDbDao;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.pelralia.educationproject.widget.ScoreDialog;
import com.pelralia.educationproject.widget.QuestionListView;
import com.xinminshi.education.R;
import common.log.util.LogUtils;

import java.util.List;

public class AnswerTypeFourFragment extends BaseFragment {
    private ImageView mIvTitleImage;
    private ScoreDialog scoreDialog;
    /**
     * Display mode from the arguments. loadData treats 1 and 3 alike. For 2, 4 and 5 it forces the
     * analysis and score areas open and disables the score area and the question list container.
     */
    int showType;
    String paperId;
    private LinearLayout questionListContainer;
    private TextView questionTypeName;
    private TextView questionTitle;
    private WebView answerWebView;
    private WebView analysisWebView;
    TextView scoreButton;
    private View analysisContent;
    private View analysisButton;
    private View scoreContent;
    /**
     * Question deserialized from the arguments. It stays null if the fragment was created without
     * arguments, and then loadData does nothing.
     */
    PaperItemBean.QLListBean question;
    private int scoreIndex;
    private float pendingScore;

    /**
     * Puts mode, paper id and question into the argument bundle, which Android keeps when the
     * fragment is re-created; onCreate reads them back. The question is stored as a Serializable.
     */
    public static AnswerTypeFourFragment newInstance(int showType, String paperId, PaperItemBean.QLListBean bean) {
        AnswerTypeFourFragment fragment = new AnswerTypeFourFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putString("paperId", paperId);
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        mIvTitleImage = (ImageView) findViewByIdAndClickListener(R.id.iv_title_image);
        questionListContainer = ((LinearLayout) findViewById(R.id.ll_question_list_content));
        questionTypeName = (TextView) findViewById(R.id.tv_question_type_name);
        questionTitle = (TextView) findViewById(R.id.tv_question_title);
        answerWebView = (WebView) findViewById(R.id.wv_answer_value);
        analysisWebView = (WebView) findViewById(R.id.wv_analysis);
        scoreButton = (TextView) findViewByIdAndClickListener(R.id.btn_score);
        analysisButton = findViewByIdAndClickListener(R.id.btn_analysis);
        analysisContent = findViewById(R.id.ll_analysis_content);
        scoreContent = findViewById(R.id.ll_score_content);
    }

    @Override
    public void lazyInit() {
        loadData();
    }

    /**
     * Fills every view from question, then sets analysis and score visibility in two passes. The
     * first pass uses the saved record, the second uses showType, so for modes 2, 4 and 5 the mode
     * wins over the record.
     */
    final void loadData() {
        if(question==null){
            return;
        }
        LogUtils.d("getPicture============================" + question.getPicture());
        // The picture view is shown and loaded only for a non-empty picture string; otherwise it
        // is removed from layout.
        if (question.getPicture() != null && question.getPicture().length() > 0) {
            mIvTitleImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithRetry(mContext, mIvTitleImage, question.getPicture(), true);
        } else {
            mIvTitleImage.setVisibility(View.GONE);
        }
        questionTypeName.setText(StringUtils.toSafeString(question.getQuestionTypeName()));
        questionTitle.setText(StringUtils.toSafeString(question.getQuestionTitle()));
        // Both texts are HTML, since their line breaks have been turned into <br> before loading.
        WebViewUtils.loadHtml(answerWebView, getAnswerText());
        WebViewUtils.loadHtml(analysisWebView, getAnalysisText());
        refreshQuestionList();
        PaperDbBean paperDbBean = PaperDbDao.query(paperId, question.getQid());
        if (paperDbBean != null) {
            analysisButton.setVisibility(paperDbBean.getIsShowAnalysis() ? View.GONE : View.VISIBLE);
            analysisContent.setVisibility(paperDbBean.getIsShowAnalysis() ? View.VISIBLE : View.GONE);
            scoreContent.setVisibility(paperDbBean.getIsShowAnalysis() ? View.VISIBLE : View.GONE);

            // The stored score is truncated to int. A score of 0 keeps the rating prompt on the
            // button, 999 is labelled as zero points, and any other value such as 7 shows as 7
            // followed by the points suffix.
            int score = (int) paperDbBean.getScore();
            if (score == 0) {
                scoreButton.setText("点击评分");
            } else if (score == 999) {
                scoreButton.setText("0分");
            } else {
                scoreButton.setText(score + "分");
            }
        }
        if (showType == 1 || showType == 3) {
            // For modes 1 and 3 these defaults apply only when nothing is saved; an existing
            // record keeps the visibility set above.
            if (paperDbBean == null) {
                analysisButton.setVisibility(View.VISIBLE);
                analysisContent.setVisibility(View.GONE);
                scoreContent.setVisibility(View.GONE);
                scoreContent.setEnabled(true);
                questionListContainer.setEnabled(true);
            }
        } else if (showType == 2) {
            analysisButton.setVisibility(View.GONE);
            analysisContent.setVisibility(View.VISIBLE);
            scoreContent.setVisibility(View.VISIBLE);
            scoreContent.setEnabled(false);
            questionListContainer.setEnabled(false);
        }else if (showType == 4||showType == 5) {
            analysisButton.setVisibility(View.GONE);
            analysisContent.setVisibility(View.VISIBLE);
            scoreContent.setVisibility(View.VISIBLE);
            scoreContent.setEnabled(false);
            questionListContainer.setEnabled(false);
        }
        LogUtils.d("ll_analysis_content====" + (analysisContent.getVisibility() == View.VISIBLE));
    }

    /**
     * Without options, the whole analysis or a placeholder is returned. With options, an analysis
     * containing the ♯✿ separator is split into per-question parts. Each part gets its 1-based
     * number and they are joined by <br>. For example, "A♯✿ ♯✿C" gives three parts, and the blank
     * middle one becomes the placeholder.
     */
    private String getAnalysisText() {
        if (question.getQOptionLists() == null || question.getQOptionLists().size() == 0) {
            if (question.getAppAnalysis() != null && question.getAppAnalysis().length() > 0) {
                return question.getAppAnalysis();
            } else {
                return "暂无解析";
            }
        } else {
            StringBuilder builder = new StringBuilder();
            String appAnalysis = question.getAppAnalysis();
            if (appAnalysis != null && appAnalysis.contains("♯✿")) {
                // String.split drops trailing empty parts, so "A♯✿" yields only one numbered
                // entry.
                String[] analyses = appAnalysis.split("♯✿");
                for (int i = 0; i < analyses.length; i++) {
                    builder.append(String.format("问题%s解析:", i + 1));
                    // Spaces are removed only for this blankness test; the part is appended
                    // unchanged.
                    if (analyses[i] != null && analyses[i].replace(" ", "").length() > 0) {
                        builder.append(analyses[i]);
                    } else {
                        builder.append("暂无解析");
                    }
                    if(i!=analyses.length-1){
                        builder.append("<br>");
                    }
                }
            } else {
                if (question.getAppAnalysis() != null && question.getAppAnalysis().length() > 0) {
                    return question.getAppAnalysis();
                } else {
                    return "暂无解析";
                }
            }
            return builder.toString();
        }
    }

    /**
     * With no options it returns the keywords or a placeholder. With exactly one option it returns
     * that option's value, without a number. With several, each value is numbered from 1 and
     * followed by <br>, including the last. Line breaks become <br> in every case except the
     * placeholder.
     */
    private String getAnswerText() {
        List<PaperItemBean.QLListBean.QOptionListsBean> options = question.getQOptionLists();
        if (options == null || question.getQOptionLists().size() == 0) {
            if (question.getKeywords() == null || question.getKeywords().length() == 0) {
                return "暂无参考答案";
            } else {
                return replaceNewlines(question.getKeywords());
            }
        } else if (question.getQOptionLists().size() == 1) {
            String keywords = question.getQOptionLists().get(0).getValue();
            if (keywords == null || keywords.length() == 0) {
                return "暂无参考答案";
            } else {
                return replaceNewlines(keywords);
            }
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < options.size(); i++) {
                builder.append(String.format("问题%s答案:", i + 1));
                String value = options.get(i).getValue();
                if (value == null || value.length() == 0) {
                    builder.append("暂无参考答案");
                } else {
                    builder.append(value);
                }
                builder.append("<br>");
            }
            return replaceNewlines(builder.toString());
        }
    }

    /**
     * Turns plain-text line breaks into HTML breaks because the result is loaded into a WebView;
     * null is returned unchanged.
     */
    private String replaceNewlines(String value) {
        if (value == null) {
            return value;
        }
        return value.replace("\n", "<br>");
    }

    /**
     * Clears the container first so repeated loadData calls do not stack rows. A question without
     * options still gets one row, given a null option with count 1 and index 0. Otherwise each
     * option gets a full-width row told the total count and its own index.
     */
    private void refreshQuestionList() {
        questionListContainer.removeAllViews();
        List<PaperItemBean.QLListBean.QOptionListsBean> data = question.getQOptionLists();
        if (data == null || data.size() == 0) {
            QuestionListView listView = new QuestionListView(mContext);
            listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listView.setData(question, null, question.getQuestionType(), 1, 0, paperId, question.getQid());
            questionListContainer.addView(listView);
        } else {
            for (int i = 0; i < data.size(); i++) {
                QuestionListView listView = new QuestionListView(mContext);
                listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                listView.setData(question, data.get(i), question.getQuestionType(), data.size(), i, paperId, question.getQid());
                questionListContainer.addView(listView);
            }
        }
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_answer_type_four_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_image:
                // The picture tap is ignored if there is no question or the fragment is detached
                // from its activity.
                if (question != null && getActivity() != null) {
                    UserUtils.showPicture(getActivity(), question.getPicture());
                }
                break;
            case R.id.btn_score:
                showScoreDialog();
                break;
            case R.id.btn_analysis:
                showAnalysis();
                break;
        }
    }

    /**
     * Reveals the analysis and score areas and saves the flag, so a later loadData restores the
     * same state. If no record exists, one is created with paper id, question id, question type
     * and the current user id before saving.
     */
    private void showAnalysis() {
        analysisButton.setVisibility(View.GONE);
        analysisContent.setVisibility(View.VISIBLE);
        scoreContent.setVisibility(View.VISIBLE);
        PaperDbBean paperDbBean = PaperDbDao.query(paperId, question.getQid());
        if (paperDbBean != null) {
            paperDbBean.setIsShowAnalysis(true);
        } else {
            paperDbBean = new PaperDbBean();
            paperDbBean.setIsShowAnalysis(true);
            paperDbBean.setPaperId(paperId);
            paperDbBean.setQid(question.getQid());
            paperDbBean.setType(question.getQuestionType());
            paperDbBean.setUserId(UserUtils.getUserId());
        }
        PaperDbDao.save(paperDbBean);
    }

    /**
     * The dialog is built once with the question's score truncated to int, then reused. show is
     * skipped while the dialog is already visible, so repeated taps do not call it again.
     */
    private void showScoreDialog() {
        if (scoreDialog == null) {
            scoreDialog = new ScoreDialog(mContext, (int) question.getScore());
            scoreDialog.setListener(new ScorePickerListener(this));
        }
        if (!scoreDialog.isShowing()) {
            scoreDialog.show();
        }
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    /**
     * Arguments are read before super.onCreate, so the fields are already set when base-class
     * creation runs. The PaperDetailEvent subscription is registered through addDisposable with a
     * consumer holding this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            showType = getArguments().getInt("showType");
            paperId = getArguments().getString("paperId");
            question = (PaperItemBean.QLListBean) getArguments().getSerializable("data");
        }
        super.onCreate(savedInstanceState);
        addDisposable(RxBus.getDefault().subscribe(PaperDetailEvent.class, new PaperDetailFourConsumer(this)));
    }

    /**
     * Removes the added question rows along with the view hierarchy; loadData rebuilds them.
     */
    @Override
    public void onDestroyView() {
        if (questionListContainer != null) {
            questionListContainer.removeAllViews();
        }
        if (question != null) {
            LogUtils.d("onDestroyView=================" + question.getPicture());
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
