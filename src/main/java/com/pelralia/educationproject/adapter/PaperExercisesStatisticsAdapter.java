/*
 * One row per question type from the exercise statistics, showing the title, the correct and wrong
 * counts, answered over total, and the rate.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ExercisesStatisticsBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class PaperExercisesStatisticsAdapter extends BaseQuickAdapter<ExercisesStatisticsBean.DataListBean, BaseViewHolder> {
    public PaperExercisesStatisticsAdapter() {
        super(R.layout.item_paper_exercises_statistics_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExercisesStatisticsBean.DataListBean item) {
        helper.setText(R.id.tv_question_type_name, StringUtils.toSafeString(item.getTitle()));
        helper.setText(R.id.tv_right, StringUtils.toSafeString(item.getCorrectCount()));
        helper.setText(R.id.tv_error, StringUtils.toSafeString(item.getWrongCount()));
        // The answered and total counts are joined as "answered/total", so 8 of 10 shows "8/10".
        // Unlike the other fields, they do not pass through toSafeString.
        helper.setText(R.id.tv_percent, item.getAnswerCount() + "/" + item.getToTalAnswer());
        helper.setText(R.id.tv_rate, StringUtils.toSafeString(item.getRate()));
    }
}
