/*
 * Binds a three-level course catalogue from one flat list of entities, picking the layout and
 * binder by view type. Subjects sit on top, catalogue entries under them and single courses at the
 * bottom. Subject rows get their own click listener to expand or collapse. Catalogue watch buttons
 * and course rows report through the adapter's child-click callback.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.bean.UnitThirdBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

public class CourseDetailListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CourseDetailListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(UnitFirstBean.TYPE_LEVEL_0, R.layout.item_course_detail_list_first_level);
        addItemType(UnitSecondBean.TYPE_LEVEL_1, R.layout.item_course_detail_list_second_level);
        addItemType(UnitThirdBean.TYPE_LEVEL_2, R.layout.item_course_detail_list_third_level);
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
            case UnitThirdBean.TYPE_LEVEL_2:
                bindThirdLevel(helper, multiItemEntity);
                break;
        }
    }

    private void bindFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitFirstBean firstItem = (UnitFirstBean) item;
        helper.setText(R.id.tv_title, StringUtils.toSafeString(firstItem.getSubjectName()));
        // The arrow's selected state mirrors the expanded flag, and the arrow is hidden when the
        // subject has no children to expand.
        helper.getView(R.id.iv_arrow).setSelected(firstItem.isExpanded());
        helper.setVisible(R.id.iv_arrow, firstItem.getSubItems() != null && firstItem.getSubItems().size() != 0);
        // A fresh listener is set on each bind, so it holds the holder and item currently shown in
        // this recycled row.
        helper.itemView.setOnClickListener(new CourseDetailExpandClickListener(this, helper, firstItem));
    }

    private void bindSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitSecondBean secondItem = (UnitSecondBean) item;
        // Catalogue entries show their name and type, and their arrow follows the expanded flag
        // like the subject rows.
        helper.setText(R.id.tv_title, StringUtils.toSafeString(secondItem.getCatalogName()))
                .getView(R.id.iv_arrow).setSelected(secondItem.isExpanded());
        helper.setText(R.id.tv_product_type, StringUtils.toSafeString(secondItem.getCourseTypeName()));
        // The watch button is the only click a catalogue row reports.
        helper.addOnClickListener(R.id.btn_watch);
    }

    private void bindThirdLevel(BaseViewHolder helper, MultiItemEntity item) {
        // This is registered before the null check, so a course row stays clickable even when it
        // has no course data to show.
        helper.addOnClickListener(R.id.ll_third_content);
        UnitThirdBean thirdItem = (UnitThirdBean) item;
        ProductDetailCoursesBean courses = thirdItem.getCoursesBean();
        if(courses == null)return;
        helper.setText(R.id.tv_title, StringUtils.toSafeString(courses.getCourseName()));
        helper.setText(R.id.tv_product_type, StringUtils.toSafeString(courses.getCourseTypeName()));
    }
}
