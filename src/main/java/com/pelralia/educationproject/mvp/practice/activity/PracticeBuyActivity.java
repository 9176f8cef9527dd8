/*
 * Checkout screen for one or more practice products. It adds up the product prices, subtracts the
 * chosen coupon, and pays the rest by WeChat, Alipay or wallet coins through ExamPayPresenter. A
 * new purchase loads the wallet balance and coupons, then creates and pays an order in one
 * request. An existing order (source is the order list, or orderId is non-null) loads settlement
 * data and pays that order instead. Presenter callbacks return coupons, balance and the final
 * result, and getPaidAmount is the one place the payable amount and the zero-amount flag are
 * worked out.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.pelralia.educationproject.adapter.PracticeBuyAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.pelralia.educationproject.paper.view.OrderPayContract;
import com.pelralia.educationproject.paper.presenter.ExamPayPresenter;
import com.pelralia.educationproject.mvp.course.activity.SelectCouponActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyCoinsActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.utils.BigDecimalUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xinminshi.education.R;
import com.xinminshi.education.wxapi.WXPayEntryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import com.google.gson.Gson;
import common.log.util.LogUtils;

/**
 * 功能：购买练习商品
 */
public class PracticeBuyActivity extends BaseMvpActivity<ExamPayPresenter> implements OrderPayContract.View2 {
    private PracticeBuyAdapter productAdapter;
    /**
     * Products being bought; filled in restoreArguments and read by the adapter, the coupon query,
     * the order body, saved state and the finish event.
     */
    private List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> productList = new ArrayList<>();
    //商品总额
    private double productTotal;
    private TextView couponText;
    private TextView couponPriceText;
    private TextView productPriceText;
    private TextView coinsText;
    private View rechargeView;
    private View coinsButton, aliButton, wechatButton;
    View payButton;
    private View couponButton;

    /**
     * Coupon currently applied, subtracted in getPaidAmount; null means no discount. It is set
     * from the first item of the coupon list or from the selection page's result.
     */
    private CouponBean selectedCoupon;
    /**
     * JSON of the last coupon query, passed to SelectCouponActivity.
     */
    private String couponJson;
    private BroadcastReceiver payResultReceiver = new PayResultReceiver(this);
    //钱包余额
    private double coinsBalance;

    //订单号
    private String orderId;
    //跳转来源
    private String fromSource;

    /**
     * Puts the product list in the extras as Serializable, so the list the caller passes must
     * implement Serializable or the cast throws.
     */
    public static void come(Context context, String from, List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> list) {
        Intent intent = new Intent(context, PracticeBuyActivity.class);
        intent.putExtra("from", from);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so productList, fromSource and productTotal are filled
        // before anything the base class does during creation.
        restoreArguments(getIntent(), savedInstanceState);
        super.onCreate(savedInstanceState);
        // Matched by unregisterReceiver in onDestroy.
        registerPayReceiver();
    }

    /**
     * 读取初始化参数
     */
    private void restoreArguments(Intent intent, Bundle savedInstanceState) {
        List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> list;
        // The launching intent wins; the saved bundle is read only when there is no intent.
        if (intent != null) {
            list = (List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean>) intent.getSerializableExtra("list");
            fromSource = intent.getStringExtra("from");
        } else {
            list = (List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean>) savedInstanceState.getSerializable("list");
            fromSource = savedInstanceState.getString("from");
        }
        // A null list leaves productList as it is, and the total is then computed from whatever it
        // holds.
        if (list != null) {
            productList.clear();
            productList.addAll(list);
        }
        // The total is computed only here; the coupon discount is applied on top of it later, in
        // getPaidAmount.
        productTotal = calculateTotalPrice();
    }

