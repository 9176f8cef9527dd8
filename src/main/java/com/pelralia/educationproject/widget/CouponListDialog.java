/*
 * Bottom-anchored dialog that lists product coupons in a RecyclerView and reports taps on each
 * row's use button. setCoupons loads the list and puts a title header above it. CouponAdapter
 * binds each ProductCouponsBean and picks the claimed or unclaimed button style from isGeted. It
 * also wires the description toggle to CouponDescriptionClickListener. Once a coupon is claimed,
 * the caller passes its index to markReceived, which sets isGeted to 1 and redraws the rows.
 * Callers register a CouponActionListener with setListener to receive onCouponUse.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

public class CouponListDialog extends Dialog {


    private RecyclerView recyclerView;
    private Context context;
    CouponAdapter adapter;

    /**
     * Null until setListener is called; taps on the use button are ignored until then.
     */
    CouponActionListener listener;


    public CouponListDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);
        initViews(context);
    }


    private void initViews(@NonNull Context context) {
        this.context = context;
        // The layout must be set before the findViewById calls below can find any views.
        setContentView(R.layout.dialog_coupon_list_layout);
        Window window = getWindow();
        if (window != null) {
            // The window is full width and sits at the bottom of the screen.
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            //可以自己设置想要的宽高
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 不设置lp.height，允许内容自适应
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        View view = findViewById(R.id.ll_coupon_view_content);
        BackgroundStyles.apply(this.context, view, com.telvatia.videosdk.R.color.white, 10f, 0f, 10f, 0f);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new CouponAdapter();
        recyclerView.setAdapter(adapter);
        // Only tv_use is registered for child clicks in convert, so other ids do not arrive here.
        // The tapped bean is taken from the adapter's data at the given position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_use) {
                    ProductDetailBean.ProductCouponsBean couponsBean = (ProductDetailBean.ProductCouponsBean) adapter.getData().get(position);
                    if (listener != null) {
                        listener.onCouponUse(couponsBean, position);
                    }
                }
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null list is ignored and keeps the current rows. An empty list clears the rows but keeps
     * any header added earlier. A non-empty list removes the old headers before adding a new
     * title, so repeated calls do not stack headers.
     */
    public void setCoupons(List<ProductDetailBean.ProductCouponsBean> datas) {
        if (datas == null) {
            return;
        }
        if (datas.size() > 0) {
            adapter.removeAllHeaderView();
            TextView tvTitle = new TextView(context);
            // The 40dp height and 13dp left margin are converted to pixels for the screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StringUtils.dp2px(context, 40));
            params.leftMargin = StringUtils.dp2px(context, 13);
            tvTitle.setLayoutParams(params);
            tvTitle.setText("可领取的优惠券");
            adapter.addHeaderView(tvTitle);
        }
        adapter.setNewData(datas);
    }

    /**
     * Binds one coupon row. Rows are redrawn after markReceived and when views are recycled, so
     * every view whose look depends on coupon state is set on each call.
     */
    static class CouponAdapter extends BaseQuickAdapter<ProductDetailBean.ProductCouponsBean, BaseViewHolder> {


        private CouponAdapter() {
            super(R.layout.item_coupon_list_dialog_layout);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ProductDetailBean.ProductCouponsBean item) {
            helper.getView(R.id.ll_coupon_card_view).setSelected(true);

            helper.setText(R.id.tv_price, "" + StringUtils.format(item.getCouponPrice()));
            helper.setText(R.id.tv_title, StringUtils.toText(item.getCouponName()));
            helper.setText(R.id.tv_coupon_name, StringUtils.toText(item.getCouponName()));
            helper.getView(R.id.tv_use).setVisibility(View.VISIBLE);

            // '-' is replaced by '.' and each value is cut to its first 10 characters. For
            // example, a value shaped yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd, and strings shorter
            // than 10 characters are kept whole.
            String start = StringUtils.format(item.getStartTime()).replace("-", ".");
            String end = StringUtils.format(item.getExpireTime()).replace("-", ".");

            String startNew = start.length() >= 10 ? start.substring(0, 10) : start;
            String endNew = end.length() >= 10 ? end.substring(0, 10) : end;

            helper.setText(R.id.tv_date, startNew + "-" + endNew);

            View coupon = helper.getView(R.id.tv_date);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coupon.getLayoutParams();
            //设置右边距
            layoutParams.rightMargin = helper.getView(R.id.tv_use).getVisibility() == View.VISIBLE ? 0 : StringUtils.dp2px(mContext, 35);
            coupon.setLayoutParams(layoutParams);
            //设置indicatorView
            CouponIndicatorView couponIndicatorView = ((CouponIndicatorView) helper.getView(R.id.coupon_indicatorview));
            couponIndicatorView.setDrawText("已领取");
            // isGeted equal to 1 means the coupon is claimed: the badge shows, and the button
            // becomes the bordered filled style with white text reading 去使用. Any other value hides
            // the badge and gives a white button with black text reading 领取.
            couponIndicatorView.setVisibility(item.getIsGeted() == 1 ? View.VISIBLE : View.GONE);

            TextView textView = helper.getView(R.id.tv_use);
            if (item.getIsGeted() == 1) {//领取以后变成样式
                BackgroundStyles.apply(mContext, textView, 14f, R.color.my_coupon_use_background_color, R.color.my_coupon_other_background_color, 1);
                textView.setTextColor(mContext.getResources().getColor(com.telvatia.videosdk.R.color.white));
                textView.setText("去使用");
            } else {
                BackgroundStyles.apply(mContext, (View) textView, 14f, com.telvatia.videosdk.R.color.white);
                textView.setTextColor(mContext.getResources().getColor(com.telvatia.videosdk.R.color.black));
                textView.setText("领取");
            }
            // The expanded state is read from the bean so that a recycled view shows this coupon's
            // state. The arrow is hidden when there is no description.
            helper.getView(R.id.iv_arrow_coupon).setSelected(item.isMoreShow());
            helper.getView(R.id.iv_arrow_coupon).setVisibility(!TextUtils.isEmpty(item.getDescription()) ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_description, StringUtils.toText(item.getDescription()));
            helper.getView(R.id.tv_description).setVisibility(item.isMoreShow() ? View.VISIBLE : View.GONE);
            // Registers tv_use for the child-click callback set up in initViews.
            helper.addOnClickListener(R.id.tv_use);
            // A new listener is made on every bind so it refers to the current item and holder,
            // not those of a recycled row.
            helper.getView(R.id.btn_use_rule).setOnClickListener(new CouponDescriptionClickListener(this, item, helper));
        }
    }

    /**
     * position is an index into getData() and must be in range, or get throws
     * IndexOutOfBoundsException. notifyDataSetChanged redraws every row, so the button style and
     * badge switch to the claimed look.
     */
    public void markReceived(int position) {
        ProductDetailBean.ProductCouponsBean couponsBean = adapter.getData().get(position);
        couponsBean.setIsGeted(1);
        adapter.notifyDataSetChanged();
    }


    /**
     * Called with the tapped coupon and its index in the adapter's data, which is the index
     * markReceived expects.
     */
    public interface CouponActionListener {
        void onCouponUse(ProductDetailBean.ProductCouponsBean item, int position);
    }

    public void setListener(CouponActionListener listener) {
        this.listener = listener;
    }
}
