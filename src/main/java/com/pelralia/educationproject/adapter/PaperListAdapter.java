/*
 * Paper list rows showing the name, a summary of finished and total questions, score and duration,
 * a progress bar, and a status button. The button's colour and label follow the paper's status.
 * The button is registered with addOnClickListener, so the adapter's child-click listener receives
 * its taps.
 */
package com.pelralia.educationproject.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.PaperListBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.xinminshi.education.R;

/**
 * 试卷列表
 */
public class PaperListAdapter extends BaseQuickAdapter<PaperListBean, BaseViewHolder> {
    private int listType;

    public PaperListAdapter(int listType) {
        super(R.layout.item_paper_list_layout);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperListBean item) {
        helper.setText(R.id.tv_title, StringUtils.toSafeString(item.getPaperName()));
        helper.setText(R.id.tv_tips, String.format("%s题/%s题 总分:%s 时长:%s", item.getFinishCount(), item.getSumSubject(), item.getScore(), formatDuration(item.getDuration())));
        BackgroundStyles.setRoundBackgroundRes(mContext, helper.getView(R.id.ll_content), 8, R.color.white);
        // Status 0, or status 1 with nothing finished yet, both show "start"; status 1 with some
        // progress shows "continue"; status 2 shows "redo".
        if (item.getStatusId() == 0 || (item.getStatusId() == 1 && item.getFinishCount() == 0)) {//未开始
            BackgroundStyles.setRoundBackground(mContext, helper.getView(R.id.btn_paper_status), 3, "#1CA0F2");
            helper.setText(R.id.btn_paper_status, "开始做题");
        } else if (item.getStatusId() == 1) {//正在做题
            BackgroundStyles.setRoundBackground(mContext, helper.getView(R.id.btn_paper_status), 3, "#1D72F2");
            helper.setText(R.id.btn_paper_status, "继续做题");
        } else if (item.getStatusId() == 2) {//已经做完
            BackgroundStyles.setRoundBackground(mContext, helper.getView(R.id.btn_paper_status), 3, "#C2D0DC");
            helper.setText(R.id.btn_paper_status, "重新做题");
        }
        ProgressBar progressBarPaper = helper.getView(R.id.progress_bar_paper);
        // Progress is the finished share as a truncated percentage, so 7 of 20 gives 35.
        progressBarPaper.setProgress((int) (item.getFinishCount() * 1.0f / item.getSumSubject() * 100));
        helper.addOnClickListener(R.id.btn_paper_status);

    }

    /**
     * Expects "H:M:S". Under one minute it shows seconds, so "00:00:45" gives "45秒". Otherwise it
     * shows total minutes and drops the seconds, so "01:30:45" gives "90分钟". Null, text with no
     * colon, or any part count other than three gives "0分钟".
     */
    private String formatDuration(String duration) {
        if (duration == null)
            return "0分钟";
        if (duration.contains(":")) {
            String[] datas = duration.split(":");
            if (datas.length == 3) {
                int hours = StringUtils.toInt(datas[0]);
                int minutes = StringUtils.toInt(datas[1]);
                int second = StringUtils.toInt(datas[2]);
                if (hours == 0 && minutes == 0) {
                    return second + "秒";
                } else {
                    minutes = minutes + hours * 60;
                    return minutes + "分钟";
                }
            } else
                return "0分钟";
        } else
            return "0分钟";
    }
}
