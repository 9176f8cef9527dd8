/*
 * Product course detail page: shows the summary, price, HTML introduction, a coupon strip, the
 * course schedule and a teacher card, and reports buy and coupon taps as ProductBuyEvent posts on
 * the app RxBus. The ProductDetailBean comes from arguments (newInstanceWithDetail) or later from
 * a type 2 ProductDetailBeanEvent; CourseDetailUpdateConsumer turns that event into a full
 * updateDetailUi until one has run, and into partial visibility updates after that. isFirst
 * switches the lecture visibility rule and whether course info is shown. Teacher data is requested
 * through TeacherPresenter and arrives in setTeacherInfo.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.ProductDetailCouponAdapter;
import com.pelralia.educationproject.base.BaseMvpFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.course.contract.TeacherContract;
import com.pelralia.educationproject.course.presenter.TeacherPresenter;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;
import com.pelralia.educationproject.mvp.product.event.ProductBuyEvent;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.pelralia.educationproject.widget.NoScrollWebView;
import com.pelralia.educationproject.widget.ObservableScrollView;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.List;

public class CourseDetailFragment extends BaseMvpFragment<TeacherPresenter> implements TeacherContract.TeacherView {
    /**
     * Read from arguments with a default of true; newInstanceWithDetail passes false. It changes
     * the lecture visibility rule, the payload of the buy and coupon events, and whether course
     * info is shown.
     */
    boolean isFirst;
    private NoScrollWebView webView;
    private TextView courseMsgView, priceView;
    private RecyclerView couponRecyclerView;
    private ProductDetailCouponAdapter couponAdapter;

    /**
     * Null until supplied by arguments or by a type 2 ProductDetailBeanEvent; the methods that
     * read it return early or do nothing while it is null.
     */
    ProductDetailBean productDetail;
    View couponButton, bottomLayout;

    private ObservableScrollView scrollView;


    private TextView startTimeView;
    private TextView courseTypeView;
    private TextView addressView;
    private TextView teacherView;
    private LinearLayout teacherInfoContent;

    private LinearLayout teacherInfoLayout;
    private ImageView teacherIconView;
    private TextView teacherNameView;
    private TextView teacherTitleView;
    private TextView teacherInfoView;
    private TextView productInfoView;
    /**
     * Set only when loadTeacherInfo receives a non-empty id and passed to TeacherDetailActivity on
     * the teacher click; null until then.
     */
    private String teacherId;
    private ProductDetailCoursesBean courses;

    /**
     * 绑定滚动事件
     */
    private void bindScrollListener() {
        scrollView.setScrollListener(new ScrollVisibilityListener(this));
    }

    /**
     * 是否需要隐藏底部栏
     */
    final boolean shouldHideBottomBar() {
        // True for lecture products on non-first pages and for products already bought. Example:
        // isLecture 1 with isFirst false gives true; isLecture 1 with isFirst true and isBuy 0
        // gives false. A null detail gives false.
        if (productDetail == null) {
            return false;
        }
        return (productDetail.getIsLecture() == 1 && !isFirst) || productDetail.getIsBuy() == 1;
    }

    /**
     * 更新ui
     */
    final void updateDetailUi() {
        if (productDetail == null) {
            return;
        }
        // The summary check below sets this view's visibility again, so for a lecture with a
        // non-empty summary that later call decides the final state.
        if (productDetail.getIsLecture() == 1) {
            findViewById(R.id.ll_top_content).setVisibility(View.GONE);
        }
        // Same hide rule as shouldHideBottomBar, and the button is also hidden when the coupon
        // list is null or empty.
        couponButton.setVisibility((productDetail.getIsLecture() == 1 && !isFirst) || productDetail.getIsBuy() == 1
                || productDetail.getProductCoupons() == null || productDetail.getProductCoupons().size() == 0 ? View.GONE : View.VISIBLE);
        bottomLayout.setVisibility(((productDetail.getIsLecture() == 1 && !isFirst) || productDetail.getIsBuy() == 1) ? View.GONE : View.VISIBLE);
        // This inherited flag tells CourseDetailUpdateConsumer that the full render has run, so
        // later detail events only update the buy bar and the coupon button.
        isInitData = true;
        if (productDetail.getSummary() == null || productDetail.getSummary().length() == 0) {
            findViewById(R.id.ll_top_content).setVisibility(View.GONE);
        } else {
            courseMsgView.setText(productDetail.getSummary());
            findViewById(R.id.ll_top_content).setVisibility(View.VISIBLE);
        }

        priceView.setText(StringUtils.formatPrice(productDetail.getPrice()));
        //产品介绍
        if (productDetail.getContentHtml() == null || productDetail.getContentHtml().length() == 0) {
            webView.setVisibility(View.GONE);
        }
        common.log.util.LogUtils.d("contenthtml=====" + productDetail.getContentHtml());
        WebViewUtils.loadHtml(webView, productDetail.getContentHtml());
        productInfoView.setText(StringUtils.getText(productDetail.getSummary()));
        // With a null coupon list the adapter keeps its previous data.
        if (productDetail.getProductCoupons() != null) {
            couponAdapter.setNewData(productDetail.getProductCoupons());
        }

    }

    @Override
    public void initView() {
        findViewByIdAndClickListener(R.id.btn_help);
        findViewByIdAndCheckLoginClickListener(R.id.btn_buy);
        couponButton = findViewByIdAndCheckLoginClickListener(R.id.btn_coupon);
        couponRecyclerView = findViewById(R.id.rv_coupon);
        priceView = findViewById(R.id.tv_price);
        webView = findViewById(R.id.webView);
        courseMsgView = findViewById(R.id.tv_course_msg);
        scrollView = findViewById(R.id.scrollView);
        bottomLayout = findViewById(R.id.ll_bottom_content);
        findViewByIdAndClickListener(R.id.btn_teacher_click);
        teacherInfoLayout = findViewById(R.id.ll_teacher_info);
        teacherInfoContent = findViewById(R.id.ll_teacher_info_content);
        startTimeView = findViewById(R.id.tv_course_start_time);
        courseTypeView = findViewById(R.id.tv_course_type);
        addressView = findViewById(R.id.tv_course_address);
        teacherView = findViewById(R.id.tv_course_teacher);
        teacherIconView = findViewById(R.id.iv_teacher_icon);
        teacherNameView = findViewById(R.id.tv_teacher_name);
        teacherTitleView = findViewById(R.id.tv_teacher_title);
        teacherInfoView = findViewById(R.id.tv_teacher_info);
        productInfoView = findViewById(R.id.tv_product_info);

        BackgroundStyles.setRoundBackground(mContext, findViewById(R.id.ll_course_content), 8, R.color.white);
        BackgroundStyles.setRoundBackground(mContext, findViewById(R.id.ll_teacher_info), 8, R.color.white);

        couponAdapter = new ProductDetailCouponAdapter();
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        couponRecyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new CouponClickListener(this));
        //绑定滚动事件
        bindScrollListener();
        //更新ui
        updateDetailUi();
        // The course schedule and teacher card are filled only on non-first pages whose courses
        // bean has course type 3.
        if (!isFirst && courses != null) {
            if (courses.getCourseType() == 3) {
                showCourseInfo(courses);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // Taps are ignored until the detail is loaded; a product already bought only shows
                // a toast instead of posting the buy-dialog event.
                if (productDetail != null) {
                    if (productDetail.getIsBuy() != 1) {
                        RxBus.getDefault().post(new ProductBuyEvent(ProductBuyEvent.Type.EVENT_TYPE_SHOW_BUY_DIALOG, isFirst));
                    } else {
                        showToast("您已经购买过啦!");
                    }
                }
                break;
            case R.id.btn_help:
                UserUtils.dialPhone(mContext, "000-00000000");
                break;
            case R.id.btn_coupon:
                RxBus.getDefault().post(new ProductBuyEvent(ProductBuyEvent.Type.EVENT_TYPE_SHOW_COUPON_LIST, isFirst));
                break;
            case R.id.btn_teacher_click:
                // teacherId is still null if no teacher has been loaded.
                TeacherDetailActivity.come(mContext, teacherId);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_course_detail_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so these fields are already set when the
        // base-class setup runs.
        if (getArguments() != null) {
            isFirst = getArguments().getBoolean("isFirst", true);
            productDetail = (ProductDetailBean) getArguments().getSerializable("productDetailBean");
            courses = (ProductDetailCoursesBean) getArguments().getSerializable("coursesBean");
        }
        super.onCreate(savedInstanceState);
        // Type 2 detail events are handled by CourseDetailUpdateConsumer, which reads isInitData
        // to choose a full or a partial refresh.
        addDisposable(RxBus.getDefault().subscribe(ProductDetailBeanEvent.class, new CourseDetailUpdateConsumer(this)));
    }

    @Override
    public void setTeacherInfo(TeacherBean bean) {
        // View callback with the teacher record from the presenter; it overwrites the teacher line
        // that showCourseInfo filled from the course plan.
        teacherView.setText(String.format("授课老师:%s",StringUtils.getText(bean.getTechName())));
        teacherNameView.setText(StringUtils.getText(bean.getTechName()));
        teacherTitleView.setText(StringUtils.getText(bean.getTitle()));
        teacherInfoView.setText(StringUtils.getText(bean.getSummarized()));
        GlideImageLoader.loadImageCircle(mContext, teacherIconView, bean.getTeacherImgUrl());
    }

    private void loadTeacherInfo(String techId) {
        // A null or empty id hides the teacher card and sends no request.
        if (techId == null || techId.length() == 0) {
            teacherInfoLayout.setVisibility(View.GONE);
        } else {
            teacherInfoLayout.setVisibility(View.VISIBLE);
            teacherId = techId;
            HashMap<String, Object> map = new HashMap<>();
            // XueYuanId goes into the request JSON only for logged-in users; for example a guest
            // with tech id T1 sends {"TechId":"T1"}.
            if (UserUtils.isLoggedIn()) {
                map.put("XueYuanId", UserUtils.getCurrentUserId());
            }
            map.put("TechId", techId);
            common.log.util.LogUtils.d("teacherBean========" + new Gson().toJson(map));
            mPresenter.loadTeacherInfo(true, new Gson().toJson(map));
        }
    }


    /**
     * Puts no detail in the arguments; the page is filled when a type 2 ProductDetailBeanEvent
     * arrives.
     */
    public static CourseDetailFragment newInstance(boolean isFirst) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirst", isFirst);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TeacherPresenter createPresenter() {
        return new TeacherPresenter(this);
    }

    /**
     * Always builds a non-first page, with detail and courses serialized into the arguments for
     * onCreate to read back.
     */
    public static CourseDetailFragment newInstanceWithDetail(ProductDetailBean productDetail, ProductDetailCoursesBean courses) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirst", false);
        bundle.putSerializable("productDetailBean", productDetail);
        bundle.putSerializable("coursesBean", courses);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showCourseInfo(ProductDetailCoursesBean courses) {
        // Labels are reset to empty placeholders first, so stale text does not survive a null
        // courses bean or a missing plan.
        teacherInfoContent.setVisibility(View.VISIBLE);
        startTimeView.setText(String.format("开课时间:%s", ""));
        addressView.setText(String.format("上课地点:%s", ""));
        teacherView.setText(String.format("授课老师:%s", ""));
        courseTypeView.setText(String.format("授课方式:%s", ""));

        if (courses == null) {
            return;
        }
        courseTypeView.setText(String.format("授课方式:%s", StringUtils.getText(courses.getCourseTypeName())));

        List<ProductDetailCoursesBean.CoursePlanListBean> coursePlanList = courses.getCoursePlanList();
        // Only the first plan entry is shown; when there are no plans, the teacher comes from the
        // course-level techId.
        if (coursePlanList != null && coursePlanList.size() > 0) {
            ProductDetailCoursesBean.CoursePlanListBean bean = coursePlanList.get(0);
            startTimeView.setText(String.format("开课时间:%s", StringUtils.formatDate(bean.getStartTime())));
            addressView.setText(String.format("上课地点:%s", StringUtils.getText(bean.getAddress())));
            teacherView.setText(String.format("授课老师:%s", StringUtils.getText(bean.getTechName())));
            loadTeacherInfo(bean.getTechId());
        }else{
            loadTeacherInfo(courses.getTechId());
        }
    }
}
