/*
 * Binds one row layout to either recharge records (PayMentRecordBean) or orders (MyOrderBean),
 * chosen per item with instanceof; items of any other type are left unbound. Both kinds show the
 * divider only on the first row, a time cut to at most 19 characters, and an amount prefixed with
 * the currency symbol from string resources.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.bean.PayMentRecordBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

/**
 * 充值记录和支付记录适配器
 */
public class PaymentRecordAdapter<T> extends BaseRefreshAdapter<T> {
    public PaymentRecordAdapter() {
        super(R.layout.item_payment_record_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof PayMentRecordBean) {
            PayMentRecordBean bean = (PayMentRecordBean) item;
            // The divider view is visible only when this holder sits at adapter position 0.
            helper.setVisible(R.id.view_line, helper.getAdapterPosition() == 0);
            helper.setText(R.id.tv_title, String.format("充值 - %s支付", bean.getPaymentTypeName()));
            String createTime = StringUtils.formatTime(bean.getCreateTime());
            // The formatted time is cut to its first 19 characters, and shorter text is shown
            // whole.
            helper.setText(R.id.tv_date, createTime.length() > 19 ? createTime.substring(0, 19) : createTime);
            helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.rmb_symbol) + StringUtils.toSafeString(bean.getAmount()));
        } else if (item instanceof MyOrderBean) {

            MyOrderBean bean = (MyOrderBean) item;
            helper.setVisible(R.id.view_line, helper.getAdapterPosition() == 0);
            // The title is the first product's name, and empty for an order without details.
            if (bean.getOrderDetails() != null && bean.getOrderDetails().size() > 0) {
                helper.setText(R.id.tv_title, StringUtils.toSafeString(bean.getOrderDetails().get(0).getProductName()));
            } else {
                helper.setText(R.id.tv_title, "");
            }
            String orderTime = StringUtils.formatTime(bean.getOrderTime());
            // The order time gets the same 19-character limit as recharge times.
            helper.setText(R.id.tv_date, orderTime.length() > 19 ? orderTime.substring(0, 19) : orderTime);
            helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.rmb_symbol) + StringUtils.toSafeString(bean.getPaid()));
        }
    }
}
