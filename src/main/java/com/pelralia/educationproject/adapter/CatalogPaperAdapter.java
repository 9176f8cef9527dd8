/*
 * Renders a two-level catalog of practice papers in a RecyclerView: header rows come from
 * UnitFirstBean and child rows from UnitSecondBean, and each kind has its own layout. convert
 * picks the binder from the holder's view type. Headers add up their children's question counts
 * into a progress label and bar, and children show their own counts and a status button. Tapping a
 * header goes through CatalogExpandClickListener, and taps on a child's status button go to the
 * item-child click listener. Margins and corner backgrounds are set on every row so that an
 * expanded header and its children stack without gaps, with a 15dp gap after each group.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.CatalogPaperBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.xinminshi.education.R;

import java.util.List;

public class CatalogPaperAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public CatalogPaperAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        // Each item's getItemType must return one of these two constants, because the binders
        // below cast by view type: a UnitFirstBean must report TYPE_LEVEL_0 and a UnitSecondBean
        // TYPE_LEVEL_1, or the cast throws ClassCastException.
        addItemType(UnitFirstBean.TYPE_LEVEL_0,R.layout.item_catalog_paper_first_level);
        addItemType(UnitSecondBean.TYPE_LEVEL_1,R.layout.item_catalog_paper_list_second_level);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()){
            case UnitFirstBean.TYPE_LEVEL_0:
                bindFirstLevel(helper, item);
                break;
            case UnitSecondBean.TYPE_LEVEL_1:
                bindSecondLevel(helper, item);
                break;
            default:
                break;
        }
    }

    private void bindFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitFirstBean unitFirstBean = (UnitFirstBean) item;
        CatalogPaperBean.DataBean dataBean = unitFirstBean.getDataBean();

        View view = helper.getView(R.id.ll_first_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        helper.getView(R.id.iv_arrow_indicator).setSelected(unitFirstBean.isExpanded());
        helper.setText(R.id.tv_title, StringUtils.toSafeString((Object) dataBean.getCatalogName()));
        // A header with no children keeps this zero-of-zero label.
        String progress = "0题/0题";
        int total = 0, finish = 0;
        // Adds up every child's question total and finished count; for example, children with 10
        // and 20 questions and 3 and 5 done give "8题/30题".
        if (dataBean.getChildren() != null && dataBean.getChildren().size() != 0){
            for (CatalogPaperBean.DataBean.ChildrenBean childrenBean : dataBean.getChildren()) {
                total += childrenBean.getSumSubject();
                finish += childrenBean.getFinishCount();
            }

            progress = String.format("%s题/%s题",finish,total);
        }
        helper.setText(R.id.tv_progress, progress);
        ProgressBar progressBar = helper.getView(R.id.progress_bar_paper);
        // The float cast stops the ratio from truncating to 0, so 8 of 30 gives (int) 26.67 = 26.
        // With no questions the bar is set to 0 explicitly, because a recycled holder still shows
        // the previous row's progress.
        if(total != 0) {
            progressBar.setProgress((int) (((float) finish) / total * 100));
        }else {
            progressBar.setProgress(0);
        }
        // An expanded header that has children drops its bottom margin and shows the divider, so
        // the first child sits directly under it. A collapsed or childless header keeps a 15dp gap
        // and radius 10 on all four corners.
        if (unitFirstBean.isExpanded()){
            if (unitFirstBean.getSubItems() != null && unitFirstBean.getSubItems().size() > 0){
                helper.getView(R.id.line_view).setVisibility(View.VISIBLE);
                layoutParams.bottomMargin = 0;
                BackgroundStyles.setCornerBackground(mContext,view, R.color.white, 10,0,10,0);

            }else {
                layoutParams.bottomMargin = StringUtils.dp2px(mContext, 15f);
                BackgroundStyles.setCornerBackground(mContext, view, R.color.white, 10, 10, 10, 10);
                helper.getView(R.id.line_view).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.line_view).setVisibility(View.GONE);
            layoutParams.bottomMargin = StringUtils.dp2px(mContext, 15f);
            BackgroundStyles.setCornerBackground(mContext, view, R.color.white, 10, 10, 10, 10);
        }
        helper.setVisible(R.id.line_h_view, unitFirstBean.isExpanded());
        view.setLayoutParams(layoutParams);


        // A new listener is attached on every bind, so it captures this holder and the current
        // bean instead of those of an earlier row that used the recycled view.
        helper.itemView.setOnClickListener(new CatalogExpandClickListener(this,helper, unitFirstBean));
    }
    private void bindSecondLevel(BaseViewHolder helper, MultiItemEntity item){
        UnitSecondBean unitSecondBean = (UnitSecondBean) item;
        CatalogPaperBean.DataBean.ChildrenBean child = unitSecondBean.getChild();
        View view = helper.getView(R.id.ll_second_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        helper.setText(R.id.tv_title, StringUtils.toSafeString((Object) child.getCatalogName()));
        helper.setText(R.id.tv_progress,String.format("%s题/%s题",child.getFinishCount(),child.getSumSubject()));
        // Status 0, or status 1 with nothing finished, shows the start label; status 1 with some
        // progress shows continue; status 2 shows redo. Each label gets its own background colour.
        if ((child.getFinishCount() == 0 && child.getStatusId() == 1) || child.getStatusId() == 0){
            BackgroundStyles.setCornerBackground(mContext, helper.getView(R.id.btn_paper_status), 3f, "#1CA0F2");
            helper.setText(R.id.btn_paper_status, "开始做题");
        }else if (child.getStatusId() == 1){
            BackgroundStyles.setCornerBackground(mContext, helper.getView(R.id.btn_paper_status), 3f, "#1D72F2");
            helper.setText(R.id.btn_paper_status, "继续做题");
        }else if (child.getStatusId() == 2){
            BackgroundStyles.setCornerBackground(mContext, helper.getView(R.id.btn_paper_status), 3f, "#C2D0DC");
            helper.setText(R.id.btn_paper_status, "重新做题");
        }
        // A row not marked as the end of its group has no margin, square corners and visible
        // dividers, so it joins the next row. The end row gets the 15dp gap and radius 10 on two
        // corners to close the group.
        if (!child.isEnd()){
            layoutParams.bottomMargin = 0;
            BackgroundStyles.setCornerBackground(mContext, view, R.color.white, 0, 0, 0, 0);
        }else {
            layoutParams.bottomMargin = StringUtils.dp2px(mContext, 15f);
            BackgroundStyles.setCornerBackground(mContext, view, R.color.white, 0, 10,0,10);
        }
        helper.setVisible(R.id.line_v_view, !child.isEnd());
        helper.setVisible(R.id.line_h_view, !child.isEnd());
        view.setLayoutParams(layoutParams);
        ProgressBar progressBar = helper.getView(R.id.progress_bar_paper);
        // Percentage finished; for example, 4 of 16 finished gives 25.
        progressBar.setProgress((int) (((float)child.getFinishCount())/child.getSumSubject() * 100));
        // Registers the button for item-child clicks, which reach the adapter's
        // OnItemChildClickListener with the button view and the row position.
        helper.addOnClickListener(R.id.btn_paper_status);
    }
}
