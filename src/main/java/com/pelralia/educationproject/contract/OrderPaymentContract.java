/*
 * Defines the order payment screen's contract. The view receives coupons from CouponObserver,
 * configuration from SystemInfoObserver, settlement data from SettlementConsumer and the wallet
 * amount from WalletObserver. It also supplies the Alipay PayTask and the WeChat IWXAPI that
 * PayResultMapper uses to start a payment, and it receives the out trade number PayResultMapper
 * extracts.
 */
package com.pelralia.educationproject.contract;

import com.alipay.sdk.app.PayTask;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

/**
 * 订单接口定义
 */

public class OrderPaymentContract {
    /**
     * SystemInfoObserver passes its systemInfoKey as group and the raw configuration string as the
     * second argument. The wallet amount reaches the view as a double that can be NaN when the
     * response lacks a numeric Amount, and it can be 0 when SettlementCombiner fails to parse the
     * wallet JSON.
     */
    public interface View2 extends BaseView {
        /**
         * 设置优惠券列表
         */
        void setCouponsList(List<CouponBean> msg);

        /**
         * 设置配置信息
         */
        void setSystemInfoByKey(int group, String onlinePlay);

        /**
         * 设置订单信息及钱包金额
         */
        void setStudentOrderInfo(ProductSettlementBean info, double walletSr);

        /**
         * 回传outTradeNo
         */
        void setOutTradeNoCallBack(String outTradeNo);

        /**
         * 设置钱包金额
         */
        void getXueYuangWalletInfo(double walletSr);

        /**
         * 获取支付宝支付任务
         */
        PayTask getPayTask();

        /**
         * 获取微信接口
         */
        IWXAPI getIWXAPI();

        /**
         * 完成下单支付
         */
        void finishOrder(boolean b, String message, String code);

    }

    public interface Callback2 {

        void onLoadingChanged(boolean b);

        void onOrderFailed(boolean b, String msg, String message);

        void onWalletFailed(boolean b, String msg);

        void onPayFailed(boolean b, String msg);

        void onPaymentCompleted(boolean b, int payType, String amount, String retSbCoin, String orderId, boolean isPollFinish);

        void onOrderCreated(boolean finish, int payType, String message, String pendingJson);

        void onOrderStatusChanged(boolean status, String orderNo, int orderSource);
    }

}
