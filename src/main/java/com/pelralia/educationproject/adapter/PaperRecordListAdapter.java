/*
 * Exam record rows showing the paper name, answered and total counts, score, duration, submit
 * date, and a progress bar for the answered share. The duration in seconds is turned into readable
 * text by formatSeconds.
 */
package com.pelralia.educationproject.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.PaperRecordBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.xinminshi.education.R;

/**
 * 考试记录列表
 */
public class PaperRecordListAdapter extends BaseQuickAdapter<PaperRecordBean, BaseViewHolder> {
    public PaperRecordListAdapter() {
        super(R.layout.item_paper_record_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperRecordBean item) {
        helper.setText(R.id.tv_title, StringUtils.toSafeString(item.getPaperName()));
        helper.setText(R.id.tv_tips, String.format("%s题/%s题 总分:%s 时长:%s", item.getAnswerNum(), item.getTotalQuestionNum(), item.getScore(), formatSeconds(item.getDuration())));
        BackgroundStyles.setRoundBackgroundRes(mContext, helper.getView(R.id.ll_content), 8, R.color.white);
        ProgressBar progressBarPaper = helper.getView(R.id.progress_bar_paper);
        // The answered share as a truncated percentage, so 15 of 40 gives 37.
        progressBarPaper.setProgress((int) (item.getAnswerNum() * 1.0f / item.getTotalQuestionNum() * 100));
        helper.setText(R.id.tv_date, StringUtils.toSafeString(item.getSubmitTimeShortStr()));
    }

    //由秒转换成 分钟
    private String formatSeconds(int seconds) {
        // Over 60 and under 3600 seconds gives whole minutes, so 150 gives "2分钟". From 3600 up
        // gives hours and minutes, so 3725 gives "1小时2分钟". Values of 60 or less stay in seconds,
        // so exactly 60 gives "60秒".
        if (seconds > 1 * 60 && seconds < 1 * 60 * 60) {
            return (seconds / 60) + "分钟";
        } else if (seconds >= 1 * 60 * 60) {
            int hour = seconds / (1 * 60 * 60);
            int minutes = (seconds - 1 * 60 * 60 * hour) / (1 * 60);
            return hour + "小时" + minutes + "分钟";
        } else {
            return seconds + "秒";
        }
    }
}
