/*
 * Draws a collapsible error-question catalogue as cards. Each catalogue gets a first-level row
 * with the answer count summed over its sections, and each section gets a second-level row; every
 * row has a coloured count line. Margins, rounded corners and dividers are set so an expanded
 * catalogue and its sections read as one card: the header keeps its lower edge open while it has
 * visible children, and the section whose isEnd is true closes the card with a bottom margin. The
 * mode given at construction switches the count wording. Taps on headers go to their own expand
 * listener, and taps on sections go to the child-click callback.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.ErrorQuestionBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.xinminshi.education.R;

import java.util.List;

public class ErrorQuestionCatalogPaperAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Switches the count wording: 1 prints "共N道", and any other value prints "共N道错题".
     */
    private int mode;

    public ErrorQuestionCatalogPaperAdapter(int mode, List<MultiItemEntity> data) {
        super(data);
        this.mode = mode;
        addItemType(UnitFirstBean.TYPE_LEVEL_0, R.layout.item_error_question_catalog_paper_first_level);
        addItemType(UnitSecondBean.TYPE_LEVEL_1, R.layout.item_error_question_catalog_paper_second_level);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        switch (helper.getItemViewType()) {
            case UnitFirstBean.TYPE_LEVEL_0:
                bindFirstLevel(helper, multiItemEntity);
                break;
            case UnitSecondBean.TYPE_LEVEL_1:
                bindSecondLevel(helper, multiItemEntity);
                break;
        }
    }

    private void bindFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitFirstBean firstItem = (UnitFirstBean) item;
        ErrorQuestionBean bean = firstItem.getErrorQuestionBean();
        View firstContentView = helper.getView(R.id.ll_first_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstContentView.getLayoutParams();
        int position = helper.getAdapterPosition();
        // Only the very first row gets an 18dp top gap. Every margin is rewritten on each bind
        // because holders are recycled.
        params.topMargin = position == 0 ? StringUtils.dpToPx(mContext, 18) : 0;

        helper.getView(R.id.iv_arrow_indicator).setSelected(firstItem.isExpanded());
        helper.setText(R.id.tv_title, StringUtils.toSafeString(bean.getCatalogName()));

        List<ErrorQuestionBean.CatalogQuestionNumBean> questionNumBeans = bean.getCatalogQuestionNum();
        int allCount = 0;
        int finishCount = 0;
        // Sums question and answer numbers across the sections; a null section list leaves both at
        // zero.
        if (bean.getCatalogQuestionNum() != null) {
            for (ErrorQuestionBean.CatalogQuestionNumBean catalogQuestionNumBean : questionNumBeans) {
                allCount = allCount + catalogQuestionNumBean.getQuestionNum();
                finishCount = finishCount + catalogQuestionNumBean.getAnswerNum();
            }
        }

        // buildCountText prints its second argument, so the header shows the summed answer
        // numbers.
        SpannableString spannableString = buildCountText(allCount, finishCount);

        TextView tv_tips = helper.getView(com.telvatia.polyvcloudlib.R.id.tv_tips);
        tv_tips.setText(spannableString);

        // An expanded catalogue with sections shows the divider, drops its bottom margin and
        // passes 10,0,10,0 to the corner helper so it joins the section rows. A collapsed or empty
        // catalogue stands alone, with a 15dp margin and 10 on all four corners.
        if (firstItem.isExpanded()) {
            if (firstItem.getSubItems() != null && firstItem.getSubItems().size() > 0) {
                helper.getView(R.id.line_view).setVisibility(View.VISIBLE);
                params.bottomMargin = 0;
                BackgroundStyles.applyCornerBackground(mContext, firstContentView, com.telvatia.videosdk.R.color.white, 10, 0, 10, 0);
            } else {
                params.bottomMargin = StringUtils.dpToPx(mContext, 15);
                BackgroundStyles.applyCornerBackground(mContext, firstContentView, com.telvatia.videosdk.R.color.white, 10, 10, 10, 10);
                helper.getView(R.id.line_view).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.line_view).setVisibility(View.GONE);
            params.bottomMargin = StringUtils.dpToPx(mContext, 15);
            BackgroundStyles.applyCornerBackground(mContext, firstContentView, com.telvatia.videosdk.R.color.white, 10, 10, 10, 10);
        }

        helper.setVisible(R.id.line_h_view, firstItem.isExpanded());
        helper.setVisible(R.id.iv_pen, !firstItem.isExpanded());
        // The edited margins take effect only once the params are set back on the view.
        firstContentView.setLayoutParams(params);
        // A new expand listener on each bind captures the current holder and item of this recycled
        // row.
        helper.itemView.setOnClickListener(new ErrorQuestionExpandClickListener(this, helper, firstItem));
    }

    private void bindSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitSecondBean secondItem = (UnitSecondBean) item;
        ErrorQuestionBean.CatalogQuestionNumBean bean = secondItem.getCatalogQuestionNumBean();
        View secondContentView = helper.getView(R.id.ll_second_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) secondContentView.getLayoutParams();

        helper.setText(R.id.tv_title, StringUtils.toSafeString(bean.getCatalogName()));

        SpannableString spannableString = buildCountText(bean.getQuestionNum(), bean.getAnswerNum());
        TextView tv_tips = helper.getView(com.telvatia.polyvcloudlib.R.id.tv_tips);
        tv_tips.setText(spannableString);

        // Sections in the middle of a card get no margin and square corners. The end section gets
        // a 15dp bottom margin and 0,10,0,10 corners, and its dividers are hidden below.
        if (!bean.isEnd()) {
            params.bottomMargin = 0;
            BackgroundStyles.applyCornerBackground(mContext, secondContentView, com.telvatia.videosdk.R.color.white, 0, 0, 0, 0);
        } else {
            params.bottomMargin = StringUtils.dpToPx(mContext, 15);
            BackgroundStyles.applyCornerBackground(mContext, secondContentView, com.telvatia.videosdk.R.color.white, 0, 10, 0, 10);
        }

        helper.setVisible(R.id.line_v_view, !bean.isEnd());

        helper.setVisible(R.id.line_h_view, !bean.isEnd());
        secondContentView.setLayoutParams(params);
        helper.addOnClickListener(R.id.ll_second_content);
    }

    /**
     * 构建数量文本
     */
    private SpannableString buildCountText(int allCount, int answerCount) {
        // Colours the text with three spans: the leading 共 in grey, the number in blue, and grey
        // from the last 道 to the end. In mode 1 the blue span runs through the 道 and overlaps the
        // grey one. In the other mode, for "共12道错题", blue covers indices 1 up to 3 and the grey
        // tail covers 道错题. Both branches print answerCount.
        if (mode == 1) {
            String tips1 = String.format("共%s道", answerCount);
            SpannableString spannableString1 = new SpannableString(tips1);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#1CA0F2")), 1, tips1.indexOf("道") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), tips1.lastIndexOf("道"), tips1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString1;
        }
        String tips1 = String.format("共%s道错题", answerCount);
        SpannableString spannableString1 = new SpannableString(tips1);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#1CA0F2")), 1, 1 + ("" + answerCount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#8E9DAB")), tips1.lastIndexOf("道"), tips1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString1;

    }

}
