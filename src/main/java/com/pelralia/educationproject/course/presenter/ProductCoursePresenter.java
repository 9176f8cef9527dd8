/*
 * Loads a student's course list and reshapes it into a tree of adapter items: subject, then
 * catalog, then course. loadProductCourses sends the request with JsonType.SUBJECTS and
 * ProductCourseListObserver. On success that observer calls the static buildCourseItems and gives
 * both the tree and the raw list to the view.
 */
package com.pelralia.educationproject.course.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ProductDetailCatalogsBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.bean.UnitThirdBean;
import com.pelralia.educationproject.course.contract.ProductCourseContract.ProductCourseActions;
import com.pelralia.educationproject.course.contract.ProductCourseContract.ProductCourseView;
import com.pelralia.educationproject.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品课程。
 */
public class ProductCoursePresenter extends BasePresenter<ProductCourseView> implements ProductCourseActions {
    public ProductCoursePresenter(ProductCourseView view) {
        super(view);
    }

    /**
     * 加载产品课程集合
     */
    @Override
    public void loadProductCourses(boolean isShowDialog, String map, boolean isEmpty) {
        addDisposable(getApi().getStudentCourseList(
                getRequestBody(map)), JsonType.SUBJECTS, new ProductCourseListObserver(this, getView(), isShowDialog, isEmpty));
    }

    /**
     * 创建中控一级，二级测列表集合
     */
    public static List<MultiItemEntity> buildCourseItems(List<ProductDetailCourseListBean> subjects, boolean isEmpty) {//isEmpty: Empty数据是否隐藏
        List<MultiItemEntity> list = new ArrayList<>();
        if (subjects == null) {
            return list;
        }
        // index counts every course in order across all subjects and catalogs, including courses
        // that are filtered out. A course's position is therefore its place in the full flattened
        // list.
        int index = 0;//定位课程播放项
        for (int i = 0; i < subjects.size(); i++) {
            ProductDetailCourseListBean listBean = subjects.get(i);
            UnitFirstBean firstBean = new UnitFirstBean(listBean.getSubjectId(), listBean.getSubjectName());
            List<ProductDetailCatalogsBean> catalogs = listBean.getCatalogs();
            if (catalogs != null) {
                for (int i1 = 0; i1 < catalogs.size(); i1++) {
                    ProductDetailCatalogsBean catalogsBean = catalogs.get(i1);
                    UnitSecondBean secondBean = new UnitSecondBean();
                    // Courses may be null. In that case no rows are added, and the catalog is
                    // given type -1, an empty type name and a count of 0. Otherwise the catalog
                    // takes its type and type name from the first course, and its count is the
                    // full course count, not the number of rows kept.
                    List<ProductDetailCoursesBean> coursesBean = catalogsBean.getCourses();
                    if (coursesBean != null)
                        for (ProductDetailCoursesBean bean : coursesBean) {
                            bean.setSubjectDetailId(listBean.getSubjectId());
                            bean.setCatalogId(catalogsBean.getCatalogId());
                            UserUtils.isDevEnvironment();
                            bean.setPosition(index);
                            // A row is kept when isEmpty is false, or when its type is 2, 5, 6 or
                            // 7 and above. With isEmpty true, a type such as 1, 3 or 4 is skipped
                            // but still advances index.
                            if (bean.getCourseType() == 2 || bean.getCourseType() == 5 || bean.getCourseType() == 6 || bean.getCourseType() >= 7 || !isEmpty)
                                secondBean.addSubItem(new UnitThirdBean(bean));
                            index++;
                        }
                    //二级
                    secondBean.init(catalogsBean.getCatalogId(),
                            catalogsBean.getCatalogName(),
                            coursesBean != null && coursesBean.size() > 0 ? coursesBean.get(0).getCourseType() : -1,
                            coursesBean != null && coursesBean.size() > 0 ? coursesBean.get(0).getCourseTypeName() : "",
                            coursesBean == null ? 0 : coursesBean.size());
                    // With one subject, catalogs go straight into the top list and no subject
                    // entry is made; with more than one, they nest under their subject. Example:
                    // one subject, one catalog with course types 1, 2 and 3, and isEmpty true.
                    // Positions 0, 1 and 2 are set, only the type 2 course is kept, and the list
                    // holds one catalog item.
                    if (secondBean.getChildCount() > 0 || !isEmpty) {
                        if (subjects.size() > 1) {
                            firstBean.addSubItem(secondBean);
                        } else {
                            list.add(secondBean);
                        }
                    }
                }
            }
            // Subject entries are added even when none of their catalogs passed the filter.
            if (subjects.size() > 1) {
                list.add(firstBean);
            }
        }
        return list;
    }

}
