/*
 * First-level product detail screen. It is opened with a product id and title, sizes its cover
 * image to the screen width, and picks its tab fragments and titles from productType: 1 gets one
 * set and any other value a second set. initView runs the base setup and then getProductDetail.
 * When the detail arrives, setProductDetail sets the title, loads the cover and re-posts the
 * detail on the RxBus as a type 2 ProductDetailBeanEvent. isFirstDetailActivity returns true,
 * which the shared listeners use to route buy events and the purchase return.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.course.contract.ProductContracts;
import com.pelralia.educationproject.course.presenter.ContentPresenter;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.mvp.product.fragment.CourseDetailFragment;
import com.pelralia.educationproject.mvp.product.fragment.LectureScheduleFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductCommentFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductCourseListFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductPractiseFragment;
import com.pelralia.educationproject.mvp.product.fragment.RelatedLectureListFragment;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirstProductDetailActivity extends BaseProductDetailActivity<ContentPresenter> implements ProductContracts.ProductViewContract {


    /**
     * The productType argument is not put into the intent, so both overloads start the activity
     * with the same two extras.
     */
    public static void come(Context context, int productType, String productId, String title) {
        Intent intent = new Intent(context, FirstProductDetailActivity.class);
        intent.putExtra("ProductId", productId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void come(Context context, String productId, String title) {
        Intent intent = new Intent(context, FirstProductDetailActivity.class);
        intent.putExtra("ProductId", productId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Bound in initMainContent and loaded into by setProductDetail.
     */
    private ImageView coverImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_product_detail_layout;
    }

    @Override
    public List<BaseFragment> initFragments() {
        List<BaseFragment> baseFragments = new ArrayList<>();
        // productType 1 gets detail, course list, comment and practice tabs; any other value gets
        // detail, course list, lecture schedule and related lecture tabs.
        if (productType == 1) {
            baseFragments.add(CourseDetailFragment.newInstance(isFirstDetailActivity()));
            // productDetail is passed as it stands now. For type 1 the practice tab also reads its
            // product id, so the detail must already be set when this runs.
            baseFragments.add(ProductCourseListFragment.newInstance(productType, productDetail));
            // The comment tab gets a null detail here, while the second detail activity passes the
            // loaded one.
            baseFragments.add(ProductCommentFragment.newInstance(isFirstDetailActivity(), (ProductDetailBean) null));
            baseFragments.add(ProductPractiseFragment.newInstance(productDetail.getProductId()));
        } else {
            baseFragments.add(CourseDetailFragment.newInstance(isFirstDetailActivity()));
            baseFragments.add(ProductCourseListFragment.newInstance(productType, productDetail));
            baseFragments.add(LectureScheduleFragment.newInstance());
            baseFragments.add(RelatedLectureListFragment.newInstance());
        }
        return baseFragments;
    }

    @Override
    public void initMainContent() {
        coverImage = findViewById(R.id.iv_icon);
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        layoutParams.width = StringUtils.getScreenWidth(mContext);
        // Height keeps a fixed ratio to the width: for a screen 1080 pixels wide, 1080 / 1.7772512
        // is about 607.7, which the cast cuts to 607.
        layoutParams.height = (int) (layoutParams.width / 1.7772512f);
        coverImage.setLayoutParams(layoutParams);
    }

    @Override
    protected void initView() {
        super.initView();
        getProductDetail();
    }

    @Override
    protected ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public boolean isFirstDetailActivity() {
        return true;
    }

    @Override
    public void setProductDetail(ProductDetailBean productDetail) {
        super.setProductDetail(productDetail);
        initTitle(productDetail.getProductName());
        // Lecture products (isLecture 1) use the banner image, and every other product uses the
        // full image path.
        GlideImageLoader.loadImage(mContext, coverImage, this.productDetail.getIsLecture() == 1 ? this.productDetail.getBannerUrlPath() : this.productDetail.getImgFullPath());
        common.log.util.LogUtils.d("getBannerUrlPath  ======  " + productDetail.getBannerUrlPath());
        // The re-broadcast comes last, after the base call has stored the new detail.
        postProductDetailEvent();
    }

    @Override
    public List<String> setTitleList() {
        // The string array resource is chosen by the same productType test as initFragments.
        return Arrays.asList(getResources().getStringArray(productType == 1 ? R.array.firstCourseDetailArrays : R.array.firstLectureDetailArrays));
    }


    private void postProductDetailEvent() {
        RxBus.getDefault().post(new ProductDetailBeanEvent(productDetail, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        common.log.util.LogUtils.d("xxxxxxxxxx=============onResume================");
    }
}
