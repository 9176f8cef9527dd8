/*
 * Payment contract: the presenter receives raw results for pay info, payment, withdrawal and
 * balance. The view exposes the Alipay PayTask and WeChat IWXAPI that the pay helpers in the
 * presenter package call, receives the order number through onCallBack, the wallet's amount list
 * and balance, and status dialogs.
 */
package com.pelralia.educationproject.contract2;

import com.alipay.sdk.app.PayTask;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.widget.PayForCoinDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public class WalletContract {
    public interface Presenter {

        void onPayInfoResult(boolean requestSuccess, String result);

        void onPayResult(boolean requestSuccess, String result);

        void onWithdrawResult(boolean requestSuccess, String result);

        void onBalanceResult(boolean requestSuccess, String result, int payType);
    }
    public interface View2 extends BaseView {

        void onCallBack(String result);

        void setXueYuangWalletInfo(List<String> amountList, double d);

        void showStatusTypeDialog(PayForCoinDialog.PayStatus status);

        PayTask getPayTask();

        IWXAPI getIWXAPI();

        void setSystemInfoByKey(String s);
    }
}
