/*
 * Lists error questions grouped by question type, one row each, showing the type name and a
 * coloured question count. The row's content area reports through the child-click callback.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ErrorQuestionBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class ErrorQuestionOtherAdapter extends BaseQuickAdapter<ErrorQuestionBean,BaseViewHolder> {
    /**
     * Chooses the count wording: 1 gives "共N道", and any other value gives "共N道错题".
     */
    private int mode;

    public ErrorQuestionOtherAdapter( int mode) {
        super(R.layout.item_error_question_other_layout);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorQuestionBean item) {
        helper.setText(R.id.tv_title, StringUtils.toSafeString(item.getQuestionTypeName()));
        TextView tv_tips = helper.getView(com.telvatia.polyvcloudlib.R.id.tv_tips);
        // The count text prints only the first argument, which is the type's total question
        // number.
        SpannableString spannableString = buildCountText(item.getQuestionNum(), item.getAnswerQuestionNum());
        tv_tips.setText(spannableString);

        helper.addOnClickListener(R.id.ll_second_content2);
    }

    /**
     * 构建数量文本
     */
    private SpannableString buildCountText(int allCount,int answerCount){
        // Builds three colour spans: grey for the leading 共, blue for the number, and grey from
        // the last 道 to the end. For allCount 7 in mode 1, "共7道" gets blue from index 1 up to 3,
        // which overlaps the grey span on 道. In the other mode, "共7道错题" gets blue only over index
        // 1 and grey over 道错题.
        if(mode == 1){
            String tips1 = String.format("共%s道",allCount);
            SpannableString spannableString1 = new SpannableString(tips1);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#1CA0F2")),1,tips1.indexOf("道")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")),tips1.lastIndexOf("道"), tips1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString1;
        }
        String tips1 = String.format("共%s道错题",allCount);
        SpannableString spannableString1 = new SpannableString(tips1);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#1CA0F2")),1,1+(""+allCount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")),tips1.lastIndexOf("道"), tips1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString1;

    }

}
