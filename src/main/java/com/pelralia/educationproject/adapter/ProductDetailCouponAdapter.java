/*
 * Shows a product's coupons as a row of price chips, at most three. Each chip's price view is
 * sized on bind to the measured width of its formatted price text.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

public class ProductDetailCouponAdapter extends BaseQuickAdapter<ProductDetailBean.ProductCouponsBean, BaseViewHolder> {
    public ProductDetailCouponAdapter() {
        super(R.layout.item_product_detail_coupon_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.ProductCouponsBean item) {
        String str=StringUtils.formatPrice(item.getCouponPrice());
        helper.setText(R.id.tv_coupon_price,str);
        TextView textView= helper.getView(R.id.tv_coupon_price);
        ViewGroup.LayoutParams layoutParams=textView.getLayoutParams();
        // The width is recomputed on every bind from this item's price string, replacing whatever
        // width the view had before.
        layoutParams.width=measureCouponWidth(str,textView);
        textView.setLayoutParams(layoutParams);

    }

    /**
     * 最多显示3张优惠券
     */
    @Override
    public void setNewData(List<ProductDetailBean.ProductCouponsBean> data) {
        // Lists of three or more are cut to their first three with subList, a view backed by the
        // caller's list; null and shorter lists pass through unchanged. Example: five coupons show
        // the first three.
        if (data!=null&&data.size()>=3){
            data= data.subList(0,3);
        }
        super.setNewData(data);
    }

    /**
     * 计算优惠券宽度
     */
    private int measureCouponWidth(String str,TextView textView){
        Rect bounds=new Rect();
        // Measures the text with the view's own paint, then adds the value StringUtils.dip2px
        // returns for 28.0F.
        textView.getPaint().getTextBounds(str,0,str.length(),bounds);
        return bounds.width()+ StringUtils.dip2px(mContext,28.0F);
    }
}
