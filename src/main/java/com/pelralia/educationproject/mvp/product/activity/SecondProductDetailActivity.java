/*
 * Second-level study screen for one course of a product. It is launched with the product detail, a
 * title, productType and the serialized course list, plus a category id (come) or the chosen
 * course bean (come2). The tabs and their titles both depend on productType2 and on the course
 * type read from coursesBean, which counts as 0 when no bean is present. initView runs the base
 * setup and then setupViewPager.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.course.contract.ProductStudyContract;
import com.pelralia.educationproject.course.presenter.ProductStudyPresenter;
import com.pelralia.educationproject.mvp.product.fragment.ChatRoomFragment;
import com.pelralia.educationproject.mvp.product.fragment.CourseDetailFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductCommentFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductCourseListFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductNoteFragment;
import com.xinminshi.education.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecondProductDetailActivity extends BaseSecondProductDetailActivity<ProductStudyPresenter> implements ProductStudyContract.ProductStudyView {

    /**
     * The courseId parameter is stored under the key categoryId, and no coursesBean extra is
     * added, unlike come2.
     */
    public static void come(Context context, int productType2, ProductDetailBean productDetail, String title, List<ProductDetailCourseListBean> courseListDatas, String courseId) {
        Intent intent = new Intent(context, SecondProductDetailActivity.class);
        intent.putExtra("productDetailBean", productDetail);
        intent.putExtra("title", title);
        intent.putExtra("productType", productType2);
        intent.putExtra("categoryId", courseId);
        Bundle data = new Bundle();
        // The list is cast to Serializable, so the caller must pass a serializable implementation
        // such as ArrayList; any other list makes the cast throw ClassCastException.
        data.putSerializable("datas", (Serializable) courseListDatas);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    /**
     * Same extras as come, except that the chosen course is passed under coursesBean in place of a
     * category id.
     */
    public static void come2(Context context, int productType2, ProductDetailBean productDetail, String title, List<ProductDetailCourseListBean> courseListDatas, ProductDetailCoursesBean coursesBean) {
        Intent intent = new Intent(context, SecondProductDetailActivity.class);
        intent.putExtra("productDetailBean", productDetail);
        intent.putExtra("title", title);
        intent.putExtra("productType", productType2);
        intent.putExtra("coursesBean", coursesBean);
        Bundle data = new Bundle();
        data.putSerializable("datas", (Serializable) courseListDatas);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    @Override
    protected ProductStudyPresenter createPresenter() {
        return new ProductStudyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_product_detail_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public List<BaseFragment> initFragments() {
        // The image logo is hidden first, then turned back on below for the "tb" icon, for course
        // types 3 and 4, and for type 0.
        showImageLogo(false);
        List<BaseFragment> baseFragments = new ArrayList<>();
        common.log.util.LogUtils.d("============" + 0);
        // Both productType2 branches build the same fragments; only setTitleList tells them apart.
        if (productType2 == 1) {
            // A missing coursesBean counts as type 0, which matches no branch and leaves the list
            // empty. Type 1 can only come from a non-null bean, so the getCourseTyprIcon call
            // below always has one.
            int courseTyp = coursesBean != null ? coursesBean.getCourseType() : 0;
            if (courseTyp == 1) {
                String courseTyprIcon = coursesBean.getCourseTyprIcon();
                // Icon "zb" adds the chat room tab, "tb" adds no tab but shows the image logo, and
                // any other icon adds nothing.
                if (courseTyprIcon.equals("zb")) {
                    ChatRoomFragment chatRoomFragment = ChatRoomFragment.newInstance();
                    baseFragments.add(chatRoomFragment);
                } else if (courseTyprIcon.equals("tb")) {
                    //图文信息
                    showImageLogo(true);
                }
            } else if (courseTyp == 2 || courseTyp >= 5) {
                // Course type 2, or any type of 5 and above (7, for example), gets course list,
                // note and comment tabs.
                ProductCourseListFragment fragmentCourseList = ProductCourseListFragment.newSecondInstance(courseListDatas, productDetail, coursesBean, productType2);
                baseFragments.add(fragmentCourseList);
                baseFragments.add(ProductNoteFragment.newInstance(productDetail.getProductId()));
                baseFragments.add(ProductCommentFragment.newInstance(isFirstDetailActivity(), productDetail));
            } else if (courseTyp == 3 || courseTyp == 4) {
                showImageLogo(true);
                // Types 3 and 4 get a single detail tab built from the product and the course.
                baseFragments.add(CourseDetailFragment.newInstanceWithDetail(productDetail, coursesBean));
            }
        } else {
            int courseTyp = coursesBean != null ? coursesBean.getCourseType() : 0;
            if (courseTyp == 1) {
                String courseTyprIcon = coursesBean.getCourseTyprIcon();
                if (courseTyprIcon.equals("zb")) {
                    ChatRoomFragment chatRoomFragment = ChatRoomFragment.newInstance();
                    baseFragments.add(chatRoomFragment);
                } else if (courseTyprIcon.equals("tb")) {
                    //图文信息
                    showImageLogo(true);
                }
            } else if (courseTyp == 2 || courseTyp >= 5) {
                ProductCourseListFragment fragmentCourseList = ProductCourseListFragment.newSecondInstance(courseListDatas, productDetail, coursesBean, productType2);
                baseFragments.add(fragmentCourseList);
                baseFragments.add(ProductNoteFragment.newInstance(productDetail.getProductId()));
                baseFragments.add(ProductCommentFragment.newInstance(isFirstDetailActivity(), productDetail));
            } else if (courseTyp == 3 || courseTyp == 4) {
                showImageLogo(true);
                baseFragments.add(CourseDetailFragment.newInstanceWithDetail(productDetail, coursesBean));
            }
        }
        // Repeats the type 0 check so the logo also shows when no course bean was given.
        if ((coursesBean != null ? coursesBean.getCourseType() : 0) == 0) {
            showImageLogo(true);
        }
        return baseFragments;
    }

    @Override
    public List<String> setTitleList() {
        List<String> datas = new ArrayList<>();
        // Uses the same course-type tests as initFragments, with type 0 when coursesBean is null.
        int courseTyp = coursesBean != null ? coursesBean.getCourseType() : 0;
        // For productType2 1, type 0, the "tb" icon or any unmatched type gives an empty title
        // list.
        if (productType2 == 1) {
            if (courseTyp == 1) {
                String courseTyprIcon = coursesBean.getCourseTyprIcon();
                if (courseTyprIcon.equals("zb")) {
                    datas.add("互动区");
                } else if (courseTyprIcon.equals("tb")) {
                }
            } else if (courseTyp == 2 || courseTyp >= 5) {
                datas.add("课程目录");
                // For productType2 == 1, notes and comments follow the course list only.
                datas.add("笔记");
                datas.add("评论");
            } else if (courseTyp == 3 || courseTyp == 4) {
                datas.add("介绍");
            }
        } else {
            if (courseTyp == 1) {
                String courseTyprIcon = coursesBean.getCourseTyprIcon();
                if (courseTyprIcon.equals("zb")) {
                    datas.add("互动区");
                } else if (courseTyprIcon.equals("tb")) {
                }
                // Outside productType2 1, course type 1 always adds "介绍", after "互动区" for the "zb"
                // icon and alone for any other icon.
                datas.add("介绍");
            } else if (courseTyp == 2 || courseTyp >= 5) {
                // This list label differs from the "课程目录" label used when productType2 is 1.
                datas.add("讲座目录");
                datas.add("笔记");
                datas.add("评论");
            } else {
                // Every other course type, including 0, 3 and 4, gets only "介绍".
                datas.add("介绍");
            }
        }
        return datas;
    }
}
