/*
 * Shows the learner's coin balance, a fixed list of recharge amounts and an HTML rules footer, and
 * sends recharge orders. initView registers a pay-result receiver, fills the list from
 * priceOptions, then asks the presenter for the balance and the rules text. The presenter answers
 * through the WalletContract.View2 callbacks: setXueYuangWalletInfo fills the balance and
 * setSystemInfoByKey adds the footer. showRechargeDialog and payOrder are package-private, so
 * helper classes in this package can open the pay-type dialog and submit an order. The receiver
 * registered in initView must be unregistered in onDestroy.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.pelralia.educationproject.adapter.MyCoinsAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.contract2.WalletContract;
import com.pelralia.educationproject.presenter.PayPresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.WebViewUtils;
import com.pelralia.educationproject.widget.PayForCoinDialog;
import com.pelralia.educationproject.widget.PayTypeSelectDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xinminshi.education.R;
import com.xinminshi.education.wxapi.WXPayEntryActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCoinsActivity extends BaseMvpActivity<PayPresenter> implements WalletContract.View2 {

    private TextView myCoinsText;
    private WebView webView;

    private PayTypeSelectDialog rechargeDialog;

    MyCoinsAdapter adapter;
    PayForCoinDialog statusDialog;

    /**
     * Amounts are kept as strings and passed to the adapter in this order, so list position
     * matches array index.
     */
    private String[] priceOptions = {"9.9", "69", "599", "1280", "1680",
            "2380", "3680", "3880", "5880"};

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected void initView() {
        // Registration comes first so a pay result broadcast during the loads below still reaches
        // the receiver; onDestroy expects this registration to have happened.
        registerPayReceiver();
        findViewByIdAndClickListener(R.id.btn_back);
        findViewByIdAndClickListener(R.id.tv_invoice);
        findViewByIdAndClickListener(R.id.tv_right);
        myCoinsText = (TextView) findViewById(R.id.tv_my_coins);
        webView = (WebView) findViewById(R.id.webView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyCoinsAdapter(Arrays.asList(priceOptions));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyCoinsItemClickListener(this));
        loadBalance();
        loadCoinsRule();
    }

    /**
     * Field initializers run while the activity is constructed, so this receiver already exists
     * when initView registers it.
     */
    private BroadcastReceiver payResultReceiver = new MyCoinsPayResultReceiver(this);

    @Override
    public IWXAPI getIWXAPI() {
        // A fresh IWXAPI is built on every call, with a null app id.
        return WXAPIFactory.createWXAPI(this, null);
    }

    String callbackData;

    @Override
    public void onCallBack(String callbackData) {
        // Only the most recent callback payload is kept; each call overwrites the previous one.
        this.callbackData = callbackData;
    }

    @Override
    public PayTask getPayTask() {
        return new PayTask(MyCoinsActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coins_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_invoice:
                break;
            case R.id.tv_right:
                gotoActivity(MyPaymentRecordActivity.class);
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerPayReceiver; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        unregisterReceiver(payResultReceiver);
    }

    /**
     * 以 WebView 形式在列表底部显示说明内容
     */
    @Override
    public void setSystemInfoByKey(String info) {
        // A new WebView is built on each call, so every call appends another footer to the list.
        WebView webView = new WebView(mContext);
        webView.setBackgroundColor(getResourcesColor(R.color.my_coins_list_background_color));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = StringUtils.dp2px(mContext, 10f);
        webView.setLayoutParams(layoutParams);
        WebViewUtils.loadHtml(webView, info);
        // This second color call replaces the list background color set above.
        webView.setBackgroundColor(getResourcesColor(R.color.default_background_color));
        adapter.addFooterView(webView);
    }

    @Override
    public void setXueYuangWalletInfo(List<String> list, double money) {
        // Only the money value is displayed, formatted by StringUtils.formatMoney.
        myCoinsText.setText(StringUtils.formatMoney(money));
    }

    @Override
    public void showStatusTypeDialog(PayForCoinDialog.PayStatus payStatus) {
        // Dialog work must run on the main thread, so the status dialog is posted there whatever
        // thread the presenter calls from.
        runOnUiThread(new MyCoinsSelectRunnable(this, payStatus));
    }


    final void showRechargeDialog(double money) {
        // The dialog is built once and reused for every later recharge.
        if (rechargeDialog == null) {
            rechargeDialog = new PayTypeSelectDialog(this);
        }
        // The listener is replaced on each call so it carries the amount the user just picked.
        rechargeDialog.setListener(new MyCoinsPayListener(this, money));
        // Skips show() when the dialog is already open, so a second tap does not reopen it.
        if (!rechargeDialog.isShowing()) {
            rechargeDialog.show();
        }
    }

    /**
     * 请求系统信息（Key 为 6，以 HTML 返回）
     */
    private void loadCoinsRule() {
        Map<String, Object> params = new HashMap<>();
        // Both values are sent as strings, not numbers.
        params.put("Key", "6");
        params.put("IsHtml", "1");
        String json = new com.google.gson.Gson().toJson(params);
        mPresenter.onPayInfoResult(true, json);
    }

    /**
     * 加载余额
     */
    private void loadBalance() {
        Map<String, Object> params = new HashMap<>();
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        String json = new com.google.gson.Gson().toJson(params);
        mPresenter.onPayResult(true, json);
    }

    /**
     * 注册支付结果广播
     */
    private void registerPayReceiver() {
        // The action string is WXPayEntryActivity's class name. A sender in this app must
        // broadcast with exactly that action to reach payResultReceiver.
        IntentFilter filter = new IntentFilter(WXPayEntryActivity.class.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }


    /**
     * 提交充值支付订单
     */
    final void payOrder(double money, int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        // The server receives the amount in cents, for example 69 becomes 6900.
        params.put("Fee", toCents(money));
        params.put("PaymentType", payType);
        // A payType of 2 gets the Alipay description; every other value gets the WeChat
        // description.
        if (payType == 2) {
            params.put("TradeDesc", "支付宝支付");
        } else {
            params.put("TradeDesc", "微信支付");
        }
        params.put("Ios", 0);
        params.put("From", "android");
        String json = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("json===============" + json);
        // payType is passed on so the presenter can pick the matching payment path.
        mPresenter.onBalanceResult(true, json, payType);
    }

    private int toCents(double money) {
        // The cast truncates toward zero: 9.9 * 100 is 990.0000000000001 in double arithmetic and
        // becomes 990. Results above Integer.MAX_VALUE are clamped to that value.
        return (int) (money * 100);
    }

}
