/*
 * Shows the answer options of one question as list rows, highlights each option's letter badge,
 * and records the user's picks in the local answer store kept by PaperDbManager, keyed by paper id
 * and question id. convert reads the stored answer and the question's keywords, then picks a style
 * from answerMode and whether the analysis has been viewed. onOptionClick handles a tap as a
 * toggle: an option already in the stored optionId string goes through removeAnswer, and any other
 * option goes through saveAnswer. Question types 1 and 6 keep one option, while type 2 keeps a
 * comma-joined list built by mergeOptionIds. Each change is announced on RxBus as a
 * PaperDetailEvent.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.log.util.LogUtils;

/**
 * 试题选项列表
 */
public class PaperAnswerListOneAdapter extends BaseQuickAdapter<PaperItemBean.QLListBean.QOptionListsBean, BaseViewHolder> {
    /**
     * Chooses the event code that onOptionClick posts for single-choice answers in EXAM or SMART
     * papers: 11 when true, 1 when false.
     */
    private boolean review;
    private String paperId;
    private PaperItemBean.QLListBean question;
    /**
     * The question's own position, stored in each new answer record; it is not the row index that
     * onOptionClick receives.
     */
    private int position;
    /**
     * When true, onOptionClick returns at once, so taps change nothing.
     */
    private boolean editable;
    private String paperType;

    /**
     * Selects the styling branch in convert: 1 shows the user's pick until the analysis has been
     * viewed and then marks right and wrong options, 2 marks only the correct options, 4 and 5
     * mark right and wrong, and any other value shows the user's pick.
     */
    private int answerMode;
    /**
     * Hex strings that Color.parseColor and BackgroundStyles read on each bind.
     */
    private String bgColor = "#FAFAFA", borderColor = "#E4E4E4", selectedColor = "#1CA0F2", correctColor = "#26C85F", wrongColor = "#DF235D", textColor = "#0E0E0E", selectedTextColor = "#ffffff";

    public void setAnswerMode(int answerMode) {
        this.answerMode = answerMode;
    }

    /**
     * Leaves review false, so answers picked here post the non-review event code.
     */
    public PaperAnswerListOneAdapter(String paperId, PaperItemBean.QLListBean qLListBean) {
        super(R.layout.item_paper_item_list_layout);
        this.question = qLListBean;
        this.paperId = paperId;
    }

    /**
     * Fills the badge with selectedColor when the stored optionId string contains this option's
     * value as a substring, and otherwise draws the plain bordered badge.
     */
    private void styleAnswerOption(BaseViewHolder helper, PaperItemBean.QLListBean.QOptionListsBean item) {
        PaperDbBean optionList = PaperDbManager.PaperDbDao.queryAnswer(paperId, item.getQId());
        if (optionList != null && (optionList.getOptionId() + "").contains(item.getValue() + "")) {
            helper.setTextColor(R.id.tv_position, Color.parseColor(selectedTextColor));
            BackgroundStyles.setRoundBackground(mContext, helper.getView(R.id.tv_position), 4, selectedColor);
        } else {
            BackgroundStyles.setRoundStrokeBackground(mContext, (TextView) helper.getView(R.id.tv_position), 4, bgColor, borderColor, 1);
        }

    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperItemBean.QLListBean.QOptionListsBean item) {
        helper.setText(R.id.tv_position, StringUtils.toSafeString(item.getSortText()));
        helper.setText(R.id.tv_item, StringUtils.toSafeString(item.getText()));
        // A picture counts only when its URL is non-null and non-empty, and only then does it get
        // a loader and a click listener.
        boolean hasPicture = item.getOptPicture() != null && item.getOptPicture().length() > 0;
        if (hasPicture) {
            GlideImageLoader.loadImage(mContext, helper.getView(R.id.iv_paper_image), item.getOptPicture());
            helper.getView(R.id.iv_paper_image).setOnClickListener(new PaperOptionPictureListener(this, item));
        }
        // Visibility is set on every bind, outside the if, so a recycled holder does not keep a
        // picture from an earlier option.
        helper.setVisible(R.id.iv_paper_image, hasPicture);
        PaperDbBean paperDbBean = PaperDbManager.PaperDbDao.queryAnswer(paperId, item.getQId());
        // With no stored answer the analysis counts as not viewed.
        boolean isShowAnalysis = paperDbBean != null ? paperDbBean.getIsShowAnalysis() : false;//是否查看过解析
        // Resets the text colour first, because only some branches below set the white selected
        // colour and holders are reused.
        helper.setTextColor(R.id.tv_position, Color.parseColor(textColor));
        if (answerMode == 1 && !isShowAnalysis) {//还未查看解析
            styleAnswerOption(helper, item);
        } else if (answerMode == 2) {//展示答案
            // keywords holds the correct option values and is matched by containment; for example,
            // keywords "1,3" paints the options with value 1 and value 3 green.
            if (StringUtils.toSafeString(question.getKeywords()).contains(item.getValue() + "")) {
                BackgroundStyles.setRoundBackground(mContext, helper.getView(R.id.tv_position), 4, correctColor);
                helper.setTextColor(R.id.tv_position, Color.parseColor(selectedTextColor));
            } else {
                BackgroundStyles.setRoundStrokeBackground(mContext, (TextView) helper.getView(R.id.tv_position), 4, bgColor, borderColor, 1);
            }
        } else if (answerMode == 4 || answerMode == 5 || answerMode == 1) {//阅卷：标出正确和错误选项
            if (StringUtils.toSafeString(question.getKeywords()).contains(item.getValue() + "")) {
                BackgroundStyles.setRoundBackground(mContext, helper.getView(R.id.tv_position), 4, correctColor);
                helper.setTextColor(R.id.tv_position, Color.parseColor(selectedTextColor));
            } else if (paperDbBean != null && (paperDbBean.getOptionId() + "").contains(item.getValue() + "")) {
                BackgroundStyles.setRoundBackground(mContext, helper.getView(R.id.tv_position), 4, wrongColor);
                helper.setTextColor(R.id.tv_position, Color.parseColor(selectedTextColor));
            } else {
                BackgroundStyles.setRoundStrokeBackground(mContext, (TextView) helper.getView(R.id.tv_position), 4, bgColor, borderColor, 1);
            }
        } else {
            styleAnswerOption(helper, item);
        }
        // The listener is rebuilt on each bind so it refers to the current item and holder.
        helper.getView(R.id.ll_paper_item_content).setOnClickListener(new PaperOptionClickListener(this, item, helper));
    }

