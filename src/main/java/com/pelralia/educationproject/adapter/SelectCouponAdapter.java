/*
 * Lists coupons the user can choose from and keeps at most one of them marked as chosen by storing
 * its adapter position. convert fills the price, the names, a shortened validity range and an
 * expandable description, then hands clicks to two listener classes that receive this adapter. The
 * select click is given the row position, and getSelectedCoupon turns the stored position back
 * into a coupon.
 */
package com.pelralia.educationproject.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class SelectCouponAdapter extends BaseRefreshAdapter<CouponBean> {
    private int displayMode=1;
    /**
     * -1 means no coupon is chosen; getSelectedCoupon returns null in that state.
     */
    private int selectedPosition=-1;
    /**
     * Repaints both the previously chosen row and the new one, so only the new row shows the
     * selected icon.
     */
    final void selectItem(int position){
        int oldPos = selectedPosition;
        selectedPosition=position;
        notifyItemChanged(oldPos);
        notifyItemChanged(selectedPosition);
    }


    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public SelectCouponAdapter() {
        super(R.layout.item_select_coupon_layout);

    }


    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        int pos = helper.getAdapterPosition();
        // The top divider is shown only above the first row.
        helper.setVisible(R.id.line_top,pos==0);
        helper.setText(R.id.tv_price, StringUtils.safeText(item.getCouponPrice()));

        helper.setText(R.id.tv_title, StringUtils.safeString(item.getCouponName()));
        helper.setText(R.id.tv_coupon_name, StringUtils.safeString(item.getProductName()));
        String createTime = StringUtils.safeText(item.getCreateTime());
        String expireTime = StringUtils.safeText(item.getExpireTime());
        // Each timestamp longer than 10 characters is cut to its first 10, so a 19-character value
        // keeps only its leading 10 on each side of the tilde; shorter values are shown whole.
        helper.setText(R.id.tv_date, String.format("%s~%s", createTime.length()>10?createTime.substring(0,10):createTime,expireTime.length()>10? expireTime.substring(0,10):expireTime));

        // moreShow drives both the arrow state and whether the description is visible, and the
        // arrow is hidden entirely when there is no description.
        helper.getView(R.id.iv_arrow_coupon).setSelected(item.isMoreShow());
        helper.getView(R.id.iv_arrow_coupon).setVisibility(!TextUtils.isEmpty(item.getDescription())?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_description,StringUtils.safeString(item.getDescription()));
        helper.getView(R.id.tv_description).setVisibility(item.isMoreShow()?View.VISIBLE:View.GONE);

        helper.getView(R.id.iv_icon_select).setSelected(selectedPosition==pos);

        helper.getView(R.id.btn_use_rule).setOnClickListener(new SelectCouponToggleListener(this,item,helper));
        helper.getView(R.id.btn_coupon_select).setOnClickListener(new SelectCouponSelectListener(this,pos));

    }


    public CouponBean getSelectedCoupon() {
        // Also returns null when the stored position is past the end of the current data, for
        // example after the list was replaced with fewer items.
        if(selectedPosition==-1||selectedPosition>=getData().size()){
            return null;
        }
        return getData().get(selectedPosition);
    }
}
