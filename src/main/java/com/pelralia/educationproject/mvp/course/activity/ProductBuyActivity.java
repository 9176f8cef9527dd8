/*
 * Runs a product checkout screen in one of two flows, chosen by the "from" extra through
 * isFromOrderPage: a new purchase built from a ProductSettlementBean, or payment of an existing
 * order identified by an order id. initView binds the views, registers a pay-result receiver,
 * reads the extras and calls loadOrderData, which sends JSON requests to the PayPresenter. The
 * View2 methods store the settlement, wallet balance and coupon, then redraw prices. The coupon,
 * settlement and walletBalance fields feed every price and recharge-visibility step, and
 * calculatePayAmount also sets freeOrder, which changes how submitOrder and payExistingOrder hand
 * payment to the presenter.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import common.log.util.LogUtils;

import io.reactivex.Observable;

import com.alipay.sdk.app.PayTask;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.pelralia.educationproject.contract.OrderPaymentContract;
import com.pelralia.educationproject.payment.PayPresenter;
import com.pelralia.educationproject.mvp.mine.activity.MyCoinsActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.product.event.CodeDataEvent;
import com.pelralia.educationproject.utils.BigDecimalUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xinminshi.education.R;
import com.xinminshi.education.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductBuyActivity extends BaseMvpActivity<PayPresenter> implements OrderPaymentContract.View2 {
    private ImageView iconImageView;
    private TextView productNameTextView, priceTextView, productPriceTextView, coinsTextView, schoolTextView, classTextView,
            expireTimeTextView, giftTextView, couponTextView, couponPriceTextView, phoneTextView;
    private View rechargeView, wechatButton, aliButton, coinsButton, checkButton;
    View payButton;

    private String fromSource;
    /**
     * Registered in initView through registerPayReceiver and unregistered in onDestroy, so each
     * activity instance holds it for its whole life.
     */
    private BroadcastReceiver payResultReceiver = new PayResultReceiver(this);
    /**
     * Null means full price; it is replaced by a coupon from SelectCouponActivity or by the first
     * entry passed to setCouponsList.
     */
    private CouponBean coupon;
    String orderId;
    /**
     * Holds the request JSON built by the latest submitOrder or payExistingOrder call.
     */
    String orderJson;
    /**
     * Written only by setOutTradeNoCallBack.
     */
    String outTradeNo;
    /**
     * Stays 0 until a wallet callback arrives, so the recharge check treats the balance as empty
     * until then.
     */
    private double walletBalance;
    /**
     * Set only by submitOrder: 1 for WeChat, 2 for Alipay, 6 for coins; payExistingOrder uses a
     * local variable instead.
     */
    int payType;
    private ProductSettlementBean settlement;
    /**
     * Once openMyCoins sets it, nothing in this class clears it, so every later onResume reloads
     * the data.
     */
    private boolean returningFromCoins;
    /**
     * Rewritten by each calculatePayAmount call and true only when the amount due is exactly 0.
     */
    private boolean freeOrder;

    @Override
    protected void initView() {
        initTitle(R.string.activity_title__product_buy);

        super.initView();

        findViewByIdAndClickListener(R.id.btn_coupon);
        productPriceTextView = findViewById(R.id.tv_product_price);
        coinsTextView = findViewById(R.id.tv_coins);
        couponTextView = findViewById(R.id.tv_coupon);
        couponPriceTextView = findViewById(R.id.tv_coupon_price);

        productNameTextView = findViewById(R.id.tv_product_name);
        priceTextView = findViewById(R.id.tv_price);
        schoolTextView = findViewById(R.id.tv_school);
        classTextView = findViewById(R.id.tv_class);
        expireTimeTextView = findViewById(R.id.tv_productexpiretime);
        giftTextView = findViewById(R.id.tv_gif);

        iconImageView = findViewById(R.id.iv_icon);
        phoneTextView = findViewById(R.id.ll_phone_content);
        rechargeView = findViewByIdAndClickListener(R.id.tv_recharge);
        coinsButton = findViewByIdAndClickListener(R.id.btn_coins);

        aliButton = findViewByIdAndClickListener(R.id.btn_ali);
        wechatButton = findViewByIdAndClickListener(R.id.btn_wechat);
        checkButton = findViewByIdAndClickListener(R.id.btn_check);
        payButton = findViewByIdAndClickListener(R.id.btn_pay);
        findViewByIdAndClickListener(R.id.btn_please_read);

        //设置电话点击
        setPhoneLink();

        registerPayReceiver();

        // "OrderId" is supplied only by the order-id come overload and "data" only by the
        // settlement overload, so one of orderId and settlement starts out null.
        fromSource = getIntent().getStringExtra("from");
        orderId = getIntent().getStringExtra("OrderId");
        settlement = (ProductSettlementBean) getIntent().getSerializableExtra("data");

        loadOrderData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon picker opened with request 10000 is handled, and only its confirm result
        // 10001; a null coupon keeps the previous one, and the coins screen's result (10010) is
        // ignored here.
        if (requestCode == 10000) {
            if (resultCode == 10001) {
                if (data != null) {
                    CouponBean couponBean = (CouponBean) data.getSerializableExtra("data");
                    if (couponBean != null) {
                        coupon = couponBean;
                        couponTextView.setText(StringUtils.toSafeString(couponBean.getCouponName()));
                        couponPriceTextView.setText(StringUtils.formatPrice(couponBean.getCouponPrice()));
                        // Recomputing the price here also refreshes freeOrder for the chosen
                        // coupon before the recharge link is re-evaluated.
                        productPriceTextView.setText(StringUtils.formatPrice(calculatePayAmount(couponBean)));
                        refreshRechargeVisibility();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_coupon:
                // An existing order already has its price fixed, so the coupon picker is blocked
                // in that flow.
                if (isFromOrderPage()) {
                    showToast(R.string.select_coupon_error_tips);
                    return;
                }
                openCouponList();
                break;
            case R.id.tv_recharge:
                openMyCoins();
                break;
            case R.id.btn_coins:
                // While the recharge link is visible the balance cannot cover the amount due, so
                // tapping coins opens the wallet screen instead of selecting coins.
                if (rechargeView.getVisibility() == View.VISIBLE) {
                    openMyCoins();
                    return;
                }
                //点击后修改状态
                updatePaySelection(v);
                break;
            case R.id.btn_ali:
                //点击后修改状态
                updatePaySelection(v);
                break;
            case R.id.btn_wechat:
                //点击后修改状态
                updatePaySelection(v);
                break;
            case R.id.btn_check:
                // The agreement tick box only toggles here; both pay paths refuse to continue
                // until it is selected.
                v.setSelected(!v.isSelected());
                break;
            case R.id.btn_pay:
                if (isFromOrderPage()) {
                    payExistingOrder();
                } else {
                    submitOrder();
                }
                break;
            case R.id.btn_please_read:
                // Key 4 is the only key that setSystemInfoByKey acts on, so the reply opens as an
                // HTML page.
                loadAgreement(4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a trip to MyCoinsActivity the balance may have changed, so the data is requested
        // again when the screen resumes.
        if (returningFromCoins) {
            mPresenter.onLoadingChanged(true);
        }
    }

    @Override
    public void setCouponsList(List<CouponBean> couponsList) {
        // An empty or null list leaves the current coupon untouched; otherwise the first coupon is
        // applied with the same steps as a coupon picked by hand.
        if (couponsList != null && couponsList.size() > 0) {
            //只拿第一个
            CouponBean couponBean = couponsList.get(0);
            coupon = couponBean;
            couponTextView.setText(StringUtils.toSafeString(couponBean.getCouponName()));
            couponPriceTextView.setText(StringUtils.formatPrice(couponBean.getCouponPrice()));
            productPriceTextView.setText(StringUtils.formatPrice(calculatePayAmount(couponBean)));
            refreshRechargeVisibility();
        }
    }

    @Override
    public void setOutTradeNoCallBack(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    @Override
    public void setStudentOrderInfo(ProductSettlementBean bean, double xueYuanWallet) {
        LogUtils.d("getXueYuangWalletInfo=======1===============" + xueYuanWallet);
        coinsTextView.setText(StringUtils.formatCoins(xueYuanWallet));
        walletBalance = xueYuanWallet;
        settlement = bean;
        refreshView();
    }

    private void refreshView() {
        // In the order-id flow settlement stays null until setStudentOrderInfo supplies it, so
        // nothing is drawn before then.
        if (this.settlement == null)
            return;

        productNameTextView.setText(StringUtils.toSafeString(settlement.getProductName()));
        priceTextView.setText(StringUtils.formatPrice(settlement.getProductPrice()));
        productPriceTextView.setText(StringUtils.formatPrice(calculatePayAmount(coupon)));
        schoolTextView.setText(StringUtils.toSafeString(settlement.getCampusName()));
        classTextView.setText(StringUtils.toSafeString(settlement.getClassName()));
        String expireTime = StringUtils.toSafeString(settlement.getProductExpireTime());
        // Only the first 10 characters of the expiry value are shown; a 19-character value keeps
        // 10, and a shorter one is shown whole.
        expireTimeTextView.setText(expireTime.length() > 10 ? expireTime.substring(0, 10) : expireTime);
        StringBuilder gifName = new StringBuilder();
        if (null != settlement.getGiftList()) {
            LogUtils.d("gif=====" + settlement.getGiftList().toString());
            for (int i = 0; i < settlement.getGiftList().size(); i++) {
                // A single gift shows its bare name, while several gifts each get a trailing
                // newline, so two gifts A and B give "A\nB\n"; a null name becomes the text "null"
                // through string concatenation.
                if (i == 0 && settlement.getGiftList().size() == 1) {
                    gifName = new StringBuilder("" + settlement.getGiftList().get(i).getName());
                } else {
                    gifName.append("" + settlement.getGiftList().get(i).getName());
                    gifName.append("\n");
                }
            }
        } else if (null != settlement.getProductList()) {
            // With no gift list, the product list's string form is shown in the gift row instead.
            gifName.append(settlement.getProductList());
        }
        LogUtils.d("=toString=========================" + gifName.toString());
        giftTextView.setText(gifName.toString());
        GlideImageLoader.loadImage(mContext, iconImageView, settlement.getProductImgUrl());
        refreshRechargeVisibility();

        //根据内容隐藏UI
        findViewById(R.id.ll_class_content).setVisibility(TextUtils.isEmpty(settlement.getClassName()) ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_gift_content).setVisibility(gifName.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSystemInfoByKey(int key, String contentString) {
        // Only key 4 is handled; its content is shown as an HTML string in WebViewActivity under
        // the pay-tips title.
        if (key == 4) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("title", getResourcesString(R.string.pay_tips));
            intent.putExtra("HtmlStr", contentString);
            intent.putExtra("isHtmlStr", true);
            startActivity(intent);
        }
    }

    @Override
    public void finishOrder(boolean isSuccess, String wechatPngUrl, String courseId) {
        LogUtils.d("wechatPngUrl=======" + wechatPngUrl);
        // A failed result does nothing here. On success it posts CodeDataEvent(4625) on RxBus,
        // opens PaySuccessActivity with the settlement's product id and name, and closes this
        // screen.
        if (isSuccess) {
            showToast("购买成功!");
            RxBus.getInstance().post(new CodeDataEvent(4625));
            PaySuccessActivity.come(mContext, fromSource, settlement.getProductId(), settlement.getProductName(), wechatPngUrl);
            finish();
        }
    }

    @Override
    public IWXAPI getIWXAPI() {
        // Creates a new WeChat API instance on each call, with a null app id.
        return WXAPIFactory.createWXAPI(ProductBuyActivity.this, null);
    }

    @Override
    public PayTask getPayTask() {
        // Returns a new Alipay PayTask bound to this activity on each call.
        return new PayTask(ProductBuyActivity.this);
    }

    @Override
    public void getXueYuangWalletInfo(double xueYuanWallet) {
        coinsTextView.setText(StringUtils.formatCoins(xueYuanWallet));
        walletBalance = xueYuanWallet;
        refreshView();
    }

    /**
     * Works like a radio group: all three buttons are cleared and the tapped one is selected.
     * WeChat or Alipay is then deselected again, with a toast, if its app package is not
     * installed, which leaves no method selected. Coins are never checked.
     */
    private void updatePaySelection(View v) {
        coinsButton.setSelected(false);
        aliButton.setSelected(false);
        wechatButton.setSelected(false);
        v.setSelected(true);
        if (wechatButton.isSelected() && !StringUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            showToast("亲,您还没安装微信呢!");
            wechatButton.setSelected(false);
        }
        if (aliButton.isSelected() && !StringUtils.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
            showToast("亲,您还没安装支付宝呢!");
            aliButton.setSelected(false);
        }
    }

    /**
     * 获取系统信息
     */
    private void loadAgreement(int key) {
        // The key is sent inside the JSON as well as passed to onOrderStatusChanged on its own.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("Key", key);
        dataMap.put("IsHtml", "1");
        String json = new Gson().toJson(dataMap);
        mPresenter.onOrderStatusChanged(true, json, key);
    }

    /**
     * Creates a new order: it validates the pay method and the agreement tick box, builds the
     * order JSON and, for WeChat or Alipay, a fee JSON, then sends them either to handlePayCharge
     * for a free order or to onOrderCreated.
     */
    private void submitOrder() {
        //验证支付信息
        if (!aliButton.isSelected() && !coinsButton.isSelected() && !wechatButton.isSelected()) {
            showToast(R.string.please_select_pay_type);
            return;
        }
        if (!checkButton.isSelected()) {
            showToast(R.string.please_read_pay_tips);
            return;
        }
        //获取支付方式
        int payType;
        // WeChat is checked first, then Alipay, and anything else counts as coins (6);
        // updatePaySelection keeps at most one of them selected.
        if (wechatButton.isSelected()) {
            payType = 1;
        } else if (aliButton.isSelected()) {
            payType = 2;
        } else {
            payType = 6;
        }

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("XueYuanId", UserUtils.getCurrentUserId());
        dataMap.put("ProductId", settlement.getProductId());
        dataMap.put("PaymentType", payType);
        // Each gift is reduced to its Id and ProjectId for the GifProducts list; with no gift list
        // the key is left out.
        if (null != settlement.getGiftList()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (GiftBean.GifProductListBean bean : settlement.getGiftList()) {
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("Id", bean.getId());
                objectMap.put("ProjectId", bean.getProjectId());
                list.add(objectMap);
            }
            dataMap.put("GifProducts", list);
        }
        if (coupon != null) {
            dataMap.put("CouponCode", coupon.getCouponCode());
            LogUtils.d("getCouponCode======" + coupon.getCouponCode());
        }
        dataMap.put("RegionId", settlement.getRegionId());
        // ClassId is sent only when present, while RegionId is always put into the map.
        if (null != settlement.getClassId()) {
            dataMap.put("ClassId", settlement.getClassId());
        }

        orderJson = new Gson().toJson(dataMap);
        this.payType = payType;
        LogUtils.d("OrderJson========" + new Gson().toJson(dataMap).trim());
        String payJson = "";
        // Coins payments send an empty payJson; only WeChat and Alipay get a fee request.
        if (!coinsButton.isSelected()) {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("XueYuanId", UserUtils.getCurrentUserId());
            // The fee is sent in hundredths as an integer string; an amount of 19.99 gives about
            // 1998.9999 after multiplying, which Math.round turns into "1999".
            objectMap.put("Fee", "" + (int) Math.round(calculatePayAmount(coupon) * 100));
            objectMap.put("PaymentType", payType);
            // Only payType 2 gets the Alipay description; on this branch the other value can only
            // be 1, which gets the WeChat description.
            objectMap.put("TradeDesc", (payType == 2 ? "支付宝支付" : "微信支付"));
            objectMap.put("Ios", 0);
            objectMap.put("From", "android");
            payJson = new Gson().toJson(objectMap);
        }
        LogUtils.d("payJson===============" + payJson);

        // freeOrder comes from the latest calculatePayAmount call, which is the call at the fee
        // step for WeChat and Alipay, and an earlier price refresh for coins.
        if (freeOrder) {
            Observable observableRequest = Observable.create(new ProductBuyParamsObservable(ProductBuyActivity.this));
            mPresenter.handlePayCharge(observableRequest, orderJson, this.payType);
        } else {
            mPresenter.onOrderCreated(true, payType, orderJson, payJson);
        }
        // The button is disabled now, and ProductBuyButtonEnableRunnable is posted on it to run
        // 2000 ms later.
        payButton.setEnabled(false);
        payButton.postDelayed(new ProductBuyButtonEnableRunnable(ProductBuyActivity.this), 2000);
    }

    final boolean isFromOrderPage() {
        // True only when "from" is the fully qualified class name of MyOrderListActivity or
        // MainActivity; a null source means a new purchase.
        return fromSource != null && (fromSource.equals(MyOrderListActivity.class.getName()) || fromSource.equals(MainActivity.class.getName()));
    }

    private void loadOrderData() {
        // A new purchase first calls onLoadingChanged(true). If a settlement was passed, it then
        // queries the first 10 coupons for the product with status "1" and availability "1",
        // sorted by CreateTime in ascending order.
        if (!isFromOrderPage()) {
            mPresenter.onLoadingChanged(true);

            if (null != settlement) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("page", 1);
                dataMap.put("rows", 10);
                dataMap.put("StudentId", UserUtils.getCurrentUserId());
                dataMap.put("StatusId", "1");
                dataMap.put("IsAvailable", "1");
                dataMap.put("productId", settlement.getProductId());
                dataMap.put("sort", "CreateTime");
                dataMap.put("order", "asc");

                String json = new Gson().toJson(dataMap);
                LogUtils.d("json=====" + json);
                mPresenter.onWalletFailed(true,json);
            }
        } else {//从订单列表或主页过来的
            // The existing-order flow sends only the user id and the order id.
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("XueYuanId", UserUtils.getCurrentUserId());
            dataMap.put("OrderId", orderId);
            String json = new Gson().toJson(dataMap);
            mPresenter.onPayFailed(true, json);
        }
    }

    private void openMyCoins() {
        returningFromCoins = true;
        // Request code 10010 is not handled in onActivityResult; the reload happens in onResume
        // through returningFromCoins.
        startActivityForResult(new Intent(mContext, MyCoinsActivity.class), 10010);
    }

    private void openCouponList() {
        // No "from" extra is passed, so SelectCouponActivity builds its normal product query, and
        // its result comes back under request code 10000.
        Intent intent = new Intent(mContext, SelectCouponActivity.class);
        intent.putExtra("productId", settlement.getProductId());
        startActivityForResult(intent, 10000);
    }

    /**
     * Pays an existing order. It runs the same checks and the same pay-type choice as submitOrder,
     * but the server request carries the order id and pay type instead of the product details.
     * freeOrder is passed through to onPaymentCompleted.
     */
    private void payExistingOrder() {
        //验证支付信息
        if (!aliButton.isSelected() && !coinsButton.isSelected() && !wechatButton.isSelected()) {
            showToast(R.string.please_select_pay_type);
            return;
        }
        if (!checkButton.isSelected()) {
            showToast(R.string.please_read_pay_tips);
            return;
        }
        //获取支付方式
        int payType;
        if (wechatButton.isSelected()) {
            payType = 1;
        } else if (aliButton.isSelected()) {
            payType = 2;
        } else {
            payType = 6;
        }

        String paymentJson = "";
        if (!coinsButton.isSelected()) {
            // When no settlement has arrived yet, a WeChat or Alipay payment stops here without
            // any message, because the fee cannot be computed.
            if (settlement == null) {
                return;
            }
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("XueYuanId", UserUtils.getCurrentUserId());
            dataMap.put("Fee", "" + (int) Math.round(calculatePayAmount(coupon) * 100));
            dataMap.put("PaymentType", payType);
            dataMap.put("TradeDesc", (payType == 2 ? "支付宝支付" : "微信支付"));
            dataMap.put("Ios", 0);
            dataMap.put("From", "android");
            paymentJson = new Gson().toJson(dataMap);
        }

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("XueYuanId", UserUtils.getCurrentUserId());
        dataMap.put("OrderId", orderId);
        dataMap.put("PaymentType", payType);
        String paramsJson = new Gson().toJson(dataMap);
        LogUtils.d("payJson======" + paymentJson);
        LogUtils.d("json======" + paramsJson);
        orderJson = paramsJson;
        mPresenter.onPaymentCompleted(true, payType, orderId, paramsJson, paymentJson, freeOrder);

        payButton.setEnabled(false);
        // The button is disabled now, and ProductBuySubmitEnableRunnable is posted on it to run
        // 2000 ms later.
        payButton.postDelayed(new ProductBuySubmitEnableRunnable(ProductBuyActivity.this), 2000);
    }

    /**
     * Shows the recharge link when the amount due after the coupon is more than the balance. For
     * example, with a price of 100, a balance of 80 and a coupon of 30, the outer check passes
     * (100 > 80), but 70 <= 80, so the link is hidden.
     */
    private void refreshRechargeVisibility() {
        LogUtils.d("setTvRechargeVisibility===" + calculatePayAmount(coupon));
        LogUtils.d("setTvRechargeVisibility===" + walletBalance);
        // Visibility changes only when the list price exceeds the balance. Otherwise the link
        // keeps its state, unless shown before the balance came in (the coupon reply can come first).
        if (settlement.getProductPrice() > walletBalance || rechargeView.getVisibility() == View.VISIBLE) {
            double costAmount = calculatePayAmount(coupon);
            rechargeView.setVisibility(costAmount > walletBalance ? View.VISIBLE : View.GONE);
        }
    }

    private void registerPayReceiver() {
        // The filter's action is WXPayEntryActivity's class name. On API 33 and later the receiver
        // is registered as not exported, so other apps cannot deliver to it.
        IntentFilter intentFilter = new IntentFilter(WXPayEntryActivity.class.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
    }

    /**
     * Finds the literal number in the layout's text and covers its 12 characters, the length of
     * that literal, with a CallPhoneSpan and red text. The transparent highlight colour hides the
     * tap highlight, and LinkMovementMethod lets the span receive clicks.
     */
    private void setPhoneLink() {
        String contentText = phoneTextView.getText().toString();
        phoneTextView.setHighlightColor(getResourcesColor(R.color.transparent));

        SpannableString spannableString = new SpannableString(contentText);
        int start = contentText.indexOf("000-12345678");
        spannableString.setSpan(new CallPhoneSpan(this), start, start + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResourcesColor(R.color.red)), start, start + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        phoneTextView.setText(spannableString);
        phoneTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_buy_layout;
    }

    public static void come(Context mContext, ProductSettlementBean nearWeek, String from) {
        // Starts the new-purchase flow unless "from" names one of the order pages.
        Intent intent = new Intent(mContext, ProductBuyActivity.class);
        intent.putExtra("data", nearWeek);
        intent.putExtra("from", from);
        mContext.startActivity(intent);
    }

    public static void come(Context mContext, String OrderId, String from) {
        // Starts the existing-order flow when "from" names MyOrderListActivity or MainActivity.
        Intent intent = new Intent(mContext, ProductBuyActivity.class);
        intent.putExtra("OrderId", OrderId);
        intent.putExtra("from", from);
        mContext.startActivity(intent);
    }

    /**
     * Subtracts the coupon value from the list price with BigDecimalUtils.subtract2 and clamps the
     * result at 0, so a price of 50 with a coupon of 60 gives 0 and sets freeOrder. Without a
     * coupon the full price is returned. settlement must be non-null.
     */
    private double calculatePayAmount(CouponBean couponBean) {
        double paidCoin;
        if (couponBean != null) {
            paidCoin = BigDecimalUtils.subtract2(settlement.getProductPrice(), couponBean.getCouponPrice());
            if (paidCoin < 0)
                paidCoin = 0;
        } else {
            paidCoin = settlement.getProductPrice();
        }
        freeOrder = paidCoin == 0;
        LogUtils.d("paidCoin====" + paidCoin);
        return paidCoin;
    }
}
