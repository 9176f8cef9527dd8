/*
 * Checkout rows for each product being bought, showing its name, order price, campus, class,
 * formatted expiry time, coupons and product image. The image is loaded through GlideImageLoader.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

import java.util.List;

/**
 * 商品购买页
 */
public class ProductBuyAdapter extends BaseQuickAdapter<ProductSettlementBean, BaseViewHolder> {

    public ProductBuyAdapter(List<ProductSettlementBean> data) {
        super(R.layout.item_product_buy_top_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSettlementBean item) {
        helper.setText(R.id.tv_title, StringUtils.toSafeString(item.getProductName()));
        helper.setText(R.id.tv_price, StringUtils.toSafeString(item.getOrderPrice()));
        helper.setText(R.id.tv_school, StringUtils.toSafeString(item.getCampusName()));
        helper.setText(R.id.tv_class, StringUtils.toSafeString(item.getClassName()));
        helper.setText(R.id.tv_productexpiretime, StringUtils.formatTime(item.getProductExpireTime()));
        // A null coupon list shows nothing. Otherwise the list's toString() is shown with every
        // "[" and "]" removed, including any inside element text.
        helper.setText(R.id.tv_gif, item.getCouponList() == null ? "" : item.getCouponList().toString().replace("[", "").replace("]", ""));
        GlideImageLoader.loadImage(mContext, helper.getView(R.id.iv_icon), item.getProductImgUrl());
    }

}
