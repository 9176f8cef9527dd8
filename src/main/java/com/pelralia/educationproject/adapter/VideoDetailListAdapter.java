/*
 * Shows a three-level course tree: subject headers, catalog rows and course rows. Headers toggle
 * expansion through a listener, catalog rows have a watch button, and taps on course rows go to
 * the item-child click listener. The playing mark lives on the beans: updatePlayingCourse clears
 * the old course and sets the new one, using setCatalogPlaying to flag the owning catalog row and
 * get its position for a refresh. The lookups scan getData(), which in this library holds only the
 * rows currently inserted, so children of collapsed groups are not found.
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

public class VideoDetailListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public VideoDetailListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(UnitFirstBean.TYPE_LEVEL_0, R.layout.item_video_detail_list_first_level);
        addItemType(UnitSecondBean.TYPE_LEVEL_1, R.layout.item_video_detail_list_second_level);
        addItemType(UnitThirdBean.TYPE_LEVEL_2, R.layout.item_video_detail_list_third_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {

            case UnitFirstBean.TYPE_LEVEL_0:
                bindFirstLevel(helper, item);
                break;

            case UnitSecondBean.TYPE_LEVEL_1:
                bindSecondLevel(helper, item);
                break;

            case UnitThirdBean.TYPE_LEVEL_2:
                bindThirdLevel(helper, item);
                break;
        }
    }

    private void bindFirstLevel(BaseViewHolder helper, MultiItemEntity item) {

        UnitFirstBean unitFirstBean = (UnitFirstBean) item;
        helper.setText(R.id.tv_title, StringUtils.toText(unitFirstBean.getSubjectName()));

        // The arrow's selected state mirrors whether the header is expanded.
        helper.getView(R.id.iv_arrow).setSelected(unitFirstBean.isExpanded());
        // The arrow is hidden when the header has no children.
        helper.setVisible(R.id.iv_arrow, unitFirstBean.getSubItems() != null && unitFirstBean.getSubItems().size() != 0);

        // Built on each bind with the current holder and header.
        helper.itemView.setOnClickListener(new UnitExpandClickListener(this, helper, unitFirstBean));
    }

    private void bindSecondLevel(BaseViewHolder helper, MultiItemEntity item) {

        UnitSecondBean unitSecondBean = (UnitSecondBean) item;

        helper.setText(R.id.tv_title, StringUtils.toText(unitSecondBean.getCatalogName()));
        helper.setText(R.id.tv_product_type, StringUtils.toText(unitSecondBean.getCourseTypeName()));
        helper.getView(R.id.btn_watch).setOnClickListener(new UnitSecondClickListener(this, unitSecondBean));
        // A catalog row is drawn selected while its playing flag is set.
        helper.getView(R.id.ll_product_type).setSelected(unitSecondBean.isPlaying());
    }

    private void bindThirdLevel(BaseViewHolder helper, MultiItemEntity item) {

        // Registered before the null check, so taps forward even for a row with no course.
        helper.addOnClickListener(R.id.ll_third_content);
        UnitThirdBean unitThirdBean = (UnitThirdBean) item;
        ProductDetailCoursesBean coursesBean = unitThirdBean.getCoursesBean();

        if (coursesBean == null) return;

        helper.getView(R.id.ll_third_content).setSelected(coursesBean.isPlaying());
        helper.setText(R.id.tv_title, StringUtils.toText(coursesBean.getCourseName()));

        // The watch time is hidden when its text is null or empty.
        helper.setVisible(R.id.tv_video_watch_time, coursesBean.getDateTimeStr() != null && coursesBean.getDateTimeStr().length() != 0);
        helper.setText(R.id.tv_video_watch_time, StringUtils.toText(coursesBean.getDateTimeStr()));
    }

    /**
     * 根据catalogId找到目录下第一个课程
     */
    public ProductDetailCoursesBean findFirstCourseByCatalogId(String catalogId) {

        // A null id or no usable match gives null.
        if (catalogId == null) return null;

        for (MultiItemEntity item : getData()) {

            if (!(item instanceof UnitSecondBean)) continue;

            UnitSecondBean unitSecondBean = ((UnitSecondBean) item);

            if (unitSecondBean.getCatalogId() == null) continue;

            if (unitSecondBean.getCatalogId().equals(catalogId)) {

                // A matching catalog with no children is skipped and the scan goes on to later
                // rows with the same id.
                if (unitSecondBean.getSubItems() == null || unitSecondBean.getSubItems().size() <= 0) {
                    continue;
                }

                // Returns the course of the first child.
                return unitSecondBean.getSubItems().get(0).getCoursesBean();
            }
        }

        return null;
    }

    /**
     * 获取列表中的第一个课程
     */
    public ProductDetailCoursesBean getPlayingCourse() {

        // Returns the course of the first course row in the current list, whatever its playing
        // flag; null when no course row is present.
        for (int i = 0; i < getData().size(); i++) {

            MultiItemEntity item = getData().get(i);

            if (!(item instanceof UnitThirdBean)) continue;

            return ((UnitThirdBean) item).getCoursesBean();
        }

        return null;
    }

    /**
     * 更新正在播放的课程
     */
    public void updatePlayingCourse(ProductDetailCoursesBean playingCourse) {

        // A null course leaves every mark as it is.
        if (playingCourse == null) return;

        // A first pass clears the old playing course and a second pass marks the new one. A course
        // that is both gets cleared and then set again, with both changes notified.
        for (int i = 0; i < getData().size(); i++) {

            MultiItemEntity item = getData().get(i);

            if (!(item instanceof UnitThirdBean)) continue;

            ProductDetailCoursesBean coursesBean2 = ((UnitThirdBean) item).getCoursesBean();

            //将原先选中的取消选中
            if (coursesBean2 != null && coursesBean2.isPlaying()) {
                coursesBean2.setPlaying(false);
                // setCatalogPlaying gives 0 when the catalog is not found, so row 0 is refreshed
                // in that case.
                notifyItemChanged(setCatalogPlaying(coursesBean2.getCatalogId(), false));
                notifyItemChanged(i);
            }
        }

        // Matches by play id, so every course row whose play id equals the new one is marked.
        for (int i = 0; i < getData().size(); i++) {

            MultiItemEntity item = getData().get(i);

            if (!(item instanceof UnitThirdBean)) continue;

            ProductDetailCoursesBean coursesBean2 = ((UnitThirdBean) item).getCoursesBean();

            //选中现在播放的
            if (coursesBean2 != null && coursesBean2.getPlayId() != null &&
                    playingCourse.getPlayId() != null &&
                    coursesBean2.getPlayId().equals(playingCourse.getPlayId())) {
                coursesBean2.setPlaying(true);
                notifyItemChanged(i);
                notifyItemChanged(setCatalogPlaying(coursesBean2.getCatalogId(), true));
            }
        }
    }

    /**
     * 设置播放中
     */
    public int setCatalogPlaying(String catalogId, boolean isPlaying) {

        // Returns 0 for a null id or no match, which is also what a match at row 0 returns.
        if (catalogId == null) return 0;

        for (int i = 0; i < getData().size(); i++) {

            MultiItemEntity item = getData().get(i);

            if (!(item instanceof UnitSecondBean)) continue;

            UnitSecondBean unitSecondBean = ((UnitSecondBean) item);

            if (unitSecondBean.getCatalogId() == null) continue;

            if (unitSecondBean.getCatalogId().equals(catalogId)) {
                // Only the first catalog row with this id is updated.
                unitSecondBean.setPlaying(isPlaying);
                return i;
            }
        }

        return 0;
    }
}
