package com.pelralia.educationproject.base;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

/**
 * Rows of the order list: order code and status, the ordered product (the first one that is not
 * a gift), order time, amount paid, and the action button, whose text follows the order's
 * StatusId the way MyOrderFragment acts on it:
 * "1" (unpaid) pay now, with the payment notice beside it; "2" (paid) invoice when the order can
 * still be invoiced, else the contract when it has one; "0" no action; any other status delete.
 * Taps on btn_status and btn_tips go to the item-child click listener.
 */
public class MyOrderAdapter extends BaseRefreshAdapter<MyOrderBean> {

    public MyOrderAdapter(int productType, int statusPosition) {
        super(R.layout.widget_item_my_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean item) {
        helper.setText(R.id.tv_order_code, "订单号：" + StringUtils.nullToEmpty(item.getOrderCode()));
        helper.setText(R.id.tv_order_status, StringUtils.nullToEmpty(item.getStatusIdStr()));

        MyOrderBean.OrderDetailsBean detail = firstProduct(item.getOrderDetails());
        if (detail != null) {
            helper.setText(R.id.tv_title, StringUtils.nullToEmpty(detail.getProductName()));
            String teacher = StringUtils.nullToEmpty(detail.getTeacherName());
            String title = StringUtils.nullToEmpty(detail.getTitle());
            helper.setText(R.id.tv_name, title.length() == 0 ? teacher : teacher + "  " + title);
            helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.rmb_symbol) + StringUtils.formatPrice(detail.getProductPrice()));
            Glide.with(mContext).load(StringUtils.nullToEmpty(detail.getProductImgUrl()))
                    .into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_price, "");
            Glide.with(mContext).load("")
                    .into((ImageView) helper.getView(R.id.iv_icon));
        }
        helper.setText(R.id.tv_time, StringUtils.formatTime(item.getOrderTime()));
        helper.setText(R.id.tv_money, "实付：" + mContext.getResources().getString(R.string.rmb_symbol) + StringUtils.formatPrice(item.getPaid()));

        String status = StringUtils.nullToEmpty(item.getStatusId());
        String action = null;
        switch (status) {
            case "0":
                break;
            case "1":
                action = mContext.getResources().getString(R.string.pay_quickly);
                break;
            case "2":
                if (item.getPaid() > 0 && StringUtils.nullToEmpty(item.getContractStatusId()).length() > 0 && item.isInvoice()) {
                    action = "申请发票";
                } else if (item.getContractUrl() != null && item.getContractUrl().length() > 0) {
                    action = "查看合同";
                }
                break;
            default:
                action = "删除订单";
                break;
        }
        TextView statusButton = helper.getView(R.id.btn_status);
        statusButton.setVisibility(action == null ? View.GONE : View.VISIBLE);
        statusButton.setText(action == null ? "" : action);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(15));
        background.setStroke(dp(1), mContext.getResources().getColor(R.color.themeColor));
        statusButton.setBackground(background);
        helper.getView(R.id.btn_tips).setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);

        helper.addOnClickListener(R.id.btn_status);
        helper.addOnClickListener(R.id.btn_tips);
    }

    /**
     * The first detail that is not a gift; the first detail when all are gifts; null without any.
     */
    private static MyOrderBean.OrderDetailsBean firstProduct(List<MyOrderBean.OrderDetailsBean> details) {
        if (details == null || details.isEmpty()) {
            return null;
        }
        for (MyOrderBean.OrderDetailsBean detail : details) {
            if (detail.getIsGive() == 0) {
                return detail;
            }
        }
        return details.get(0);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
