/*
 * Lists coin amounts, each held as a numeric string. Each row shows the currency symbol plus the
 * raw string, and below it the formatted number followed by the coins label in parentheses.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import common.log.util.LogUtils;

import java.util.List;

/**
 * 易币集适配器
 */

public class MyCoinsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyCoinsAdapter() {
        super(R.layout.item_my_coins_view_layout);
    }

    public MyCoinsAdapter(List<String> data) {
        super(R.layout.item_my_coins_view_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        String rmb = mContext.getResources().getString(R.string.rmb_symbol);
        String coin = rmb + item;
        helper.setText(R.id.tv_coins, coin);
        String coinDes = "(" + formatCoinValue(item) + mContext.getResources().getString(R.string.coins) + ")";
        helper.setText(R.id.tv_coins_des, coinDes);
    }


    /**
     * Parses the string as a double and formats it with StringUtils.formatNumber. Any failure,
     * such as non-numeric or null input, is logged at debug level and yields an empty string, so
     * the row reads "(" + coins label + ")".
     */
    private String formatCoinValue(String value) {
        String priceValue = "";
        try {
            priceValue = StringUtils.formatNumber(Double.parseDouble(value));
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
        return priceValue;
    }
}
