/*
 * Shared base for product detail screens. It takes the product from the launching intent and asks
 * the presenter for its details; when they arrive, it builds tabbed pages from the subclass's
 * initFragments and setTitleList. It also handles favourite toggling, coupon and payment-tip
 * dialogs, the campus dialog, and face-authentication results. Sharing works by loading a share
 * image into an ImageView, drawing that view into a bitmap and handing it to a share dialog. On
 * destroy it posts the favourite state, which may have changed, over RxBus.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.ViewPagerCountChangeAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.SessionEntity;
import com.pelralia.educationproject.course.contract.ProductContract;
import com.pelralia.educationproject.course.presenter.BaseProductPresenter;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.mvp.product.event.ProductBuyEvent;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommonDialog;
import com.pelralia.educationproject.widget.CouponListDialog;
import com.pelralia.educationproject.widget.LoadingDialog;
import com.pelralia.educationproject.widget.PayBottomDialog;
import com.pelralia.educationproject.widget.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品详情基类
 */
public abstract class BaseProductDetailActivity<P extends BaseProductPresenter> extends BaseMvpActivity<P> implements ProductContract.ProductView {
    protected ViewPager viewPager;
    public View btn_like;
    protected String productId; //商品id
    private String title; //标题
    /**
     * This may first come from the intent extra and is replaced whenever setProductDetail receives
     * a non-null result.
     */
    protected ProductDetailBean productDetail; //商品详情
    private List<BaseFragment> fragments;
    protected ViewPagerCountChangeAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * vid is read by requestFaceCompare.
     */
    protected String courseId, vid;
    /**
     * setProductDetail sets productType to 2 for lecture products and 1 otherwise. courseType is
     * sent by requestFaceCompare.
     */
    protected int courseType, productType;
    private String shareImageUrl;
    private CommonDialog payTipsDialog;
    private CouponListDialog couponDialog;
    /**
     * StudentId is added only when a user is logged in. ProductId and IsYst are always sent.
     */
    public void getProductDetail() {
        Map<String, Object> params = new HashMap<>();
        if (UserUtils.isLoggedIn()) {
            params.put("StudentId", UserUtils.getCurrentUserId());
        }
        params.put("ProductId", productId);
        params.put("IsYst", 1);
        String json = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("json=====" + json);
        mPresenter.loadProductDetail(true, json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        productDetail = (ProductDetailBean) getIntent().getSerializableExtra("productDetailBean");
        // The ProductId extra takes priority. Without it, the id is taken from the serialized
        // productDetail, and it stays null if neither is supplied.
        productId = getIntent().getStringExtra("ProductId");
        if (productId == null && productDetail != null) {
            productId = productDetail.getProductId();
        }
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initTitle(title);
        shareView = findViewById(R.id.iv_share_view);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // Like and share both get login-checking click listeners. The like state shown here comes
        // from the intent's bean until setProductDetail replaces it.
        btn_like = findViewByIdAndCheckLoginClickListener(R.id.btn_like);
        findViewByIdAndCheckLoginClickListener(R.id.btn_share);
        if (productDetail != null) {
            btn_like.setSelected(productDetail.getIsFavorite() == 1);
        }
        // The subclass builds its content before the two RxBus subscriptions are registered.
        // addDisposable registers them.
        initMainContent();
        subscribeProductDetailEvent();
        subscribeProductBuyEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_like:
                toggleCollection();
                break;
            case R.id.btn_share:
                shareProduct();
                break;
        }
    }

    @Override
    public void setGifProductList(GiftBean giftBean) {
        // regionDialog is created only in showRegionDialog, so this callback needs that method to
        // have run first.
        regionDialog.setGifts(giftBean);
    }

    @Override
    public void setClassCombBoBox(List<ClassBean> classBeanList) {
        // This depends on regionDialog in the same way as setGifProductList.
        regionDialog.setClasses(classBeanList);
    }

