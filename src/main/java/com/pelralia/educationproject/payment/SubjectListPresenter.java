/*
 * Loads a student's course list and reshapes it into a three-level expandable tree for a
 * multi-item list adapter. onDetailLoaded starts the request with the SUBJECTS json type and hands
 * replies to ProductDetailCourseObserver. The static buildExpandableItems turns subject beans into
 * first-level items, their catalogs into second-level items and, optionally, their courses into
 * third-level items.
 */
package com.pelralia.educationproject.payment;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ProductDetailCatalogsBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.bean.UnitThirdBean;
import com.pelralia.educationproject.contract.ProductDetailListContract;

import java.util.ArrayList;
import java.util.List;

public class SubjectListPresenter extends BaseCoursePresenter<ProductDetailListContract.View2> implements ProductDetailListContract.Callback2
{
    public SubjectListPresenter(ProductDetailListContract.View2 view)
    {
        super(view);
    }

    @Override
    public void onDetailLoaded(boolean useLoading, String json)
    {
        addDisposable(getApi().getStudentCourseList(getRequestBody(json)),
                BasePresenter.JsonType.SUBJECTS,
                new ProductDetailCourseObserver(this, getView(), useLoading));
    }

    public static List<MultiItemEntity> buildExpandableItems(List<ProductDetailCourseListBean> list, boolean showCount)
    {
        List res = new ArrayList<>();
        // A null input gives an empty list rather than null, so callers can iterate the result
        // directly.
        if (list == null) return res;
        for (ProductDetailCourseListBean bean : list)
        {
            // Each subject becomes one first-level item keyed by its id and name, and it is added
            // to the result even when it has no catalogs.
            AbstractExpandableItem<UnitSecondBean> item1 = new UnitFirstBean(bean.getSubjectId(), bean.getSubjectName());
            List<ProductDetailCatalogsBean> catalogsBeans = bean.getCatalogs();
            if (catalogsBeans != null)
            {
                for (ProductDetailCatalogsBean catalogs : catalogsBeans)
                {
                    UnitSecondBean item2 = new UnitSecondBean();
                    List<ProductDetailCoursesBean> courses = catalogs.getCourses();
                    // Courses become third-level children only when showCount is true. Each course
                    // is first stamped with its subject id and catalog id, which changes the
                    // caller's beans in place.
                    if (showCount && courses != null)
                    {
                        for (ProductDetailCoursesBean course : courses)
                        {
                            course.setSubjectDetailId(bean.getSubjectId());
                            course.setCatalogId(catalogs.getCatalogId());
                            item2.addSubItem(new UnitThirdBean(course));
                        }
                    }
                    // The catalog summary is filled from the raw course list whatever showCount
                    // is: the first course supplies the type and type name, and the count is the
                    // list size. For example, three courses with showCount false give a childless
                    // item with count 3 and the first course's type. A null or empty list gives
                    // type -1, an empty name and count 0.
                    item2.init(catalogs.getCatalogId(),
                            catalogs.getCatalogName(),
                            courses != null && courses.size() > 0 ? courses.get(0).getCourseType() : -1,
                            courses != null && courses.size() > 0 ? courses.get(0).getCourseTypeName() : "",
                            courses == null ? 0 : courses.size());
                    item1.addSubItem(item2);
                }
            }
            res.add(item1);
        }
        return res;
    }
}
