/*
 * Binds coupon cards, with one status value for the whole list. Status 1 marks cards as selected,
 * shows the use button and hides the stamp. Any other status hides the use button and shows a
 * stamp reading 已使用 for 2 and 已过期 otherwise. Each row also shows the price, names, validity dates
 * and a description that can be expanded.
 */
package com.pelralia.educationproject.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CouponIndicatorView;
import com.xinminshi.education.R;

/**
 * 我的优惠券列表适配器
 */

public class MineCouponListAdapter extends BaseRefreshAdapter<CouponBean> {

    /**
     * Set once in the constructor and read on every bind for selection, the use button, the stamp
     * text and the stamp's visibility.
     */
    private int status;

    public MineCouponListAdapter(int status) {
        super(R.layout.item_my_coupon_card_view_layout);
        this.status = status;
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        //设置订单优惠券选择效果
        View view_selected = helper.getView(R.id.ll_coupon_card_view);
        view_selected.setSelected(status == 1);

        String price = "" + StringUtils.format(item.getCouponPrice());
        helper.setText(R.id.tv_price, price);
        helper.setText(R.id.tv_title, StringUtils.toText(item.getCouponName()));
        helper.setText(R.id.tv_coupon_name, StringUtils.toText(item.getProductName()));
        View view_use = helper.getView(R.id.tv_use);
        view_use.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        //显示有效期
        String starTime = StringUtils.format(item.getStartTime()).replace("-", ".");
        String endTime = StringUtils.format(item.getExpireTime()).replace("-", ".");
        if (starTime.length() >= 10) {
            starTime = starTime.substring(0, 10);
        }
        if (endTime.length() >= 10) {
            endTime = endTime.substring(0, 10);
        }
        helper.setText(R.id.tv_date, starTime + "-" + endTime);
        //设置margin大小
        View tv_date = helper.getView(R.id.tv_date);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_date.getLayoutParams();
        // This reads the visibility just set on tv_use, so the date gets no right margin when the
        // use button shows and 35dp otherwise.
        int mRight = helper.getView(R.id.tv_use).getVisibility() == View.VISIBLE ? 0 : StringUtils.dp2px(mContext, 35);
        params.rightMargin = mRight;
        tv_date.setLayoutParams(params);

        CouponIndicatorView coupon_indicatorview = helper.getView(R.id.coupon_indicatorview);
        coupon_indicatorview.setDrawText(status == 2 ? "已使用" : "已过期");
        //图标显示与箭头是否显示
        View iv_arrow = helper.getView(R.id.iv_arrow_coupon);
        // The arrow's selected state mirrors isMoreShow, and the arrow is hidden entirely when the
        // description is empty.
        iv_arrow.setSelected(item.isMoreShow());
        helper.getView(R.id.iv_arrow_coupon).setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
        //使用详情是全部显示还是部分显示
        helper.setText(R.id.tv_description, StringUtils.toText(item.getDescription()));
        // The description body is shown only while isMoreShow is true; the toggle listener below
        // flips that flag.
        helper.getView(R.id.tv_description).setVisibility(item.isMoreShow() ? View.VISIBLE : View.GONE);
        //设置子控件点击事件
        helper.addOnClickListener(R.id.tv_use);
        //如果是已用或者过期状态就显示印章效果
        coupon_indicatorview.setVisibility(status == 1 ? View.GONE : View.VISIBLE);

        //显示展开与收缩
        helper.getView(R.id.btn_use_rule).setOnClickListener(new MineCouponToggleListener(this, item, helper));
    }
}