    /**
     * Strips spaces and parses an int. Any failure, including null input, is logged and returns
     * -1, which callers treat as "not a number".
     */
    private int parseOptionId(String match) {
        try {
            String t = match.replace(" ", "");
            int optionId = Integer.parseInt(t);
            return optionId;
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
        return -1;
    }

    /**
     * Same as the other constructor but also sets review.
     */
    public PaperAnswerListOneAdapter(boolean review, String paperId, PaperItemBean.QLListBean qLListBean) {
        super(R.layout.item_paper_item_list_layout);
        this.question = qLListBean;
        this.review = review;
        this.paperId = paperId;
    }

    /**
     * position is the row index, used only to refresh that row after a removal.
     */
    void onOptionClick(PaperItemBean.QLListBean.QOptionListsBean item, int position) {
        LogUtils.d("==============" + !editable);
        if (editable)
            return;

        PaperDbBean paperDbBean = PaperDbManager.PaperDbDao.queryAnswer(paperId, item.getQId());
        if (paperDbBean != null)
            LogUtils.d("getOptionId======" + paperDbBean.getOptionId());
        // A stored optionId that already contains this option's value means the tap deselects it.
        if (paperDbBean != null && paperDbBean.getOptionId() != null && paperDbBean.getOptionId().contains(item.getValue())) {
            LogUtils.d("getOptionId======" + paperDbBean.getOptionId());
            removeAnswer(paperDbBean, item.getValue());
            // Removal affects only this option, so refreshing one row is enough.
            notifyItemChanged(position);
        } else {//答题
            saveAnswer(item.getQId(), item.getValue(), this.position);
            // A save can replace another option's highlight in single-choice questions, so every
            // row is refreshed.
            notifyDataSetChanged();
            if (question.getQuestionType() == 1 || question.getQuestionType() == 6) {
                if (paperType != null && (paperType.equals("EXAM") || paperType.equals("SMART"))) {
                    if (!this.review)
                        RxBus.getInstance().post(new PaperDetailEvent(question.getSortPosition(), 1));
                    else
                        RxBus.getInstance().post(new PaperDetailEvent(question.getSortPosition(), 11));
                }
            }
        }
    }

    /**
     * Null or empty option ids are ignored. A new record gets the user, paper, question, question
     * position, type and option. An existing record is replaced for types 1 and 6, merged for type
     * 2, and left unchanged for other types. The event at the end is still posted in that last
     * case.
     */
    private void saveAnswer(String qid, String optionId, int position) {
        if (optionId == null || optionId.length() == 0)
            return;

        PaperDbBean paperDbBean = PaperDbManager.PaperDbDao.queryAnswer(paperId, qid);
        if (paperDbBean == null) {
            paperDbBean = new PaperDbBean();
            paperDbBean.setUserId(UserUtils.getCurrentUserId());
            paperDbBean.setPaperId(paperId);
            paperDbBean.setQid(qid);
            paperDbBean.setPosition(position);
            paperDbBean.setType(question.getQuestionType());
            paperDbBean.setOptionId(optionId);
            if (paperType != null && paperType.equals("ERROR"))
                paperDbBean.setId((long) question.getQErrorId());//错题id
            PaperDbManager.PaperDbDao.saveAnswer(paperDbBean);
        } else {
            if (question.getQuestionType() == 1 || question.getQuestionType() == 6) {
                paperDbBean.setOptionId(optionId);
                paperDbBean.setType(question.getQuestionType());
                PaperDbManager.PaperDbDao.saveAnswer(paperDbBean);
            } else if (question.getQuestionType() == 2) {
                String originOptionId = paperDbBean.getOptionId();
                paperDbBean.setType(question.getQuestionType());
                paperDbBean.setOptionId(mergeOptionIds(originOptionId, optionId, true));
                LogUtils.d("getOptionId=======" + paperDbBean.getOptionId());
                PaperDbManager.PaperDbDao.saveAnswer(paperDbBean);
            }
        }
        RxBus.getInstance().post(new PaperDetailEvent(2, true));
    }

    /**
     * Adds (select) or drops (!select) one numeric id in a comma-separated list and rejoins the
     * result in IntegerAscComparator order. An empty origin returns optionId unparsed. A null or
     * non-numeric optionId returns origin unchanged. Example with select false: "1,2,3" without
     * "2" gives "1,3", and "2" without "2" gives "". The method returns null when the split yields
     * no parts or an exception occurs.
     */
    private String mergeOptionIds(String origin, String optionId, boolean select) {
        if (origin == null || origin.length() == 0)
            return optionId;

        if (optionId == null)
            return origin;
        int id = parseOptionId(optionId);
        if (id == -1)
            return origin;
        try {
            if (!origin.contains(","))
                origin = origin + ",";
            String[] ids = origin.split(",");
            if (ids != null && ids.length > 0) {
                List<Integer> ls = new ArrayList<>();
                for (String match : ids) {
                    // Parts that do not parse, such as blanks, are skipped rather than kept.
                    int optionIdInt = parseOptionId(match.replace(" ", ""));
                    if (optionIdInt == -1)
                        continue;
                    // When selecting, every part is kept. When deselecting, only parts that differ
                    // from id are kept.
                    if (select || id != optionIdInt) {
                        ls.add(optionIdInt);
                    }
                }
                if (select) {
                    ls.add(id);
                }
                Collections.sort(ls, new IntegerAscComparator(this));
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ls.size(); i++) {
                    if (i == 0)
                        sb.append(ls.get(i));
                    else {
                        sb.append(",");
                        sb.append(ls.get(i));
                    }
                }
                LogUtils.d("result===================" + sb.toString());
                return sb.toString();
            }
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
        return null;
    }

    /**
     * For types 1 and 6 the whole record is deleted. For type 2 the option is dropped from the
     * list and saved, and the record is deleted once the list is empty or null. Both cases post
     * PaperDetailEvent(2, false) on deletion, and other types change nothing.
     */
    private void removeAnswer(PaperDbBean paperDbBean, String optionId) {
        if (question.getQuestionType() == 1 || question.getQuestionType() == 6) {
            PaperDbManager.PaperDbDao.deleteAnswer(paperDbBean);
            RxBus.getInstance().post(new PaperDetailEvent(2, false));
        } else if (question.getQuestionType() == 2) {
            String originOptionId = paperDbBean.getOptionId();
            if (originOptionId != null && originOptionId.length() > 0 && originOptionId.contains(optionId)) {
                paperDbBean.setOptionId(mergeOptionIds(originOptionId, optionId, false));
                PaperDbManager.PaperDbDao.saveAnswer(paperDbBean);
            }
            if (paperDbBean.getOptionId() == null || paperDbBean.getOptionId().length() == 0) {
                RxBus.getInstance().post(new PaperDetailEvent(2, false));
                PaperDbManager.PaperDbDao.deleteAnswer(paperDbBean);
            }
        }
    }
}