    @Override
    public void setCollectionStatus() {
        // The button state is flipped locally rather than read back from the server. It is then
        // mirrored into productDetail as 1 or 0 so notifyDetailClosed can report it.
        btn_like.setSelected(!btn_like.isSelected());
        if (productDetail != null) productDetail.setIsFavorite(btn_like.isSelected() ? 1 : 0);
    }

    @Override
    public void setCouponCode(int couponId) {
        // couponDialog exists only after showCouponDialog has built it.
        couponDialog.markReceived(couponId);
    }

    @Override
    public void setHuaGongCourse(String projectId, int channel) {

    }

    @Override
    public void setProductDetail(ProductDetailBean productInfo) {
        // A null result is ignored and the current state is kept. Each non-null result rebuilds
        // the pager.
        if (productInfo == null) return;
        productDetail = productInfo;
        btn_like.setSelected(productInfo.getIsFavorite() == 1);
        // Example: IsLecture 1 gives productType 2; IsLecture 0 gives productType 1.
        productType = productDetail.getIsLecture() == 1 ? 2 : 1; //在获取到详情信息后，肯定知道productType
        setupViewPager();
    }

    @Override
    public void setShareImageAddress(String shareImage) {
        // A non-empty URL starts the image load for sharing. A null or empty URL only shows a
        // toast.
        if (shareImage != null && shareImage.length() > 0) {
            showShareImage(shareImage);
        } else {
            showToast(R.string.share_no_image_tips);
        }
        // Stored only when non-empty. shareProduct requests again only while this is null.
        shareImageUrl = (shareImage != null && shareImage.length() > 0) ? shareImage : null;
    }

    @Override
    public void setSystemInfoByKey(int requestCode, String value) {
        // The returned value opens in a WebView whatever requestCode it came with.
        WebViewActivity.come(mContext, "客服", false, value);
    }

    public void showCouponDialog() {
        // Without coupons nothing is shown. The dialog and its coupon list are set up only the
        // first time, and later calls reuse that list.
        if (productDetail == null || productDetail.getProductCoupons() == null || productDetail.getProductCoupons().size() == 0)
            return;
        if (couponDialog == null) {
            couponDialog = new CouponListDialog(mContext);
            couponDialog.setListener(new CouponChoiceListener(this));
            couponDialog.setCoupons(productDetail.getProductCoupons());
        }
        if (!couponDialog.isShowing()) {
            couponDialog.show();
        }
    }

    /**
     * @param type 1.显示交费提示   其他.显示未购买课程提示
     */
    public void showPayTipsDialog(int type) {
        // The dialog, its title and its positive button are built once. Only the message changes
        // from call to call, depending on type.
        if (payTipsDialog == null) {
            payTipsDialog = new CommonDialog(mContext).setTitle(R.string.the_product_pay_cancel_tips).setPositiveButton(R.string
                    .the_product_pay_sure_tips, new ActionClickListener(this));
        }
        if (type == 1) {
            payTipsDialog.setMessage(R.string.the_product_pay_tips);
        } else {
            payTipsDialog.setMessage("未购买该课程,请先购买!");
        }
        if (!payTipsDialog.isShowing()) payTipsDialog.show();
    }

    /**
     * 订阅购买事件
     */
    private void subscribeProductBuyEvent() {
        addDisposable(RxBus.getInstance().subscribe(ProductBuyEvent.class, new ProductBuyEventHandler(this)));
    }

    private void subscribeProductDetailEvent() {
        addDisposable(RxBus.getInstance().subscribe(ProductDetailBeanEvent.class, new ProductDetailEventHandler(this)));
    }

