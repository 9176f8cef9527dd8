/*
 * Shows one choice question (single, multiple or true/false): its options in a RecyclerView, an
 * optional picture, and a result and analysis area whose state depends on the display mode and the
 * saved PaperDbDao record. A section-title guide screen can cover the content until its start
 * button is tapped, and each change posts a PracticeSelectEvent. onCreate reads the arguments and
 * initView builds the adapter from them. loadData then runs either from initView, if the page is
 * already visible, or from lazyInit. The analysis button saves that the analysis was shown and
 * redraws the answer state, and a PaperDetailEvent subscription routes bus events to a consumer
 * holding this fragment.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.adapter.PaperAnswerListOneAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.mvp.practice.event.PracticeSelectEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.db.PaperDbDao;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;
import common.log.util.LogUtils;

public class AnswerTypeOneFragment extends BaseFragment {
    private RecyclerView recyclerView;
    View analysisButton;
    private View contentView;
    private View guideContent;
    private TextView questionTitle;
    private WebView analysisWebView;
    private TextView answerResultText;
    private TextView rightAnswerText;
    /**
     * Display mode. Mode 1 shows result and analysis only after the analysis has been revealed, 2
     * shows analysis without a result, 3 hides analysis, and 4 and 5 always show the result and
     * analysis.
     */
    int showType;
    PaperItemBean.QLListBean question;
    private PaperAnswerListOneAdapter answerAdapter;
    private ImageView titleImage;
    private TextView questionTypeText;
    private TextView sectionTitleText;
    float textScale;

    boolean hasSeenGuide;
    private String paperId;
    private String from;
    /**
     * When true, the section-title guide is never checked or toggled; the flag is also passed to
     * the adapter.
     */
    private boolean isChild;

    /**
     * Stores every value in the argument bundle so onCreate can restore it when the fragment is
     * re-created; the question is stored as a Serializable.
     */
    public static AnswerTypeOneFragment newInstance(boolean isChild, String from, int showType, String paperId, PaperItemBean.QLListBean bean) {
        AnswerTypeOneFragment fragment = new AnswerTypeOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        bundle.putString("paperId", paperId);
        bundle.putString("from", from);
        bundle.putBoolean("isChild", isChild);
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter is built here from isChild, paperId and question, so onCreate must have read the
     * arguments first. If the page is already visible, data loads at once instead of waiting for
     * lazyInit.
     */
    @Override
    public void initView() {
        contentView = findViewById(R.id.ll_content);
        guideContent = findViewById(R.id.ll_guide_content);
        questionTitle = (TextView) findViewById(R.id.tv_question_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        answerAdapter = new PaperAnswerListOneAdapter(isChild, paperId, question);
        recyclerView.setAdapter(answerAdapter);
        analysisWebView = (WebView) findViewById(R.id.webView);

        analysisButton = findViewByIdAndClickListener(R.id.btn_analysis);
        answerResultText = (TextView) findViewById(R.id.tv_answer);
        rightAnswerText = (TextView) findViewById(R.id.tv_right_answer);

        titleImage = (ImageView) findViewByIdAndClickListener(R.id.iv_title_image);
        findViewByIdAndClickListener(R.id.btn_start);
        questionTypeText = (TextView) findViewById(R.id.tv_question_type2);
        sectionTitleText = (TextView) findViewById(R.id.tv_sectiontitle);
        bindGuideTouchListener();
        if (isVisibleToUser) {
            loadData();
        }
    }

    /**
     * Touches on the guide screen go to a OneSwipeTouchListener that holds this fragment.
     */
    private void bindGuideTouchListener() {
        guideContent.setOnTouchListener(new OneSwipeTouchListener(this));
    }

    @Override
    public void lazyInit() {
        loadData();
    }

    final void loadData() {
        // The questionTitle check returns early until initView has bound the views, so a lazyInit
        // that comes too early does nothing.
        if (question == null || questionTitle == null) {
            return;
        }
        refreshSectionTitle();
        questionTypeText.setText(StringUtils.toSafeString(question.getQuestionTypeName()));
        sectionTitleText.setText(StringUtils.toSafeString(question.getSectionTitle()).replace("<br>", "\n"));
        LogUtils.d(isVisibleToUser + "===type=====" + question.getPosition());
        LogUtils.d("getQuestionTitle xxx===============" + question.getQuestionTitle());
        PaperDbBean paperDbBean = PaperDbDao.query(paperId, question.getQid());
        questionTitle.setText(buildTitleSpan());
        // The analysis button is enabled only once a record exists for this question;
        // showAnswerState may change it again.
        analysisButton.setEnabled(paperDbBean != null);
        // In mode 1 the adapter is editable only after the analysis has been revealed. In modes 4
        // and 5 it always is, and in every other mode it never is.
        if (showType == 1) {
            answerAdapter.setEditable(paperDbBean != null && paperDbBean.getIsShowAnalysis());
        } else if (showType == 4 || showType == 5) {
            answerAdapter.setEditable(true);
        } else {
            answerAdapter.setEditable(false);
        }
        answerAdapter.setPaperType(from);
        answerAdapter.setAnswerMode(showType);
        answerAdapter.setPosition(question.getPosition());
        // On the first load the adapter is filled, and OneRefreshRunnable is posted to run after
        // the RecyclerView's pending layout. Later loads only rebind the rows and apply the mode
        // directly.
        if (answerAdapter.getData() == null || answerAdapter.getData().size() == 0) {
            findViewById(R.id.rl_progress_content).setVisibility(View.VISIBLE);
            answerAdapter.setNewData(question.getQOptionLists());
            recyclerView.post(new OneRefreshRunnable(this));
        } else {
            findViewById(R.id.rl_progress_content).setVisibility(View.GONE);
            answerAdapter.notifyDataSetChanged();
            refreshForShowType();
        }
        findViewById(R.id.rl_progress_content).setVisibility(View.GONE);

        // The picture is loaded only when its string is non-empty, and the view's visibility
        // follows the same test.
        boolean haveImage = (question.getPicture() != null && question.getPicture().length() > 0);
        if (haveImage) {
            GlideImageLoader.loadImage(mContext, titleImage, question.getPicture());
        }
        titleImage.setVisibility(haveImage ? View.VISIBLE : View.GONE);

    }

    /**
     * Shows the guide instead of the content when the question has a non-empty section title not
     * yet marked as shown. For example, a new question with a title shows the guide and posts
     * true. After btn_start marks it, the content comes back and false is posted.
     */
    final void refreshSectionTitle() {
        if (question == null || isChild) {
            return;
        }
        boolean needShow = !question.isShowSectionTitle() && question.getSectionTitle() != null && question.getSectionTitle().length() > 0;
        guideContent.setVisibility(needShow ? View.VISIBLE : View.GONE);
        contentView.setVisibility(needShow ? View.GONE : View.VISIBLE);
        postSectionTitleEvent(needShow);
    }

    /**
     * Sends each mode to its renderer. Modes 1, 4 and 5 share showAnswerState, 2 shows analysis
     * only, and 3 hides both the button and the analysis area.
     */
    final void refreshForShowType() {
        findViewById(R.id.rl_progress_content).setVisibility(View.GONE);
        LogUtils.d("showType===" + showType);
        if (showType == 1) {
            showAnswerState();
        } else if (showType == 2) {
            showAnalysisOnly();
        } else if (showType == 3) {
            analysisButton.setVisibility(View.GONE);
            findViewById(R.id.ll_analysis_content).setVisibility(View.GONE);
        } else if (showType == 5 || showType == 4) {
            showAnswerState();
        }
    }

    /**
     * Starts with the result text hidden. With a saved record, the analysis is shown once it was
     * revealed, or always in modes 4 and 5; otherwise the analysis button is left enabled and
     * selected.
     */
    private void showAnswerState() {
        PaperDbBean paperDbBean = PaperDbDao.query(paperId, question.getQid());
        findViewById(R.id.rl_progress_content).setVisibility(View.GONE);
        answerResultText.setVisibility(View.GONE);
        boolean showAnswer = showType == 5 || showType == 4;
        if (paperDbBean != null) {
            //已显示解析时不再需要点击解析按钮
            if (paperDbBean.getIsShowAnalysis() || showAnswer) {
                analysisButton.setVisibility(View.GONE);
                findViewById(R.id.ll_analysis_content).setVisibility(View.VISIBLE);
                // Correctness is judged only for types 1, 2 and 6, by exact string equality
                // between the saved option id and the keywords. An empty or missing selection
                // therefore counts as wrong.
                if (question.getQuestionType() == 1 || question.getQuestionType() == 2 || question.getQuestionType() == 6) {
                    if (paperDbBean.getOptionId() != null && paperDbBean.getOptionId().length() > 0&&
                            question.getKeywords() != null && paperDbBean.getOptionId().equals(question.getKeywords())) {
                        answerResultText.setText("回答正确");
                        answerResultText.setTextColor(Color.parseColor("#26C85F"));
                    } else {
                        answerResultText.setText("回答错误");
                        answerResultText.setTextColor(Color.parseColor("#ffdf235d"));
                    }
                    answerResultText.setVisibility(View.VISIBLE);
                    rightAnswerText.setText(replaceOptionValues(question.getKeywords()));
                }
                WebViewUtils.loadHtml(analysisWebView, StringUtils.toSafeString(question.getAppAnalysis()));
            } else {
                analysisButton.setVisibility(View.VISIBLE);
                analysisButton.setEnabled(true);
                analysisButton.setSelected(true);
                findViewById(R.id.ll_analysis_content).setVisibility(View.GONE);
            }
        } else {
            // With no saved record, modes 4 and 5 mark the answer wrong and show the correct
            // answer and analysis. Other modes show the analysis button disabled and unselected.
            if (showAnswer) {
                answerResultText.setText("回答错误");
                answerResultText.setTextColor(Color.parseColor("#ffdf235d"));
                answerResultText.setVisibility(View.VISIBLE);
                analysisButton.setVisibility(View.GONE);
                findViewById(R.id.ll_analysis_content).setVisibility(View.VISIBLE);
                rightAnswerText.setText(replaceOptionValues(question.getKeywords()));
                WebViewUtils.loadHtml(analysisWebView, StringUtils.toSafeString(question.getAppAnalysis()));
            } else {
                analysisButton.setVisibility(View.VISIBLE);
                analysisButton.setEnabled(false);
                analysisButton.setSelected(false);
                findViewById(R.id.ll_analysis_content).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the correct answer and analysis with no result text and no button, whatever is saved.
     */
    private void showAnalysisOnly() {
        findViewById(R.id.rl_progress_content).setVisibility(View.GONE);
        analysisButton.setVisibility(View.GONE);
        answerResultText.setVisibility(View.GONE);
        findViewById(R.id.ll_analysis_content).setVisibility(View.VISIBLE);
        rightAnswerText.setText(replaceOptionValues(question.getKeywords()));
        WebViewUtils.loadHtml(analysisWebView, StringUtils.toSafeString(question.getAppAnalysis()));
    }

    /**
     * Replaces each option value found in the keywords with that option's sort text, in list
     * order, working on the string already changed by earlier options. For example, keywords "12"
     * with options 1→A and 2→B becomes "A2" and then "AB". Null keywords give an empty string.
     */
    private String replaceOptionValues(String keywords) {
        if (keywords == null) {
            return "";
        }
        if (question.getQOptionLists() != null) {
            for (PaperItemBean.QLListBean.QOptionListsBean optionsBean : question.getQOptionLists()) {
                if (keywords.contains(optionsBean.getValue())) {
                    keywords = keywords.replace(optionsBean.getValue(), optionsBean.getSortText());
                }
            }
        }
        return keywords;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_answer_type_one_layout;
    }

    /**
     * Draws the covered text on a filled rounded rectangle, using its own size and colours.
     * cornerRadius is in dp and textSize in sp; both are converted on every draw.
     */
    private static class RoundedBackgroundSpan extends ReplacementSpan {
        private Context context;
        private int cornerRadius; // 圆角半径
        private int backgroundColor; // 背景颜色
        private float textSize; // 字体大小
        private int textColor; // 字体颜色

        private RoundedBackgroundSpan(Context context, int backgroundColor, int textColor, int cornerRadius, float textSize) {
            super();
            this.context = context;
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.cornerRadius = cornerRadius;
            this.textSize = textSize;
        }

        @Override
        public int getSize(Paint paint, CharSequence charSequence,
                           int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            // Reserves the text width, measured with the incoming paint, plus 2dp.
            return ((int) paint.measureText(charSequence, start, end)) + StringUtils.dp2px(context, 2);
        }


        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float startX,
                         int top, int baseLine, int bottom, Paint paint) {
            // The paint colour is saved here and restored at the end, so text after the span keeps
            // its own colour.
            int color = paint.getColor();
            paint.setColor(backgroundColor);
            paint.setTextSize(StringUtils.sp2px(context, textSize));
            // Lines whose bottom is at most 20.5dp get 1dp vertical insets and text raised by 1dp.
            // Taller lines get 4dp insets and the normal baseline. In both cases the background is
            // the text width plus 8dp, and the text starts 4dp in.
            if (bottom <= StringUtils.dp2px(context, 20.5f)) {
                //根据字体长度绘制背景区域
                RectF rect = new RectF(startX, top + StringUtils.dp2px(context, 1), startX
                        + ((int) paint.measureText(text, start, end)) + StringUtils.dp2px(context, 8),
                        bottom - StringUtils.dp2px(context, 1));
                canvas.drawRoundRect(rect, StringUtils.dp2px(context, cornerRadius), StringUtils.dp2px(context, cornerRadius), paint);
                //绘制字体
                paint.setColor(textColor);
                canvas.drawText(text, start, end, startX + StringUtils.dp2px(context, 4), baseLine - StringUtils.dp2px(context, 1), paint);
            } else {
                //根据字体长度绘制背景区域
                RectF rect = new RectF(startX, top + StringUtils.dp2px(context, 4), startX
                        + ((int) paint.measureText(text, start, end)) + StringUtils.dp2px(context, 8),
                        bottom - StringUtils.dp2px(context, 4));
                canvas.drawRoundRect(rect, StringUtils.dp2px(context, cornerRadius), StringUtils.dp2px(context, cornerRadius), paint);
                //绘制字体
                paint.setColor(textColor);
                canvas.drawText(text, start, end, startX + StringUtils.dp2px(context, 4), baseLine, paint);
            }
            paint.setColor(color);
        }


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_image:
                if (question != null && getActivity() != null) {
                    UserUtils.showPicture(getActivity(), question.getPicture());
                }
                break;
            // Marks the section title as shown and re-runs refreshSectionTitle, which hides the
            // guide and posts false.
            case R.id.btn_start:
                if (question != null) {
                    question.setShowSectionTitle(true);
                    refreshSectionTitle();
                }
                break;
            case R.id.btn_analysis:
                // Hides the tapped button and saves that the analysis was shown, but only if a
                // record already exists. It then redraws the result and rebinds the option rows
                // with the new state.
                view.setVisibility(View.GONE);
                PaperDbBean paperDbBean = PaperDbDao.query(paperId, question.getQid());
                if (paperDbBean != null) {
                    paperDbBean.setIsShowAnalysis(true);
                    PaperDbDao.save(paperDbBean);
                }
                showAnswerState();
                answerAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void postSectionTitleEvent(boolean mark) {
        RxBus.getDefault().post(new PracticeSelectEvent(mark));
    }

    /**
     * Adds a type label in front of the title (2 multiple, 6 true/false, anything else single) and
     * styles only that label. The span ends at the total length minus the title length, so a
     * 2-character label with a 10-character title spans 0 to 2.
     */
    private SpannableString buildTitleSpan() {
        if (question == null) {
            return new SpannableString("");
        }
        String title;
        if (question.getQuestionType() == 2) {
            title = "多选";
        } else if (question.getQuestionType() == 6) {
            title = "判断题";
        } else {
            title = "单选";
        }
        title += StringUtils.toSafeString(question.getQuestionTitle());
        SpannableString spanQuestionTitle = new SpannableString(title);
        spanQuestionTitle.setSpan(new RoundedBackgroundSpan(mContext, Color.parseColor("#9FB2BD"), Color.WHITE, 4, 10),
                0, title.length() - StringUtils.toSafeString(question.getQuestionTitle()).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanQuestionTitle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so the fields are set before base-class
        // creation runs; isChild defaults to false if missing.
        if (getArguments() != null) {
            showType = getArguments().getInt("showType");
            isChild = getArguments().getBoolean("isChild", false);
            from = getArguments().getString("from");
            paperId = getArguments().getString("paperId");
            question = (PaperItemBean.QLListBean) getArguments().getSerializable("data");
        }
        super.onCreate(savedInstanceState);
        // The subscription is registered through addDisposable; a consumer holding this fragment
        // handles PaperDetailEvent posts.
        addDisposable(RxBus.getDefault().subscribe(PaperDetailEvent.class, new PaperDetailOneConsumer(this)));
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        LogUtils.d("isVisibleToUser==================" + isVisibleToUser);
    }
}