    //计算总金额
    private double calculateTotalPrice() {
        double price = 0.f;
        for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean item : productList) {
            price = BigDecimalUtils.add2(price, item.getPrice());
        }
        return price;
    }

    private void registerPayReceiver() {
        // Listens for this app's broadcasts whose action is the WXPayEntryActivity class name; it
        // is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter(WXPayEntryActivity.class.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set once the recharge page has been opened. From then on, each resume fetches the
        // balance again, so the recharge link and coin payment follow the new balance.
        if (returningFromCoins) {
            mPresenter.requestWalletInfo(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerPayReceiver in onCreate.
        unregisterReceiver(payResultReceiver);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys that restoreArguments reads back.
        outState.putSerializable("list", (Serializable) productList);
        outState.putString("from", fromSource);
    }

    @Override
    protected void initView() {
        initTitle(R.string.activity_title__product_buy);
        super.initView();

        couponButton = findViewByIdAndClickListener(R.id.btn_coupon);
        // On the existing-order path the coupon button is disabled and no coupon list is
        // requested.
        if (isFromOrderList()) {
            couponButton.setEnabled(false);
        }
        couponText = findViewById(R.id.tv_coupon);
        couponPriceText = findViewById(R.id.tv_coupon_price);
        productPriceText = findViewById(R.id.tv_product_price);
        coinsText = findViewById(R.id.tv_coins);
        rechargeView = findViewByIdAndClickListener(R.id.tv_recharge);
        coinsButton = findViewByIdAndClickListener(R.id.btn_coins);
        aliButton = findViewByIdAndClickListener(R.id.btn_ali);
        wechatButton = findViewByIdAndClickListener(R.id.btn_wechat);
        payButton = findViewByIdAndClickListener(R.id.btn_pay);
        //用户协议
        findViewByIdAndClickListener(R.id.btn_please_read);
        //商品列表
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        productAdapter = new PracticeBuyAdapter(productList);
        recyclerView.setAdapter(productAdapter);

        loadPageData();
    }

    private void loadPageData() {
        // Existing order: request settlement data for orderId. New purchase: fetch the wallet
        // balance and the coupon list, whose callbacks both end in refreshPriceViews.
        if (isFromOrderList()) {
            Map<String, Object> parameterMap = new HashMap<>();
            parameterMap.put("XueYuanId", UserUtils.getStudentId());
            parameterMap.put("OrderId", orderId);
            String json = new Gson().toJson(parameterMap);
            mPresenter.requestOrderSettlement(true, json);
        } else {
            mPresenter.requestWalletInfo(true);
            loadCoupons();
        }
    }

    private boolean fullyPaidByCoins;
    private boolean returningFromCoins;

    String outTradeNo;
    String orderJson;
    int payType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the coupon page's request code 10101 together with result code 10001 carries a
        // coupon. The recharge page's request 10010 is not handled here; onResume refreshes the
        // balance instead.
        if (requestCode == 10101 && resultCode == 10001 && data != null) {
            selectedCoupon = (CouponBean) data.getSerializableExtra("data");
            refreshPriceViews();
        }
    }

    //选择优惠券
    private void openCouponPage() {
        Intent intent = new Intent(mContext, SelectCouponActivity.class);
        intent.putExtra("from", PracticeBuyActivity.class.getSimpleName());
        intent.putExtra("couponJson", couponJson);
        startActivityForResult(intent, 10101);
    }

    //获取可用优惠券列表
    private void loadCoupons() {
        // Asks for only the first page of 10 coupons, sorted by creation time ascending. The query
        // is for this student, has status and availability set to "1", and covers the ids of all
        // products. ProductId is left empty while the ids go in ProductList.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("page", 1);
        parameterMap.put("rows", 10);
        parameterMap.put("StudentId", UserUtils.getStudentId());
        parameterMap.put("StatusId", "1");
        parameterMap.put("IsAvailable", "1");
        //商品id列表
        List<String> products = new ArrayList<>();
        for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean product : productList) {
            products.add(product.getProductId());
        }
        parameterMap.put("ProductId", "");
        parameterMap.put("ProductList", products);
        parameterMap.put("sort", "CreateTime");
        parameterMap.put("order", "asc");

        String json = new Gson().toJson(parameterMap);
        LogUtils.d("json=====" + json);
        // Kept so the selection page gets the same query.
        couponJson = json;
        mPresenter.requestCouponList(true, json);
    }

    @Override
    public PayTask getPayTask() {
        // A new PayTask bound to this activity on each call.
        return new PayTask(this);
    }

    @Override
    public IWXAPI getIWXAPI() {
        // Created with a null app id on each call.
        return WXAPIFactory.createWXAPI(this, null);
    }

    /**
     * One map per product holding only its ProductId, the shape the order's ProductsList uses.
     */
    private List<Map<String, Object>> buildProductMaps() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean product : productList) {
            Map<String, Object> productMap = new HashMap<>();
            productMap.put("ProductId", product.getProductId());
            list.add(productMap);
        }
        return list;
    }

    // 创建订单并支付
    private void createOrderAndPay() {
        // One pay button must be selected. selectPayType keeps at most one, and clears it again
        // when the chosen app is not installed.
        if (!aliButton.isSelected() && !coinsButton.isSelected() && !wechatButton.isSelected()) {
            showToast(R.string.please_select_pay_type);
            return;
        }
        int payType;
        // WeChat maps to 1, Alipay to 2 and coins to 6. WeChat is checked first, which only
        // matters if several were selected.
        if (wechatButton.isSelected()) {
            payType = 1;
        } else if (aliButton.isSelected()) {
            payType = 2;
        } else {
            payType = 6;
        }

        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("StudentId", UserUtils.getStudentId());
        parameterMap.put("ProductsList", buildProductMaps());
        // getPaidAmount also refreshes fullyPaidByCoins, which this method reads further down.
        parameterMap.put("SumPrice", getPaidAmount());
        parameterMap.put("PayType", payType);
        parameterMap.put("OrderType", 3);
        parameterMap.put("OrderId", "");
        parameterMap.put("createDateTime", "");
        parameterMap.put("Phone", UserUtils.getPhone());

        if (selectedCoupon != null) {
            Map<String, Object> couponMap = new HashMap<>();
            couponMap.put("CouponCode", selectedCoupon.getCouponCode());
            // Only the coupon's first product id is sent; a null or empty id list sends an empty
            // string.
            String couponProductId = selectedCoupon.getProductId() == null || selectedCoupon.getProductId().size() == 0 ? "" : selectedCoupon.getProductId().get(0);
            couponMap.put("ProductId", couponProductId);
            List<Map<String, Object>> couponList = new ArrayList<>();
            couponList.add(couponMap);
            parameterMap.put("CouponCodeList", couponList);

            LogUtils.d("getCouponCode======" + selectedCoupon.getCouponCode());
        }
        LogUtils.d("OrderJson========" + new Gson().toJson(parameterMap).trim());

        String payJson = "";
        // Coin payment builds no payment body, so payJson stays empty.
        if (!coinsButton.isSelected()) {
            //总价格、微信/支付宝
            Map<String, Object> payMap = new HashMap<>();
            payMap.put("XueYuanId", UserUtils.getStudentId());
            // Amount scaled by 100, rounded and sent as a string, e.g. 29.9 becomes "2990".
            payMap.put("Fee", (int) Math.round(getPaidAmount() * 100) + "");
            payMap.put("PaymentType", payType);
            if (payType == 2) {
                payMap.put("TradeDesc", "支付宝支付");
            } else {
                payMap.put("TradeDesc", "微信支付");
            }
            payMap.put("Ios", 0);
            payMap.put("From", "android");
            payJson = new Gson().toJson(payMap);
        }
        // Body and type are also kept in fields; the local payType shadows the field until this
        // assignment.
        orderJson = new Gson().toJson(parameterMap);
        this.payType = payType;
        LogUtils.d("payJson===============" + payJson);
        // When the payable amount is zero (the coupon covers the total), the presenter gets an
        // Observable built on PayOrderSubscriber instead of a payment order request.
        if (fullyPaidByCoins) {
            //应付金额为0
            Observable observableRequest = Observable.create(new PayOrderSubscriber(this));
            mPresenter.handlePayResult(observableRequest, orderJson, this.payType);
        } else {
            mPresenter.requestAlipayOrder(true, payType, orderJson, payJson);
        }
        // Disables the pay button and posts a runnable to run after 2000 ms, so a second tap
        // inside that window has no effect.
        this.payButton.setEnabled(false);
        this.payButton.postDelayed(new PracticeBuyRetryEnableRunnable(this), 2000);
    }

    /**
     * Pays the existing order orderId. Pay-type selection works as in createOrderAndPay, but the
     * order body holds only StudentId, OrderId and PayType.
     */
    private void submitPayment() {
        if (!aliButton.isSelected() && !coinsButton.isSelected() && !wechatButton.isSelected()) {
            showToast(R.string.please_select_pay_type);
            return;
        }
        int payType;
        if (wechatButton.isSelected()) {
            payType = 1;
        } else if (aliButton.isSelected()) {
            payType = 2;
        } else {
            payType = 6;
        }
        String payJson = "";
        if (!coinsButton.isSelected()) {
            //总价格、微信/支付宝
            Map<String, Object> payMap = new HashMap<>();
            payMap.put("XueYuanId", UserUtils.getStudentId());
            String paidFee = (int) Math.round(getPaidAmount() * 100) + "";
            // Test accounts send a fee of "1" instead of the computed amount.
            payMap.put("Fee", UserUtils.isTestAccount() ? "1" : paidFee);
            payMap.put("PaymentType", payType);
            if (payType == 2) {
                payMap.put("TradeDesc", "支付宝支付");
            } else {
                payMap.put("TradeDesc", "微信支付");
            }
            payMap.put("Ios", 0);
            payMap.put("From", "android");
            payJson = new Gson().toJson(payMap);
        }
        //订单支付参数
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("StudentId", UserUtils.getStudentId());
        parameterMap.put("OrderId", orderId);
        parameterMap.put("PayType", payType);
        String json = new Gson().toJson(parameterMap);
        LogUtils.d("payJson======" + payJson);
        LogUtils.d("json======" + json);
        // fullyPaidByCoins comes from the last getPaidAmount call, which runs above only when
        // coins are not selected.
        mPresenter.requestWechatOrder(true, payType, orderId, json, payJson, fullyPaidByCoins);
        //延时恢复按钮可用
        this.payButton.setEnabled(false);
        this.payButton.postDelayed(new PracticeBuyEnableRunnable(this), 2000);
    }

    @Override
    public void setOutTradeNoCallBack(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    @Override
    public void setStudentOrderInfo(ProductSettlementBean bean, double price) {
    }

    @Override
    public void setCouponsList(List<CouponBean> data) {
        // Applies the first returned coupon automatically. A null or empty list shows a no-coupon
        // message and disables the coupon button.
        if (data != null && data.size() > 0) {
            selectedCoupon = data.get(0);
            refreshPriceViews();
        } else {
            couponText.setText("无可用的优惠券");
            findViewById(R.id.btn_coupon).setEnabled(false);
        }
    }

    @Override
    public void getXueYuangWalletInfo(double coinsBalance) {
        coinsText.setText(StringUtils.formatPrice(coinsBalance));
        this.coinsBalance = coinsBalance;
        refreshPriceViews();
    }

    @Override
    public void setCreateCancelPayOrder(String orderId) {
    }

    @Override
    public void finishOrder(boolean result, String orderId, String orderDetail) {
        // On success, posts OrderFinishEvent with the bought products over RxBus and closes; a
        // false result does nothing.
        if (result) {
            showToast("购买成功!");
            RxBus.getInstance().post(new OrderFinishEvent(PracticeBuyActivity.class.getSimpleName(), productList));
            finish();
        }
    }

    /**
     * True when the source equals MyOrderListActivity's full class name or when orderId is
     * non-null; any other source with a null orderId gives false.
     */
    private boolean isFromOrderList() {
        boolean isFrom = fromSource != null && fromSource.equals(MyOrderListActivity.class.getName());
        //已有订单号
        if (!isFrom && orderId != null) {
            isFrom = true;
        }
        return isFrom;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_coupon:
                openCouponPage();
                break;
            case R.id.btn_check:
                v.setSelected(!v.isSelected());
                break;
            case R.id.btn_coins:
                // While the recharge link is visible, tapping coins opens the recharge page
                // instead of selecting coins. Coins can therefore be chosen only when the balance
                // covers the amount or the account is a test account.
                if (rechargeView.getVisibility() == View.VISIBLE) {
                    openCoinsPage();
                } else {
                    selectPayType(v);
                }
                break;
            case R.id.tv_recharge:
                openCoinsPage();
                break;
            case R.id.btn_ali:
            case R.id.btn_wechat:
                selectPayType(v);
                break;
            case R.id.btn_pay:
                if (isFromOrderList()) {
                    submitPayment();
                } else {
                    createOrderAndPay();
                }
                break;
        }
    }

    private void openCoinsPage() {
        // Makes onResume fetch the balance again after returning.
        returningFromCoins = true;
        //充值页面
        Intent intent = new Intent(mContext, MyCoinsActivity.class);
        intent.putExtra("from", PracticeBuyActivity.class.getSimpleName());
        startActivityForResult(intent, 10010);
    }

    /**
     * Shows the payable amount, not the raw total. With no coupon, the coupon texts keep their
     * previous content.
     */
    private void refreshPriceViews() {
        //商品价格
        productPriceText.setText(StringUtils.formatPrice(getPaidAmount()));
        //优惠券
        if (selectedCoupon != null) {
            couponPriceText.setText(StringUtils.formatPrice(selectedCoupon.getCouponPrice()));
            couponText.setText(StringUtils.toText((Object) selectedCoupon.getCouponName()));
        }
        updateRechargeVisibility();
    }

    private void updateRechargeVisibility() {
        // Recharge shows only when the balance is below the payable amount and the user is not a
        // test account, e.g. balance 10 against 29.9 shows it, and balance 30 hides it.
        boolean show = !(coinsBalance >= getPaidAmount() || UserUtils.isTestAccount());
        rechargeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private double getPaidAmount() {
        // Total minus coupon value, floored at 0. For example, a total of 30 with a 50 coupon
        // gives -20, which becomes 0 and sets fullyPaidByCoins to true. Price refresh and both
        // payment paths call this, so the flag matches the last amount computed.
        double result = BigDecimalUtils.subtract2(productTotal, selectedCoupon == null ? 0 : selectedCoupon.getCouponPrice());
        if (result < 0) {
            result = 0;
        }
        fullyPaidByCoins = result == 0;
        LogUtils.d("paidCoin====" + result);
        return result;
    }

    private void selectPayType(View view) {
        coinsButton.setSelected(false);
        aliButton.setSelected(false);
        wechatButton.setSelected(false);
        // Works like a radio group: all three are cleared, then only the tapped view is selected.
        view.setSelected(true);

        //判断支付方式是否安装了
        if (wechatButton.isSelected()) {
            if (!StringUtils.isAppInstalled(mContext, "com.tencent.mm")) {
                showToast("亲,您还没安装微信呢!");
                wechatButton.setSelected(false);
            }
        } else if (aliButton.isSelected()) {
            if (!StringUtils.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
                showToast("亲,您还没安装支付宝呢!");
                aliButton.setSelected(false);
            }
        }
    }

    @Override
    protected ExamPayPresenter createPresenter() {
        return new ExamPayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_buy_layout;
    }
}
