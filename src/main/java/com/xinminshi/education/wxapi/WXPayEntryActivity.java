package com.xinminshi.education.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelralia.educationproject.utils.UserUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.log.util.LogUtils;

/**
 * WeChat pay result screen. WeChat opens it with the pay response; the result is broadcast with
 * action = this class name and the extras isSuccess (boolean) and tips (text for a failure), which
 * ProductBuyActivity, PracticeBuyActivity and MyCoinsActivity listen for. The screen then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, UserUtils.WECHAT_APP_ID);
        // An intent that isn't a valid WeChat response is dropped.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("WXPay onResp errCode=" + resp.errCode + ", errStr=" + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(WXPayEntryActivity.class.getName());
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                intent.putExtra("isSuccess", true);
                intent.putExtra("tips", "支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                intent.putExtra("isSuccess", false);
                intent.putExtra("tips", "您取消了支付");
            } else {
                intent.putExtra("isSuccess", false);
                intent.putExtra("tips", "支付失败");
            }
            sendBroadcast(intent);
        }
        finish();
    }
}
