/*
 * Handles the server reply to a create-order request and starts the matching payment. For payType
 * 2 it parses a PayBean list, subscribes the first bean's payment observable to the result stream
 * and reports its order number to the view; an empty or unparsed list only hides loading. Any
 * other type reads data as a string, registers the WeChat API, reports the order number parsed
 * from that string and sends the pay request. Both callbacks return early once the view is
 * detached.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PayBean;
import com.pelralia.educationproject.utils.PayUtils;

import java.lang.reflect.Type;
import java.util.List;

class PayObserver extends BaseObserver<String> {
    final PayPresenter presenter;
    final int payType;

    PayObserver(PayPresenter pay, BaseView baseView, boolean loadHint, int type) {
        super(baseView, loadHint);
        presenter = pay;
        payType = type;
    }


    @Override
    public void onSuccess(String json) {
        common.log.util.LogUtils.d("onSuccess==" + json);
        if(presenter.isViewNull()) return;

        // Once a payment starts, loading is not hidden on this branch; PayResultConsumer or
        // PayErrorConsumer hides it later.
        if (payType == 2) {
            Type type = new PayBeanListToken(this).getType();
            List<PayBean> payBeanList = (List<PayBean>) presenter.dealwithResult(BasePresenter.JsonType.DATA, json, type);
            if (null != payBeanList && payBeanList.size() > 0) {
                // Only the first bean is used: its out_trade_no goes to subscribePayResult and to
                // the view through onCallBack.
                presenter.subscribePayResult(presenter.createPayObservable(payBeanList.get(0)), payBeanList.get(0).getOut_trade_no());
                presenter.getView().onCallBack(payBeanList.get(0).getOut_trade_no());
            } else {
                presenter.getView().hideLoading();
            }
        } else {
            // On this branch loading is hidden at once, before the WeChat request is sent.
            presenter.getView().hideLoading();

            String payBean = (String) presenter.dealwithResult(BasePresenter.JsonType.DATASTRING, json, String.class);
            // registerApp has to come before sendReq on the IWXAPI, as the WeChat SDK requires.
            presenter.getView().getIWXAPI().registerApp("YOUR_WX_APP_ID");
            presenter.getView().onCallBack(PayUtils.getOrderNo(payBean));
            // getOrderNo and getPayReq both read the same data string, so the reported order
            // number matches the request that is sent.
            presenter.getView().getIWXAPI().sendReq(PayUtils.getPayReq(payBean));
        }
    }

    @Override
    public void onError(int id, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if(presenter.isViewNull()) return;

        // A server failure only shows msg as a toast; no payment is started.
        presenter.getView().showToast(msg);
    }
}
