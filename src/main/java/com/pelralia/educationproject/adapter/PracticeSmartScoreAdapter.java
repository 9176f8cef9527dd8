/*
 * Score history rows showing an icon, the score, the time used and the submit date. The green up
 * arrow marks entries flagged as the maximum, and all other entries get the blue ring.
 */
package com.pelralia.educationproject.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.PracticeScoreBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class PracticeSmartScoreAdapter extends BaseQuickAdapter<PracticeScoreBean.SubmitHistoryListBean, BaseViewHolder> {
    public PracticeSmartScoreAdapter() {
        super(R.layout.item_practice_smart_score_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeScoreBean.SubmitHistoryListBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        imageView.setImageResource(item.isIsMax() ? R.mipmap.arrow_up_green : R.mipmap.circle_blue_ring);
        helper.setText(R.id.tv_score, StringUtils.toSafeString(item.getScore()));
        helper.setText(R.id.tv_time, formatUsedTime(item.getUsedTime()));
        helper.setText(R.id.tv_date, StringUtils.toSafeString(item.getSubmitTimeStr()));
    }

    /**
     * Splits seconds into hours, minutes and seconds without zero padding, so 3725 gives
     * "1:2'5''". Under an hour the hour part is omitted, so 125 gives "2'5''".
     */
    private String formatUsedTime(int usedTime) {
        int hour = usedTime / (60 * 60);
        int minute = (usedTime - hour * (60 * 60)) / 60;
        int second = (usedTime - hour * (60 * 60) - minute * 60) % 60;
        if (hour > 0)
            return String.format("%s:%s'%s''", hour, minute, second);
        else
            return String.format("%s'%s''", minute, second);
    }
}
