/*
 * Declares the order payment screen's MVP pair. The presenter settles and creates orders, loads
 * coupons and wallet balance, and starts WeChat or Alipay payment. The view receives those results
 * and also exposes the Alipay PayTask and the WeChat IWXAPI instances, so the payment SDK objects
 * come from the view side.
 */
package com.pelralia.educationproject.paper.view;

import com.alipay.sdk.app.PayTask;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public class OrderPayContract {
    public interface View2 extends BaseView {

        void setStudentOrderInfo(ProductSettlementBean productSettlementBean, double userMoney);

        void getXueYuangWalletInfo(double betaAmount);

        /**
         * isCheckPayment has the same name as the flag passed to requestWechatOrder.
         */
        void finishOrder(boolean isCheckPayment, String out_trade_no, String paySign);

        void setOutTradeNoCallBack(String out_trade_no);

        PayTask getPayTask();

        IWXAPI getIWXAPI();

        void setCreateCancelPayOrder(String out_trade_no);

        void setCouponsList(List<CouponBean> beans);
    }

    public interface Presenter {
        void requestCouponList(boolean isShowLoading, String json);

        /**
         * Unlike the other requests here, this one takes no json body. Every payment detail is a
         * separate argument.
         */
        void requestWechatOrder(boolean isShowWaitPayDialog, int paySource, String payBody, String paySign, String appid, boolean isCheckPayment);

        void requestAlipayOrder(boolean isShowWaitPayDialog, int paySource, String payBody, String paySign);

        /**
         * orguntid is passed beside the json body, not inside it.
         */
        void requestCreateOrder(boolean isShowLoading, String json, String orguntid);

        void requestOrderSettlement(boolean isShowLoading, String json);

        /**
         * Takes only a loading flag. The result arrives through getXueYuangWalletInfo.
         */
        void requestWalletInfo(boolean isShowLoading);
    }


}
