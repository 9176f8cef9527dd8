package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.db.PaperDbDao;
import com.xinminshi.education.R;

import java.util.Arrays;

/**
 * One sub-question of a question answered in words: its text and picture (a tap shows the picture
 * full size), then a box where the user writes the answer. A question without sub-questions gets
 * one such view with a null option, which shows only the answer box.
 * <p>
 * The written answer is kept in the question's local record (paperId, qid) as its optionId: the
 * answers of all count sub-questions joined by "♯✿", the same delimiter that separates the
 * per-sub-question parts of the analysis. The box takes no input while the container holding
 * this view is disabled (the review modes).
 */
public class QuestionListView extends LinearLayout {

    /**
     * Separates the answers of the sub-questions inside the stored optionId.
     */
    private static final String SEPARATOR = "♯✿";

    Context context;
    /**
     * The sub-question shown; null for a question without sub-questions.
     */
    PaperItemBean.QLListBean.QOptionListsBean optionBean;

    private final TextView titleView;
    private final ImageView pictureView;
    private final EditText answerEdit;

    private int questionType;
    private int count = 1;
    private int index;
    private String paperId;
    private String qid;
    /**
     * Set while the stored answer is put into the box, so that is not saved back.
     */
    private boolean binding;

    public QuestionListView(Context context) {
        this(context, null);
    }

    public QuestionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        int padding = dp(10);
        setPadding(0, padding, 0, padding);

        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.black_79));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setLineSpacing(dp(3), 1f);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pictureView = new ImageView(context);
        pictureView.setAdjustViewBounds(true);
        pictureView.setScaleType(ImageView.ScaleType.FIT_START);
        pictureView.setOnClickListener(new QuestionOptionClickListener(this));
        LayoutParams pictureParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(120));
        pictureParams.topMargin = dp(6);
        addView(pictureView, pictureParams);

        answerEdit = new EditText(context);
        answerEdit.setGravity(Gravity.TOP | Gravity.START);
        answerEdit.setMinLines(3);
        answerEdit.setHint("请输入你的答案");
        answerEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        answerEdit.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setStroke(dp(1), getResources().getColor(R.color.line_color));
        background.setColor(getResources().getColor(R.color.white));
        answerEdit.setBackground(background);
        answerEdit.addTextChangedListener(new AnswerWatcher());
        LayoutParams editParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = dp(8);
        addView(answerEdit, editParams);
    }

    /**
     * @param question     the question
     * @param option       its sub-question shown here, or null when it has none
     * @param questionType the question type, stored with a new record
     * @param count        how many sub-questions the question has (1 without any)
     * @param index        this sub-question's index, from 0
     * @param paperId      paper of the stored record
     * @param qid          question of the stored record
     */
    public void setData(PaperItemBean.QLListBean question, PaperItemBean.QLListBean.QOptionListsBean option,
                        int questionType, int count, int index, String paperId, String qid) {
        this.optionBean = option;
        this.questionType = questionType;
        this.count = Math.max(1, count);
        this.index = index;
        this.paperId = paperId;
        this.qid = qid;

        if (option == null) {
            titleView.setVisibility(GONE);
            pictureView.setVisibility(GONE);
        } else {
            StringBuilder title = new StringBuilder();
            if (this.count > 1) {
                title.append(String.format("问题%s:", index + 1));
            }
            if (!TextUtils.isEmpty(option.getSortText())) {
                title.append(option.getSortText()).append(' ');
            }
            title.append(option.getText() == null ? "" : option.getText());
            titleView.setText(title.toString());
            titleView.setVisibility(title.length() > 0 ? VISIBLE : GONE);
            boolean hasPicture = !TextUtils.isEmpty(option.getOptPicture());
            pictureView.setVisibility(hasPicture ? VISIBLE : GONE);
            if (hasPicture) {
                GlideImageLoader.loadImage(context, pictureView, option.getOptPicture());
            }
        }

        binding = true;
        answerEdit.setText(readAnswer());
        binding = false;
    }

    /**
     * No input while the container (e.g. the options layout in a review mode) is disabled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParent() instanceof View && !((View) getParent()).isEnabled()) {
            answerEdit.setFocusable(false);
            return ev.getY() >= answerEdit.getTop();
        }
        answerEdit.setFocusableInTouchMode(true);
        return super.onInterceptTouchEvent(ev);
    }

    private String[] readParts() {
        PaperDbBean bean = paperId == null ? null : PaperDbDao.find(paperId, qid);
        String stored = bean == null || bean.getOptionId() == null ? "" : bean.getOptionId();
        String[] parts = stored.split(SEPARATOR, -1);
        return parts.length >= count ? parts : Arrays.copyOf(parts, count);
    }

    private String readAnswer() {
        String[] parts = readParts();
        return index >= 0 && index < parts.length && parts[index] != null ? parts[index] : "";
    }

    /**
     * Writes this sub-question's answer into the question's record, creating the record when
     * there is none.
     */
    private void saveAnswer(String answer) {
        if (paperId == null || qid == null || index < 0 || index >= count) {
            return;
        }
        String[] parts = readParts();
        parts[index] = answer.replace(SEPARATOR, "");
        StringBuilder joined = new StringBuilder();
        boolean empty = true;
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i] == null ? "" : parts[i];
            if (part.trim().length() > 0) {
                empty = false;
            }
            if (i > 0) {
                joined.append(SEPARATOR);
            }
            joined.append(part);
        }
        PaperDbBean bean = PaperDbDao.find(paperId, qid);
        if (bean == null) {
            if (empty) {
                return;
            }
            bean = new PaperDbBean();
            bean.setPaperId(paperId);
            bean.setQid(qid);
            bean.setType(questionType);
            bean.setUserId(UserUtils.getCurrentUserId());
        }
        // Blank answers everywhere leave no option, so the question counts as unanswered again.
        bean.setOptionId(empty ? null : joined.toString());
        PaperDbDao.save(bean);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class AnswerWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!binding) {
                saveAnswer(s.toString());
            }
        }
    }
}
