/*
 * Shows one paged list of the student's orders, filtered by a product type and a status tab that
 * onCreate reads from the arguments. handleItemClick acts on a row according to its order status:
 * reopen payment, show the invoice or contract, or confirm deletion. The same SystemInfoPresenter
 * loads the list and fetches system text by key. Key 4 opens that text as HTML in a web view, and
 * showInfoResult drops a row when a request succeeds. clearInvoiceFlag marks a shown order as no
 * longer invoiceable.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.base.MyOrderAdapter;
import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.contract2.SystemInfoContract;
import com.pelralia.educationproject.presenter.SystemInfoPresenter;
import com.pelralia.educationproject.mvp.base.BaseRefreshListFragment;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.mvp.mine.activity.InvoiceActvity;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommonDialog;
import com.pelralia.educationproject.widget.EmptyView;
import com.xinminshi.education.R;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderFragment extends BaseRefreshListFragment<MyOrderBean, MyOrderAdapter, SystemInfoPresenter> implements
        SystemInfoContract.View2 {
    /**
     * Kept in a field so a tap while the dialog is open neither builds nor shows a second one.
     */
    private CommonDialog deleteDialog;
    private int productType;
    private int statusPosition;

    final void requestSystemInfo(int value) {
        Map<String, Object> map = new HashMap<>();
        map.put("Key", value);
        map.put("IsHtml", "1");
        // The key also goes as the position argument; setSystemInfoByKey acts only on key 4.
        mPresenter.onInfoLoaded(true, new Gson().toJson(map), value);
    }

    @Override
    public void doHttpForRefresh(boolean onLoading, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", BaseRefreshFragment.PAGE_SIZE);
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        map.put("sort", "OrderTime");
        map.put("order", "desc");
        map.put("ProductType", productType);
        // ProductType is always sent; tab 1 sends StatusId 1, tab 2 StatusId 2, tab 3 StatusId 0,
        // and tab 0, the default, sends no status.
        if (statusPosition == 1) {
            map.put("StatusId", "1");
        } else if (statusPosition == 2) {
            map.put("StatusId", "2");
        } else if (statusPosition == 3) {
            map.put("StatusId", "0");
        }
        String json = new Gson().toJson(map);
        LogUtils.d("json=====" + json);
        mPresenter.requestData(onLoading, showDialog, json, MyOrderBean.class, BasePresenter.JsonType.ROWS);
    }

    @Override
    public void initView() {
        super.initView();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tab_home_divider_shape);
        // If getDrawable returns null, the decoration keeps its default divider.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);
        getAdapter().setOnItemChildClickListener(new MyOrderItemChildClickListener(this));
    }

    @Override
    public void lazyInit() {
        if (!isInitData) {
            // The first load passes false for onLoading and true for showDialog, and runs only
            // while isInitData is false.
            doHttpForRefresh(false, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both fields are read before super.onCreate, and createAdapter hands them to
        // MyOrderAdapter; without arguments the status tab is 0 and the product type 1.
        statusPosition = getArguments() != null ? getArguments().getInt("position", 0) : 0;
        productType = getArguments() != null ? getArguments().getInt("ProductType", 1) : 1;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setDataList(boolean result, List items) {
        super.setDataList(result, items);
        // Only an empty first page gets the empty view.
        if ((items == null || items.size() == 0) && PAGE_NO == 1) {
            getAdapter().setEmptyView(new EmptyView(mContext).setEmptyContent(R.mipmap.empty_my_order2, "暂无订单~"));
        }
    }

    @Override
    public void setSystemInfoByKey(int key, String content) {
        // Only key 4 is handled: the content is opened in the web view as an HTML string under the
        // pay tips title.
        if (key == 4) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("title", getResourcesString(R.string.pay_tips));
            intent.putExtra("HtmlStr", content);
            intent.putExtra("isHtmlStr", true);
            startActivity(intent);
        }
    }

    @Override
    public void showInfoResult(boolean result, int position) {
        // Removes the row at position only when the request succeeded.
        if (result) {
            getAdapter().remove(position);
        }
    }

    void handleItemClick(int position) {
        // position must be a valid index into the adapter's data.
        MyOrderBean myOrderBean = getAdapter().getData().get(position);
        // A switch on a String throws NullPointerException for a null status. Status 0 does
        // nothing, 1 reopens the purchase screen for the order code, 2 shows the invoice or
        // contract, and any other value asks to delete.
        switch (myOrderBean.getStatusId()) {
            case "0":
                break;
            case "1":
                StringUtils.parseDate(StringUtils.toDateString(myOrderBean.getOrderTime()), "yyyy-MM-dd HH:mm:ss");
                System.currentTimeMillis();
                // The purchase screen gets the order code and the MyOrderListActivity class name.
                ProductBuyActivity.come(mContext, myOrderBean.getOrderCode(), MyOrderListActivity.class.getName());
                break;
            case "2":
                String status = StringUtils.objToString(myOrderBean.getContractStatusId());
                // The invoice screen opens only when something was paid, a contract status exists
                // and the order is still invoiceable; otherwise a non-empty contract URL is
                // opened.
                if (myOrderBean.getPaid() > 0 && status.length() > 0 && myOrderBean.isInvoice()) {
                    InvoiceActvity.launch(getActivity(), myOrderBean);
                } else {
                    if (myOrderBean.getContractUrl() != null && myOrderBean.getContractUrl().length() > 0) {
                        StringUtils.openUrl(mContext, myOrderBean.getContractUrl());
                    }
                }
                break;
            default:
                // A new dialog is built unless one is already showing, so its confirm listener
                // holds the current row and position; an open dialog is left as it is.
                if (deleteDialog == null || !deleteDialog.isShowing()) {
                    deleteDialog = new CommonDialog(mContext).setMessage("您是否要删除这个订单?").setPositiveButton("确定", new OrderPayClickListener(this,
                            myOrderBean, position));
                }
                if (!deleteDialog.isShowing()) {
                    deleteDialog.show();
                }
                break;
        }

    }

    @Override
    protected SystemInfoPresenter createPresenter() {
        return new SystemInfoPresenter(this);
    }

    @Override
    public MyOrderAdapter createAdapter() {
        // Uses the product type and status read in onCreate.
        return new MyOrderAdapter(productType, statusPosition);
    }

    public static MyOrderFragment newInstance(int prodType, int statusPosition) {
        MyOrderFragment orderFragment = new MyOrderFragment();
        Bundle args = new Bundle();

        args.putInt("ProductType", prodType);
        args.putInt("position", statusPosition);
        orderFragment.setArguments(args);

        return orderFragment;
    }

    /**
     * 将订单标记为不可开票
     */
    public void clearInvoiceFlag(String orderCode) {
        MyOrderBean upDataMyOrderBean = new MyOrderBean();
        upDataMyOrderBean.setOrderCode(orderCode);
        // With no adapter yet, there is nothing to update.
        if (getAdapter() == null) {
            return;
        }
        List list = getAdapter().getData();
        if (list != null && list.size() > 0) {
            // indexOf compares with MyOrderBean.equals, so the probe, which carries only the order
            // code, finds a row only if equals matches on that code.
            int idx = list.indexOf(upDataMyOrderBean);
            if (idx >= 0) {
                upDataMyOrderBean = (MyOrderBean) list.get(idx);
                upDataMyOrderBean.setInvoice(false);
                // The row already in the list gets the flag cleared and is written back through
                // setData at the same index.
                getAdapter().setData(idx, upDataMyOrderBean);
            }
        }
    }
}
