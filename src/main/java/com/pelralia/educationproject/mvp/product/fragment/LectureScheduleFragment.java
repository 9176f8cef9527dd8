/*
 * Subscribes in onCreate to product-detail bus events, keeps the latest detail in productDetail,
 * and renders its schedule HTML into the WebView that initView looks up; the layout also carries a
 * buy button registered through findViewByIdAndCheckLoginClickListener.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.xinminshi.education.R;

/**
 * Shows the product's schedule HTML in a WebView and reloads it whenever a type-2
 * ProductDetailBeanEvent arrives.
 */
public class LectureScheduleFragment extends BaseFragment {

    private WebView webView;
    /**
     * Null until the first type-2 event arrives, so the WebView shows nothing until then.
     */
    ProductDetailBean productDetail;

    /**
     * Takes no arguments, since all content comes from the bus events.
     */
    public static LectureScheduleFragment newInstance() {
        LectureScheduleFragment fragment = new LectureScheduleFragment();
        return fragment;
    }

    @Override
    public void initView() {
        findViewByIdAndCheckLoginClickListener(R.id.btn_buy);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_lecture_schedule_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //监听bean数据变化


        addDisposable(
                RxBus.getInstance().subscribe(ProductDetailBeanEvent.class, new io.reactivex.functions.Consumer<ProductDetailBeanEvent>() {
                    @Override
                    public void accept(ProductDetailBeanEvent productDetailBeanEvent)
                            throws Exception {
                        // Only a loaded or changed detail (type 2) replaces productDetail and
                        // reloads the page.
                        if (productDetailBeanEvent.getType() != 2) return;
                        productDetail = productDetailBeanEvent.getProductDetailBean();
                        loadSchedule();
                    }
                }));
    }


    /**
     * Called from the bus consumer; the null guard covers a call before any detail has arrived,
     * and webView must already be set by initView when an event is delivered.
     */
    final void loadSchedule() {

        if (productDetail == null) {
            return;
        }

        WebViewUtils.loadHtml(webView,productDetail.getScheduleHtml());

    }

}
