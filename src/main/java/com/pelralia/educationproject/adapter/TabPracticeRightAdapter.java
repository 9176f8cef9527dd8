/*
 * Turns a list of catalog projects into a two-level expandable list: each project becomes a
 * first-level header and each of its products a second-level row beneath it. setCatalogData builds
 * the tree, replaces the data and expands every header so all products show; setProjects only
 * forwards to it. Second-level rows show level and product name, an expiry time when bought or
 * "未购买" otherwise, and forward taps on their content to the adapter's child-click listener.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 实训的右侧列表
 */
public class TabPracticeRightAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TabPracticeRightAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(UnitFirstBean.TYPE_LEVEL_0, R.layout.item_practice_right_first_level);
        addItemType(UnitSecondBean.TYPE_LEVEL_1, R.layout.item_practice_right_second_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // The casts in the bind methods rely on type 0 items being UnitFirstBean and type 1 items
        // being UnitSecondBean.
        switch (helper.getItemViewType()) {

            case UnitFirstBean.TYPE_LEVEL_0:
                bindFirstLevel(helper, item);
                break;

            case UnitSecondBean.TYPE_LEVEL_1:
                bindSecondLevel(helper, item);
                break;
        }
    }

    private void bindFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitFirstBean unitFirstBean = (UnitFirstBean) item;
        helper.setText(R.id.tv_title, StringUtils.toText(unitFirstBean.getPaperCatalogTitle()));
    }

    private void bindSecondLevel(BaseViewHolder helper, MultiItemEntity item) {

        UnitSecondBean secondBean = (UnitSecondBean) item;
        PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean = secondBean.getProjectProductistBean();

        // Redrawn on each bind: radius 4, white fill, line_color border 1 wide.
        BackgroundStyles.setRoundBorder(this.mContext,
                helper.getView(R.id.ll_content),
                4.0f,
                com.telvatia.videosdk.R.color.white,
                R.color.line_color,
                1
        );

        // Level name and product name are joined with no separator between them.
        helper.setText(R.id.tv_title, StringUtils.toText(projectProductistBean.getProjectLevelName()) +
                StringUtils.toText(projectProductistBean.getProductName()));
        helper.setText(com.telvatia.polyvcloudlib.R.id.tv_tips, projectProductistBean.isIsBuy() ? StringUtils.formatTime(projectProductistBean.getProductExpireTimeStr()) : "未购买");
        helper.setVisible(R.id.iv_circle, projectProductistBean.isIsBuy());
        // Taps on the row body go to whatever item-child click listener the host set on this
        // adapter.
        helper.addOnClickListener(R.id.ll_content);
    }

    /**
     * Same as setCatalogData.
     */
    public void setProjects(List<PracticeCatalogBean.ProjectListBean> data) {
        setCatalogData(data);
    }

    public void setCatalogData(List<PracticeCatalogBean.ProjectListBean> data) {

        List<MultiItemEntity> levelData = new ArrayList<>();

        // Null or empty input ends with an empty list.
        if (data == null || data.size() == 0) {
            setNewData(levelData);
        } else {

            for (PracticeCatalogBean.ProjectListBean firstBean : data) {

                UnitFirstBean unitFirstBean = new UnitFirstBean(firstBean.getProjectName());

                // A project with a null product list still gets a header, just with no children.
                if (firstBean.getProjectProductist() != null) {

                    for (int i = 0; i < firstBean.getProjectProductist().size(); i++) {
                        PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean = firstBean.getProjectProductist().get(i);
                        UnitSecondBean unitSecondBean = new UnitSecondBean(projectProductistBean);
                        unitFirstBean.addSubItem(unitSecondBean);
                    }
                }

                levelData.add(unitFirstBean);
            }
        }

        setNewData(levelData);
        // Must follow setNewData: in this library children are only inserted into the displayed
        // list when their header is expanded, so without it only headers would show.
        expandAll();
    }
}
