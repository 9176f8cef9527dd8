/*
 * Drives a course catalog shown as an expandable tree in one RecyclerView. Optional subjects
 * (UnitFirstBean) hold catalogs (UnitSecondBean), which hold courses (UnitThirdBean wrapping a
 * ProductDetailCoursesBean), and only the children of expanded nodes sit in the flat list returned
 * by getData(). hasFirstLevel tells whether subjects exist, and most methods branch on it, walking
 * from subjects down to courses or starting at top-level catalogs. setPlayingCourse,
 * applyCourseSpeed, findCoursePosition and expandToCourse change flags on the shared course and
 * catalog beans, and some also rebind rows that are currently in the list. convertThirdLevel reads
 * those flags, together with showStatusIcon and speedAllowed, to draw each course.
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

import common.log.util.LogUtils;

import java.util.List;

/**
 * 功能：课程详情，课程目录adapter
 *
 */
public class ProductCourseListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Fixed at construction. True shows the watched-status icon on course rows; false shows the
     * course type label instead.
     */
    private boolean showStatusIcon = false;
    /**
     * Starts false, and the status icon can appear only while it is true. setSpeedAllowed stores
     * it without notifying, so rows already bound keep their icon until they rebind.
     */
    private boolean speedAllowed = false;

    /**
     * Registers one layout per tree level; convert's switch uses the same three constants.
     */
    public ProductCourseListAdapter(List<MultiItemEntity> data, boolean showStatusIcon) {
        super(data);
        this.showStatusIcon = showStatusIcon;
        addItemType(UnitFirstBean.TYPE_LEVEL_0, R.layout.item_course_detail_list_first_level);
        addItemType(UnitSecondBean.TYPE_LEVEL_1, R.layout.item_course_detail_list_second_level);
        addItemType(UnitThirdBean.TYPE_LEVEL_2, R.layout.item_course_detail_list_third_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case UnitFirstBean.TYPE_LEVEL_0:
                convertFirstLevel(helper, item);
                break;
            case UnitSecondBean.TYPE_LEVEL_1:
                convertSecondLevel(helper, item);
                break;
            case UnitThirdBean.TYPE_LEVEL_2:
                convertThirdLevel(helper, item);
                break;
        }
    }

    /**
     * Moves the playing mark to the course whose courseId equals bean's. The match and its catalog
     * are set playing, and a course that was playing elsewhere is cleared, with its catalog flag
     * recomputed. Courses are matched by courseId alone, and a null id on either side never
     * matches.
     */
    public void setPlayingCourse(ProductDetailCoursesBean bean) {
        if (bean == null) {
            return;
        }
        //先拿出所有的三级目录出来
        boolean isFirst = false;
        // isFirst records that the new course was marked, and isSelect records that an old one was
        // cleared; once both are true the course loop breaks. That break leaves only the loop over
        // the current catalog's courses, so the remaining catalogs and subjects are still walked.
        boolean isSelect = false;
        boolean hasFirstLevel = hasFirstLevel();
        // Top-level rows are used only for their sub-item lists. Collapsed subjects and catalogs
        // are still searched, because their children stay in getSubItems even when absent from the
        // list.
        for (MultiItemEntity entity : getData()) {
            if (hasFirstLevel) {
                if (entity instanceof UnitFirstBean) {
                    UnitFirstBean firstBean = (UnitFirstBean) entity;
                    List<UnitSecondBean> unitSecondBeans = firstBean.getSubItems();
                    if (unitSecondBeans != null) {
                        for (UnitSecondBean secondBean : unitSecondBeans) {
                            List<UnitThirdBean> unitThirdBeans = secondBean.getSubItems();
                            if (unitThirdBeans != null) {
                                for (UnitThirdBean thirdBean : unitThirdBeans) {
                                    ProductDetailCoursesBean courseBean = thirdBean.getCoursesBean();
                                    if (courseBean.getCourseId() != null && bean.getCourseId() != null && courseBean.getCourseId().equals(bean.getCourseId())) {
                                        courseBean.setPlaying(true);
                                        secondBean.setPlaying(true);
                                        // Rows are rebound only when present in the list. The
                                        // catalog row needs its subject expanded, and the course
                                        // row also needs its catalog expanded; otherwise indexOf
                                        // would not find them.
                                        if (firstBean.isExpanded()) {
                                            int pos = getData().indexOf(secondBean);
                                            notifyItemChanged(pos);
                                            LogUtils.d("secondPosition=====" + pos);
                                            if (secondBean.isExpanded()) {
                                                //刷新第三级
                                                int position = getData().indexOf(thirdBean);
                                                LogUtils.d("position=====" + position);
                                                notifyItemChanged(position);
                                            }
                                        }
                                        isFirst = true;
                                        if (isSelect) {
                                            break;
                                        }
                                    } else {
                                        // A non-matching course is touched only if it was playing,
                                        // so courses already off cause no rebinds. Example with
                                        // old course A and new course B in one catalog: if A comes
                                        // first, clearing it makes hasPlayingCourse false, then B
                                        // sets the catalog true; if B comes first,
                                        // hasPlayingCourse finds B and keeps it true. Either order
                                        // ends with the catalog marked.
                                        if (courseBean.isPlaying()) {
                                            courseBean.setPlaying(false);
                                            // The catalog flag is shared by its courses, so it
                                            // stays set while another of its courses is playing.
                                            secondBean.setPlaying(hasPlayingCourse(secondBean));
                                            if (firstBean.isExpanded()) {
                                                int position = getData().indexOf(secondBean);
                                                notifyItemChanged(position);
                                                if (secondBean.isExpanded()) {
                                                    //刷新第三级
                                                    int pre = getData().indexOf(thirdBean);
                                                    notifyItemChanged(pre);
                                                }

                                            }
                                            isSelect = true;
                                            if (isFirst) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Without subjects the catalogs are top-level rows, so only the catalog's own
                // expansion decides whether the course row is rebound.
                if (entity instanceof UnitSecondBean) {
                    UnitSecondBean secondBean = (UnitSecondBean) entity;
                    List<UnitThirdBean> unitThirdBeans = secondBean.getSubItems();
                    if (unitThirdBeans != null) {
                        for (UnitThirdBean thirdBean : unitThirdBeans) {
                            ProductDetailCoursesBean courseBean = thirdBean.getCoursesBean();
                            if (courseBean.getCourseId() != null && bean.getCourseId() != null && courseBean.getCourseId().equals(bean.getCourseId())) {
                                courseBean.setPlaying(true);
                                secondBean.setPlaying(true);
                                if (secondBean.isExpanded()) {
                                    //刷新第三级
                                    int pre = getData().indexOf(thirdBean);
                                    LogUtils.d("position=====" + pre);
                                    notifyItemChanged(pre);
                                }
                                isFirst = true;
                                if (isSelect) {
                                    break;
                                }
                            } else {
                                if (courseBean.isPlaying()) {
                                    courseBean.setPlaying(false);
                                    secondBean.setPlaying(hasPlayingCourse(secondBean));
                                    if (secondBean.isExpanded()) {
                                        //刷新第三级
                                        int pre = getData().indexOf(thirdBean);
                                        notifyItemChanged(pre);
                                    }
                                    isSelect = true;
                                    if (isFirst) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * 判断有没有一级目录
     */
    private boolean hasFirstLevel() {
        // Returns on the first subject row found. An empty list gives false, which sends callers
        // to their catalog-only branch.
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof UnitFirstBean) {
                return true;
            }
        }
        return false;
    }

    /**
     * 二级目录下是否还有正在播放的课程
     */
    private boolean hasPlayingCourse(UnitSecondBean secondBean) {
        // Lets a catalog stay marked after one course is cleared while any of its other courses
        // still plays. A catalog with no sub-item list gives false.
        List<UnitThirdBean> unitThirdBeans = secondBean.getSubItems();
        if (unitThirdBeans != null) {
            for (UnitThirdBean thirdBean : unitThirdBeans) {
                if (thirdBean.getCoursesBean().isPlaying()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 收起除了当前一级目录所在科目的其他一级目录
     *
     * @param bean
     */
    void collapseOtherGroups(UnitFirstBean bean) {
        // Walks backwards because collapse removes the rows that follow a subject. Rows before
        // index i keep their positions, so the rows still to visit are unaffected. A subject is
        // treated as different when its subjectId or bean's is null, and is then collapsed if
        // expanded.
        for (int i = getData().size() - 1; i >= 0; i--) {
            MultiItemEntity multiItemEntity = getData().get(i);
            if (multiItemEntity instanceof UnitFirstBean) {
                UnitFirstBean firstBean = (UnitFirstBean) multiItemEntity;
                boolean isSameSubject = firstBean.getSubjectId() != null && bean.getSubjectId() != null && bean.getSubjectId().equals(firstBean.getSubjectId());
                if (!isSameSubject && firstBean.isExpanded()) {
                    int pos = getData().indexOf(firstBean);
                    collapse(pos);
                }
            }
        }

    }

    /**
     * Returns the list row of the first course whose courseId matches, and marks that course
     * playing as a side effect. Only catalogs present as rows are searched, so in subject mode a
     * catalog under a collapsed subject is skipped. If the matching catalog is collapsed, its
     * course is not a row and indexOf gives -1. A null bean, a null id or no match returns 0.
     */
    public int findCoursePosition(ProductDetailCoursesBean coursesBean) {
        if (coursesBean == null || coursesBean.getCourseId() == null) {
            return 0;
        }
        //先拿出所有的三级目录出来
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity entity = getData().get(i);
            if (entity instanceof UnitSecondBean) {
                UnitSecondBean secondBean = (UnitSecondBean) entity;
                List<UnitThirdBean> unitThirdBeans = secondBean.getSubItems();
                if (unitThirdBeans != null) {
                    for (UnitThirdBean thirdBean : unitThirdBeans) {
                        ProductDetailCoursesBean courseBean = thirdBean.getCoursesBean();
                        if (courseBean.getCourseId() != null && courseBean.getCourseId().equals(coursesBean.getCourseId())) {
                            courseBean.setPlaying(true);
                            return getData().indexOf(thirdBean);
                        }
                    }
                }
            }
        }
        LogUtils.d("secondBean==================0");
        return 0;

    }

    /**
     * 找到对应课程并把它的speed设为80
     *
     * @param bean
     */
    public void applyCourseSpeed(ProductDetailCoursesBean bean) {
        // Sets speed 80 on the matching course in every catalog, which meets the speed >= 80 test
        // in convertThirdLevel. Subjects are passed to applySpeedToCourse so it can check their
        // expansion; without subjects null is passed.
        if (bean == null) {
            return;
        }
        //先拿出所有的三级目录出来
        boolean hasFirstLevel = hasFirstLevel();
        for (MultiItemEntity entity : getData()) {
            if (hasFirstLevel) {
                if (entity instanceof UnitFirstBean) {
                    UnitFirstBean firstBean = (UnitFirstBean) entity;
                    List<UnitSecondBean> unitSecondBeans = firstBean.getSubItems();
                    if (unitSecondBeans != null) {
                        for (UnitSecondBean secondBean : unitSecondBeans) {
                            applySpeedToCourse(firstBean, secondBean, bean);
                        }
                    }
                }
            } else {
                if (entity instanceof UnitSecondBean) {
                    UnitSecondBean secondBean = (UnitSecondBean) entity;
                    applySpeedToCourse(null, secondBean, bean);
                }
            }
        }

    }

    /**
     * 在二级目录下比较课程，找到后设置speed并刷新
     */
    private void applySpeedToCourse(UnitFirstBean firstBean, UnitSecondBean secondBean, ProductDetailCoursesBean coursesBean) {
        List<UnitThirdBean> unitThirdBeans = secondBean.getSubItems();
        if (unitThirdBeans != null) {
            // Only the first matching course in a catalog gets speed 80, because of the break. Its
            // row is rebound only when all its ancestors are expanded: subject and catalog, or
            // just the catalog when firstBean is null.
            for (UnitThirdBean thirdBean : unitThirdBeans) {
                ProductDetailCoursesBean courseBean = thirdBean.getCoursesBean();
                if (courseBean.getCourseId() != null && coursesBean.getCourseId() != null && courseBean.getCourseId().equals(coursesBean.getCourseId())) {
                    courseBean.setSpeed(80);
                    if (firstBean != null && firstBean.isExpanded() && secondBean.isExpanded()) {
                        //刷新第三级
                        int pre = getData().indexOf(thirdBean);
                        LogUtils.d("position=====" + pre);
                        notifyItemChanged(pre);
                    } else if (firstBean == null && secondBean.isExpanded()) {
                        //刷新第三级
                        int pre = getData().indexOf(thirdBean);
                        LogUtils.d("position=====" + pre);
                        notifyItemChanged(pre);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 展开第一个目录，有一级目录时再展开第一个二级目录
     */
    public void expandInitial() {
        // With subjects, expanding row 0 puts that subject's first catalog at row 1, which is then
        // expanded too when row 1 is a catalog. Any exception is only logged.
        try {
            if (hasFirstLevel()) {
                expand(0);
                // If subject 0 has no catalogs, row 1 is the next subject, so it is left
                // collapsed.
                if (getData().size() > 1 && getData().get(1) instanceof UnitSecondBean) {
                    expand(1);
                }
            } else {
                expand(0);
            }
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
    }

    /**
     * 展开当前章节课程
     *
     * @param coursesBean
     */
    public void expandToCourse(ProductDetailCoursesBean coursesBean) {
        // Matches on both courseId and catalogCourseId, so a course listed under two catalogs
        // expands only the one named by coursesBean. Each match marks the course playing and
        // expands its ancestors without animation.
        if (coursesBean == null) {
            return;
        }
        //先拿出所有的三级目录出来
        if (hasFirstLevel()) {
            // Indexed by loop count. Expanding subject i inserts its catalogs and their expanded
            // courses right after it, and none of those rows are subjects, so the scan steps past
            // them.
            for (int i = 0; i < getData().size(); i++) {
                MultiItemEntity entity = getData().get(i);
                if (entity instanceof UnitFirstBean) {
                    UnitFirstBean firstBean = (UnitFirstBean) entity;
                    List<UnitSecondBean> unitSecondBeans = firstBean.getSubItems();
                    if (unitSecondBeans != null) {
                        for (int j = 0; j < unitSecondBeans.size(); j++) {
                            UnitSecondBean secondBean = unitSecondBeans.get(j);
                            List<UnitThirdBean> unitThirdBeans = secondBean.getSubItems();
                            if (unitThirdBeans != null) {
                                for (UnitThirdBean thirdBean : unitThirdBeans) {
                                    ProductDetailCoursesBean courseBean = thirdBean.getCoursesBean();
                                    if (courseBean.getCourseId() != null && coursesBean.getCourseId() != null && courseBean.getCourseId().equals(coursesBean.getCourseId()) && courseBean.getCatalogCourseId() != null && coursesBean.getCatalogCourseId() != null && courseBean.getCatalogCourseId().equals(coursesBean.getCatalogCourseId())) {
                                        courseBean.setPlaying(true);
                                        expand(i, false);
                                        // After subject i expands, catalog j is expanded at the
                                        // row it currently occupies.
                                        expand(getData().indexOf(secondBean), false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            //先拿出所有的三级目录出来
            for (int i = 0; i < getData().size(); i++) {
                MultiItemEntity entity = getData().get(i);
                if (entity instanceof UnitSecondBean) {
                    UnitSecondBean secondBean = (UnitSecondBean) entity;
                    List<UnitThirdBean> unitThirdBeans = secondBean.getSubItems();
                    if (unitThirdBeans != null) {
                        for (UnitThirdBean thirdBean : unitThirdBeans) {
                            ProductDetailCoursesBean courseBean = thirdBean.getCoursesBean();
                            if (courseBean.getCourseId() != null && coursesBean.getCourseId() != null && courseBean.getCourseId().equals(coursesBean.getCourseId()) && courseBean.getCatalogCourseId() != null && coursesBean.getCatalogCourseId() != null && courseBean.getCatalogCourseId().equals(coursesBean.getCatalogCourseId())) {
                                courseBean.setPlaying(true);
                                expand(i, false);
                            }
                        }
                    }
                }
            }
        }


    }


    private void convertFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitFirstBean unitFirstBean = (UnitFirstBean) item;
        helper.setText(R.id.tv_title, StringUtils.toText(unitFirstBean.getSubjectName()));
        // The arrow is selected while the subject is expanded, and it is hidden when the subject
        // has no catalogs.
        helper.getView(R.id.iv_arrow).setSelected(unitFirstBean.isExpanded());
        helper.setVisible(R.id.iv_arrow,unitFirstBean.getSubItems()!=null&&unitFirstBean.getSubItems().size()!=0);
        helper.itemView.setOnClickListener(new ProductCourseUnitClickListener(this, helper, unitFirstBean));
    }


    private void convertSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
        UnitSecondBean unitSecondBean = (UnitSecondBean) item;
        helper.setText(R.id.tv_title, StringUtils.toText(unitSecondBean.getCatalogName()));
        helper.getView(R.id.iv_arrow).setSelected(unitSecondBean.isExpanded());
        helper.itemView.setOnClickListener(new ProductCourseSubUnitClickListener(this, helper, unitSecondBean));
    }

    private void convertThirdLevel(BaseViewHolder helper, MultiItemEntity item) {
        // Registered before the null check, so a course row without a bean still reports clicks on
        // its content area.
        helper.addOnClickListener(R.id.ll_third_content);
        UnitThirdBean unitThirdBean = (UnitThirdBean) item;
        ProductDetailCoursesBean coursesBean = unitThirdBean.getCoursesBean();
        if (coursesBean == null) {
            return;
        }
        // Both views take their selected state from isPlaying, which setPlayingCourse,
        // findCoursePosition and expandToCourse set.
        helper.getView(R.id.ll_third_content).setSelected(coursesBean.isPlaying());
        helper.getView(R.id.tv_video_watch_time).setSelected(coursesBean.isPlaying());
        helper.setText(R.id.tv_title, StringUtils.toText(coursesBean.getCourseName()));
        if (showStatusIcon) {
            // The icon needs all three conditions: courseType 2 or 5 and above, speedAllowed, and
            // speed of at least 80. Example: type 5 with speed 80 while speedAllowed is true shows
            // the icon; type 3, or speed 79, hides it.
            helper.setVisible(R.id.iv_status, (coursesBean.getCourseType() == 2 || coursesBean.getCourseType() >= 5) && speedAllowed && coursesBean.getSpeed() >= 80);
        } else {
            // Without the status icon, the type label area is shown with the course's type name.
            helper.setVisible(R.id.ll_product_type, true);
            helper.setText(R.id.tv_product_type, StringUtils.toText(coursesBean.getCourseTypeName()));
        }
    }

    /**
     * The course reached 80% or more (BaseSecondProductDetailActivity.addProductProgress posts a
     * ProductTypeChangeEvent of type 0 then) and gets the watched speed 80, which shows its
     * status icon; same as applyCourseSpeed.
     */
    public void selectCourse(ProductDetailCoursesBean bean) {
        applyCourseSpeed(bean);
    }

    /**
     * The selected mp4 course starts playing (setHuaGongCourse posts a ProductTypeChangeEvent of
     * type 2 then; the click left type 5 unmarked) and becomes the playing one; same as
     * setPlayingCourse.
     */
    public void refreshCourse(ProductDetailCoursesBean bean) {
        setPlayingCourse(bean);
    }

    /**
     * Whether the product is bought; only then do watched courses show their status icon. Same as
     * setSpeedAllowed.
     */
    public void setBought(boolean bought) {
        setSpeedAllowed(bought);
    }

    public void setSpeedAllowed(boolean speedAllowed) {
        this.speedAllowed = speedAllowed;
    }

    private String formatDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int hoursToSec = hours * 60 * 60;

        int minutes = (totalSeconds - hoursToSec) / 60;
        int minutesToSec = minutes * 60;
        int seconds = totalSeconds - hoursToSec - minutesToSec;
        String minuteStr = minutes < 10 ? "0" + minutes : minutes + "";
        String secondStr = seconds < 10 ? "0" + seconds : seconds + "";
        String format = String.format("%s:%s", minuteStr, secondStr);
        if (hours > 0) {
            String hourStr = hours < 10 ? "0" + hours : hours + "";
            return hourStr + ":" + format;
        }
        return format;
    }

    /**
     * 根据目录ID找到该二级目录下的第一个课程
     *
     * @param parentCatalogId 目录ID
     */
    public ProductDetailCoursesBean findCourseByCatalogId(String parentCatalogId) {
        // Returns the first course of the first catalog row whose catalogId matches. Only catalogs
        // present as rows are checked, but their courses come from getSubItems, so a collapsed
        // catalog still answers. A null id, no match or an empty catalog gives null.
        if (parentCatalogId == null) {
            return null;
        }
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof UnitSecondBean) {
                UnitSecondBean secondBean = (UnitSecondBean) entity;
                if (secondBean.getCatalogId() != null && secondBean.getCatalogId().equals(parentCatalogId)) {
                    if (secondBean.getSubItems() != null && secondBean.getSubItems().size() > 0) {
                        return secondBean.getSubItems().get(0).getCoursesBean();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 收起除当前目录外的其他二级目录
     *
     * @param unitSecondBean
     */
    void collapseOtherCatalogs(UnitSecondBean unitSecondBean) {
        boolean hasFirstLevel = hasFirstLevel();
        // In subject mode only catalogs under expanded subjects are checked, since the others are
        // not rows. The row to collapse is looked up with indexOf because i indexes the subject,
        // and collapsing one catalog shifts the rows of the catalogs after it. Ids that are null
        // on either side count as a different catalog.
        for (int i = getData().size() - 1; i >= 0; i--) {
            MultiItemEntity multiItemEntity = getData().get(i);
            if (hasFirstLevel) {
                if (multiItemEntity instanceof UnitFirstBean) {
                    UnitFirstBean firstBean = (UnitFirstBean) multiItemEntity;
                    if (firstBean.isExpanded()) {
                        List<UnitSecondBean> secondBeanList = firstBean.getSubItems();
                        if (secondBeanList != null) {
                            for (UnitSecondBean secondBean : secondBeanList) {
                                boolean isSameCatalog = secondBean.getCatalogId() != null && unitSecondBean.getCatalogId() != null && unitSecondBean.getCatalogId().equals(secondBean.getCatalogId());
                                if (!isSameCatalog && secondBean.isExpanded()) {
                                    int pos = getData().indexOf(secondBean);
                                    collapse(pos);
                                }
                            }
                        }
                    }
                }
            } else {
                if (multiItemEntity instanceof UnitSecondBean) {
                    UnitSecondBean secondBean = (UnitSecondBean) multiItemEntity;
                    boolean isSameCatalog = secondBean.getCatalogId() != null && unitSecondBean.getCatalogId() != null && unitSecondBean.getCatalogId().equals(secondBean.getCatalogId());
                    if (!isSameCatalog && secondBean.isExpanded()) {
                        int pos = getData().indexOf(secondBean);
                        collapse(pos);
                    }
                }
            }
        }
    }


}
