/*
 * Confirms a purchase and routes the user onward. The intent carries the origin screen's class
 * name in "from", plus the product id, title and QR image address. The tap handlers send the user
 * to their orders, or compare "from" against known activity classes to close screens back to that
 * origin, reopen the product detail, or post a refresh event. A long press on the QR image checks
 * the storage permission and then either shows a permission dialog or asks ImagePresenter to save
 * the image.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.contract.ContextContract;
import com.pelralia.educationproject.payment.ImagePresenter;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.pelralia.educationproject.widget.CommonDialog;
import com.xinminshi.education.R;

/**
 * 功能：购买成功
 */
public class PaySuccessActivity extends BaseMvpActivity<ImagePresenter> implements ContextContract.View2 {
    private String productId;
    private String title;
    private String from;
    String wechatCode;
    private CommonDialog permissionDialog;

    /**
     * from should be the getName() of the calling activity class, since the navigation methods
     * match it by equals.
     */
    public static void come(Context mContext, String from, String productId, String title, String wechatCode) {
        Intent intent = new Intent(mContext, PaySuccessActivity.class);
        intent.putExtra("ProductId", productId);
        intent.putExtra("title", title);
        intent.putExtra("from", from);
        intent.putExtra("wechatCode", wechatCode);
        mContext.startActivity(intent);
    }

    /**
     * Hands the activity's mContext to the presenter through ContextContract.View2.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success_layout;
    }

    @Override
    protected void initView() {
        findViewByIdAndClickListener(R.id.tv_right);
        findViewByIdAndClickListener(R.id.btn_watch_course);
        findViewByIdAndClickListener(R.id.btn_watch_order);
        ImageView wechatCodeView = findViewById(R.id.iv_wechat_code);
        productId = getIntent().getStringExtra("ProductId");
        title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("from");
        wechatCode = getIntent().getStringExtra("wechatCode");
        //加载公众号
        GlideImageLoader.loadImage(mContext, wechatCodeView, wechatCode);
        // The save gesture is attached only when an image address was passed.
        if (wechatCode != null) {
            wechatCodeView.setOnLongClickListener(v -> {
                checkStoragePermission();
                return true;
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                jumpBackToSource();
                break;
            case R.id.btn_watch_course:
                goToCourse();
                break;
            case R.id.btn_watch_order:
                //我的订单
                gotoActivity(MyOrderListActivity.class);
                break;
        }
    }

    /**
     * Below API 23 needPermission is always false, so the save goes straight to the presenter
     * whatever the check returns.
     */
    final void checkStoragePermission() {
        boolean hasStoragePermission = (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        saveQrCode(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermission);
    }

    /**
     * 需要权限时先弹窗提示，否则直接下载二维码
     */
    private void saveQrCode(boolean needPermission) {
        // Created lazily and reused on later long presses; its positive button is bound to
        // PaySuccessDownloadClickListener.
        if (permissionDialog == null) {
            permissionDialog = new CommonDialog(mContext).setContent("亲,下载微信二维码需要SD卡的权限!").setNegativeText("取消").setPositiveButton("授予权限并下载", new PaySuccessDownloadClickListener(this));
        }
        // The dialog is shown only when permission is needed and the dialog is not already up;
        // every other case saves at once.
        if (!permissionDialog.isShowing() && needPermission) {
            permissionDialog.show();
        } else {
            // Gives the presenter the image address, the directory from UserUtils.getWeChatDir and
            // a new name from StringUtils.createFileName.
            mPresenter.onResult(wechatCode, UserUtils.getWeChatDir(mContext), StringUtils.createFileName());
        }
    }

    /**
     * 跳回去原来的页面
     */
    private void jumpBackToSource() {
        // Matches "from" against class names; a value that matches none of the four classes makes
        // the tap do nothing.
        if (from.equals(MyOrderListActivity.class.getName())) {
            //从我的订单进去
            MyApplication.getInstance().finishByTagReverse(MyOrderListActivity.class, false);
        } else if (from.equals(FirstProductDetailActivity.class.getName())) {
            //跳回课程详情
            MyApplication.getInstance().finishByTagReverse(FirstProductDetailActivity.class, true);
            // FirstProductDetailActivity is the one case called with true and then started again
            // with the product id and title.
            FirstProductDetailActivity.come(mContext, productId, title);
        } else if (from.equals(MainActivity.class.getName())) {
            //跳回首页
            MyApplication.getInstance().finishByTagReverse(MainActivity.class, false);
        } else if (from.equals(SecondProductDetailActivity.class.getName())) {
            //跳回课程详情
            MyApplication.getInstance().finishByTagReverse(SecondProductDetailActivity.class, false);
            // For the second detail screen no new activity is started; it is signalled with
            // ProductDetailBeanEvent(1) on RxBus.
            RxBus.getInstance().post(new ProductDetailBeanEvent(1));
        }
    }

    /**
     * 跳到课程界面
     */
    private void goToCourse() {
        // Unlike jumpBackToSource, returning to the order list or the main screen also opens
        // FirstProductDetailActivity for the purchased product.
        if (from.equals(MyOrderListActivity.class.getName())) {
            //从我的订单进去
            MyApplication.getInstance().finishByTagReverse(MyOrderListActivity.class, false);
            FirstProductDetailActivity.come(mContext, productId, title);
        } else if (from.equals(MainActivity.class.getName())) {
            //跳回首页
            MyApplication.getInstance().finishByTagReverse(MainActivity.class, false);
            FirstProductDetailActivity.come(mContext, productId, title);
        } else if (from.equals(FirstProductDetailActivity.class.getName())) {
            //跳回课程详情
            MyApplication.getInstance().finishByTagReverse(FirstProductDetailActivity.class, true);
            FirstProductDetailActivity.come(mContext, productId, title);
        } else if (from.equals(SecondProductDetailActivity.class.getName())) {
            //跳回课程详情
            MyApplication.getInstance().finishByTagReverse(SecondProductDetailActivity.class, false);
            RxBus.getInstance().post(new ProductDetailBeanEvent(1));
        }
    }

    @Override
    protected ImagePresenter createPresenter() {
        return new ImagePresenter(this);
    }
}