    private static final int IMAGE_REQUEST_CODE = 0x101;
    boolean hasRequested = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //人脸识别的返回码是272
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == 272) {
            // Only IMAGE_REQUEST_CODE with result 272 reaches here. If IntentUtils holds no
            // bitmap, it returns without uploading.
            if (IntentUtils.getInstance().getBitmap() == null) return;
            uploadFaceImage();
        } else {
            // Every other result goes to UMShareAPI so the share SDK can complete its own flow.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    private void uploadFaceImage() {
        Map<String, Object> params = new HashMap<>();
        // The user id and the image held by IntentUtils are sent as JSON to the presenter's
        // checkFaceAuth.
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        params.put("ImagePath", IntentUtils.getInstance().getBitmap());
        String json = new com.google.gson.Gson().toJson(params);
        ((BaseProductPresenter)mPresenter).checkFaceAuth(true, json);
    }

    @Override
    public void faceAuthCompare() {
        // This presenter callback goes straight on to the course request, using whatever vid and
        // courseType currently hold.
        requestFaceCompare();
    }


    //=========================以下为分享相关=======================
    ImageView shareView;
    /**
     * These set the size createBitmap uses. They must both be positive before the share dialog
     * opens, because Bitmap.createBitmap rejects a zero width or height.
     */
    int bitmapWidth, bitmapHeight;
    private ShareDialog shareDialog;
    private PayBottomDialog regionDialog;
    private static final int MSG_SHARE_TIMEOUT = 0x2775;
    private static final int MSG_SHARE_DISMISS = 0x2776;
    /**
     * These message codes are for ShareMessageHandler. The delay of 12000 ms is the 12-second
     * timeout for loading the share image.
     */
    private static final long REFRESH_DELAY_MS = 12000;

    //分享回调监听
    UMShareListener shareListener = new ShareResultListener(this);

    //用户分享按钮
    private void shareProduct() {
        // When UserUtils.isTargetApp() is true, sharing does nothing.
        if (UserUtils.isTargetApp()) return;
        // The first tap only requests the share image URL, and the response comes back through
        // setShareImageAddress. Once a non-empty URL is stored, taps go straight to the dialog.
        if (shareImageUrl == null) {
            //请求分享图片网址
            Map<String, Object> params = new HashMap<>();
            params.put("XueYuanId", UserUtils.getCurrentUserId());
            params.put("SubjectName", "");
            params.put("ProductId", productId);
            String json = new com.google.gson.Gson().toJson(params);
            mPresenter.loadShareImage(true, json);
        } else {
            //显示分享对话框
            showShareDialog();
        }
    }

    //显示加载进度框，并加载分享图片
    private void showShareImage(String imageUrl) {
        // The loading dialog is built once and reused. It is shown only if it is not already
        // visible.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setMessage("正在生成分享图片...");
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
        //设置最大超时时间为12秒
        handler.sendEmptyMessageDelayed(MSG_SHARE_TIMEOUT, REFRESH_DELAY_MS);
        // Disk caching is off, so each share loads the image again. ImageLoadListener receives the
        // result of loading it into shareView.
        Glide.with(mContext).load(imageUrl).priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new ImageLoadListener(this))
                .into(shareView);
    }

    //用于加载分享图片的对话框
    LoadingDialog loadingDialog;

    //根据分享图，产生一张位图，用于分享出去
    public Bitmap createBitmap() {
        // RGB_565 has no alpha channel, so the background drawn below gives the bitmap its base.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        //把需要重新布局的ImageView的大小重新设置一下
        shareView.layout(shareView.getLeft(), shareView.getTop(),shareView.getRight(),shareView.getBottom());
        //把imageView的内容绘制到画布中
        Drawable mDrawable = shareView.getBackground();
        // With no background drawable, the canvas is filled white first. Otherwise a new RGB_565
        // bitmap would stay black wherever the view draws nothing.
        if (mDrawable != null) {
            mDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // The view's own content is drawn on top of the background or white fill.
        shareView.draw(canvas);
        return bitmap;
    }

    //弹出下面的分享平台
    final void showShareDialog() {
        // A new bitmap is drawn on every call. The dialog and its platform listener are created
        // only once and then reused.
        UMImage umImage = new UMImage(mContext, createBitmap());
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setListener(new SharePlatformListener(this, umImage));
        }
        if (!shareDialog.isShowing()) shareDialog.show();
    }

    //主线程handler
    final Handler handler = new ShareMessageHandler(this, Looper.getMainLooper());

    //添加收藏和取消收藏
    private void toggleCollection() {
        Map<String, Object> params = new HashMap<>();
        params.put("StudentId", UserUtils.getCurrentUserId());
        // The id falls back to productDetail's, so productDetail must be non-null whenever
        // productId is null. The like button changes only when the presenter calls
        // setCollectionStatus.
        if (productId != null) {
            params.put("FavoriteObjId", productId);
        } else {
            params.put("FavoriteObjId", productDetail.getProductId());
        }
        params.put("FavoriteType", 1);
        common.log.util.LogUtils.d("setCollectionStatus========" + new com.google.gson.Gson().toJson(params).trim());
        mPresenter.collectProduct(false, new com.google.gson.Gson().toJson(params));
    }

    /**
     * 产品的界面标题
     *
     * @return 返回与fragment列表对应的标题
     */
    public abstract List<String> setTitleList();

    //记录收藏的状态
    @Override
    protected void onDestroy() {
        // The favourite state is posted before super.onDestroy runs.
        notifyDetailClosed();
        super.onDestroy();
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }
    /**
     * 请求华工人脸识别
     */
    final void requestFaceCompare() {
        Map<String, Object> params = new HashMap<>();
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        params.put("Vid", vid);
        params.put("CourseType", courseType);
        String json = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("json===" + json);
        // courseType is passed both inside the JSON and as a separate argument.
        mPresenter.loadHuaGongCourse(true, json, courseType);
    }

    final void showRegionDialog() {
        // The dialog is created once. Its regions are refreshed only when details exist and it is
        // not showing. This method sets the dialog up but does not show it.
        if (regionDialog == null) {
            regionDialog = new PayBottomDialog(mContext);
            regionDialog.setListener(new CampusSelectListener(this));
        }
        if (productDetail != null && !regionDialog.isShowing()) {
            regionDialog.setRegions(productDetail.getProductRegions());
        }
    }

    /**
     * 产品详情界面是否是首次进来的界面
     *
     * @return 是否是首次详情界面
     */
    public abstract boolean isFirstDetailActivity();

    /**
     * 初始化主体内容
     */
    public abstract void initMainContent();

    /**
     * 产品的界面条目
     *
     * @return 返回要显示的fragment列表
     */
    public abstract List<BaseFragment> initFragments();

    /**
     * 关闭了这个详情界面,记录可能发生改变的收藏状态
     */
    private void notifyDetailClosed() {
        // Nothing is posted without details. The first detail screen posts an OrderFinishEvent
        // keyed by FirstProductDetailActivity's class name with a favourite boolean; other detail
        // screens post the whole bean in a ProductDetailBeanEvent.
        if (productDetail == null) return;
        if (isFirstDetailActivity()) {
            RxBus.getInstance().post(new OrderFinishEvent(FirstProductDetailActivity.class.getName(), productDetail
                    .getIsFavorite() == 1));
        } else {
            //不是第一个在首页进来的详情界面
            RxBus.getInstance().post(new ProductDetailBeanEvent(productDetail, 0));
        }
    }

    /**
     * 为ViewPager构建完标题，Tab等
     */
    protected void setupViewPager() {
        // Fragments and titles are paired by index, so setTitleList must return at least as many
        // titles as there are fragments, or titles.get(i) throws.
        fragments = initFragments();
        List<String> titles = setTitleList();
        List<SessionEntity> sessions = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            sessions.add(new SessionEntity(fragments.get(i), titles.get(i)));
        }
        pagerAdapter = new ViewPagerCountChangeAdapter(getSupportFragmentManager(), sessions);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The offscreen limit equals the page count, so every page stays alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(fragments.size());
        // With one page or none, the tab strip is hidden.
        if (sessions.size() <= 1) tabLayout.setVisibility(View.GONE);
    }

    //请求客服地址
    void requestServiceUrl(int requestId) {
        Map<String, Object> params = new HashMap<>();
        params.put("Key", "AppServiceUrl");
        params.put("IsHtml", "0");
        // The requestId is handed to loadSystemInfo along with the AppServiceUrl key request.
        mPresenter.loadSystemInfo(true, new com.google.gson.Gson().toJson(params), requestId);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the view's context.
        return this;
    }
}
