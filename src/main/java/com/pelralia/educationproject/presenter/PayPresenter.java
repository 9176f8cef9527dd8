/*
 * Runs the wallet and payment requests for a WalletContract view. The plain calls go through
 * addDisposable with an observer. The payment flows wrap an emitter in Observable.create, map its
 * string status through a blocking server check on an io thread, and deliver the result to
 * consumers on the main thread. The TAG_* strings are the status values passed between emitters,
 * mappers and consumers. After a confirmed payment, PayResultConsumer2 calls onPayResult again to
 * reload the wallet.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.PayBean;
import com.pelralia.educationproject.contract2.WalletContract;

import org.json.JSONObject;

public class PayPresenter extends BasePresenter<WalletContract.View2> implements WalletContract.Presenter {
	/**
	 * Consumers compare these with equals, so each value must stay distinct. PayErrorConsumer2
	 * also matches TAG_FAIL_PAID against a Throwable's message.
	 */
	static String TAG_SUCCESS = "tag_success";
	static String TAG_FAIL = "tag_fail";
	static String TAG_FAIL_PAID = "tag_fail_paid";
	static String TAG_CANCEL_PAID = "tag_cancel_paid";
	private static final long POLL_INTERVAL_MS = 5000;

	public PayPresenter(WalletContract.View2 view2) {
		super(view2);
	}

	@Override
	public void onPayResult(boolean showLoading, String params) {
		addDisposable(getApi().getXueYuanWalletInfo(getRequestBody(params)),
				JsonType.DATA,
				new WalletInfoObserver(this, getView(), showLoading));
	}

	@Override
	public void onWithdrawResult(boolean showLoading, String params) {
		// The emitter's status is passed to subscribePayResult along with params, and
		// PayStatusPoller then uses params.
		io.reactivex.Observable<String> observable = io.reactivex.Observable.create(new WxPayEmitter(this));
		subscribePayResult(observable, params);
	}

	@Override
	public void onBalanceResult(boolean showLoading, String params, int type) {
		// type is handed to PayObserver unchanged, and the reply is read with JsonType.ALL.
		addDisposable(getApi().startCharge(getRequestBody(params)),
				JsonType.ALL,
				new PayObserver(this, getView(), showLoading, type));
	}

	@Override
	public void onPayInfoResult(boolean showLoading, String params) {
		addDisposable(getApi().getSystemInfoByKey(getRequestBody(params)),
				JsonType.DATA,
				new SystemInfoObserver(this, getView(), showLoading));
	}

	private void verifyPayment(PayBean payBean) {
		// Data flow: AliPayEmitter produces a status, PayPollFunction checks it and may sleep on
		// the io thread, and the result reaches PayResultConsumer2 or PayErrorConsumer2 on the
		// main thread.
		io.reactivex.Observable<String> payObservable = io.reactivex.Observable.create(new AliPayEmitter(this, payBean));
		addDisposable(payObservable
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.map(new PayPollFunction(this, payBean))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(
						new PayResultConsumer2(this),
						new PayErrorConsumer2(this))
		);
	}

	//判断是否支付成功
	final boolean isPaid(String order_id) {
		// This is a synchronous execute(), so it blocks the calling thread. Callers must run it on
		// a background scheduler.
		try {
			String jsonStr = getApi().isChargeSuccess(order_id, getRequestBody("")).execute().body().string();
			// optInt returns 0 when "state" is missing. So {"state":1} counts as paid, while
			// {"state":0} and {} do not. Any exception, such as a network failure, a null body or
			// bad JSON, also returns false and is treated as not paid.
			return new JSONObject(jsonStr).optInt("state") == 1;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	final io.reactivex.Observable<String> createPayObservable(PayBean payBean) {
		// Errors from the emitter become a normal value through AliPayErrorMapper, so subscribers
		// receive a status string instead of onError.
		return io.reactivex.Observable.create(new AliPayCancelEmitter(this, payBean))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.onErrorReturn(new AliPayErrorMapper(this));
	}

	final void subscribePayResult(io.reactivex.Observable<String> observable, String params) {
		// PayStatusPoller gets params and runs on the io thread, so its work stays off the main
		// thread. The two consumers then run on the main thread, where they can update the view.
		addDisposable(observable
				.map(new PayStatusPoller(this, params))
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new PayResultConsumer(this), new PayErrorConsumer(this))
		);
	}
}
