/*
 * Completes a third-party login by binding a phone number. It takes the third-party login JSON
 * from the "data" extra and lets the user enter phone, SMS code and password. It merges those into
 * the JSON and submits it through the presenter's loginBySms. Input callbacks trigger
 * updateButtonState, which enables or disables the send-code and submit buttons. The "Type" parsed
 * in initView is kept in loginType, and onDestroy revokes the matching UMShare authorization
 * unless gotoMainActivity has already reset it to -1.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.login.contract.SmsLoginContract;
import com.pelralia.educationproject.login.presenter.SmsLoginPresenterImpl;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinminshi.education.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseMvpActivity<SmsLoginPresenterImpl> implements SmsLoginContract.SmsLoginView {

    private ClearEditText phoneEditText;
    private ClearEditText codeEditText;
    private ClearEditText passwordEditText;
    private Button sendCodeButton;
    private Button resetButton;
    /**
     * Starts as the raw "data" extra. submitBindInfo overwrites it with the merged JSON, so a
     * second submit re-parses the merged object and replaces the same three keys.
     */
    private String jsonData;
    /**
     * -1 means no platform to revoke; cancelOauth ignores it and every other value except 3, 4 and
     * 5.
     */
    private int loginType = -1;

    // 3: 微信, 4: QQ, 5: 新浪; 其他类型不做处理
    private void cancelOauth(int type) {
        // DOUBAN only marks "no match". It stays when type is not 3, 4 or 5, and the check below
        // then skips deleteOauth.
        SHARE_MEDIA share_media = SHARE_MEDIA.DOUBAN;
        if (type == 3) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (type == 4) {
            share_media = SHARE_MEDIA.QQ;
        } else if (type == 5) {
            share_media = SHARE_MEDIA.SINA;
        }

        if (share_media != SHARE_MEDIA.DOUBAN) {
            UMShareAPI.get(this).deleteOauth(this, share_media, new BindPhoneShareAuthListener(this));
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Button getSendCodeButton() {
        return sendCodeButton;
    }

    @Override
    public void gotoMainActivity() {
        // Clearing loginType before leaving makes onDestroy call cancelOauth(-1), which does
        // nothing, so a successful bind keeps the platform authorization.
        loginType = -1;
        MyApplication.getInstance().finishAll();
        CacheManager.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
        gotoActivity(MainActivity.class);
    }

    @Override
    protected void initView() {
        initTitle(R.string.activity_title_bind_phone);
        phoneEditText = (ClearEditText) findViewById(R.id.et_phone);
        codeEditText = (ClearEditText) findViewById(R.id.et_code);
        passwordEditText = (ClearEditText) findViewById(R.id.et_password);
        sendCodeButton = (Button) findViewByIdAndClickListener(R.id.btn_code);
        resetButton = (Button) findViewByIdAndClickListener(R.id.btn_reset);
        findViewByIdAndClickListener(R.id.btn_pwd_status);
        // Must be assigned before parseLoginType, which reads this field.
        jsonData = getIntent().getStringExtra("data");
        loginType = parseLoginType();
        // Both buttons start disabled and become usable only through updateButtonState once the
        // input callbacks fire.
        disableButtons();
        bindListeners();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code: {
                mPresenter.sendCode(true, phoneEditText.getTextString(), "2");
            } break;
            case R.id.btn_pwd_status:
                // The button's selected state doubles as the password-visibility flag: it is
                // toggled first and then applied to the field.
                view.setSelected(!view.isSelected());
                StringUtils.setPasswordVisible(passwordEditText, view.isSelected());
                break;
            case R.id.btn_reset:
                submitBindInfo();
                break;
        }
    }

    private void submitBindInfo() {
        // Without the third-party JSON there is nothing to bind, so the screen just closes.
        if (jsonData == null) {
            finish();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            jsonObject.put("Phone", phoneEditText.getTextString());
            jsonObject.put("Code", codeEditText.getTextString());
            jsonObject.put("PassWord", passwordEditText.getTextString());
            jsonData = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        common.log.util.LogUtils.d("json====== type=" + loginType);
        mPresenter.loginBySms(true, jsonData);
    }

    private int parseLoginType() {
        try {
            // optInt falls back to -1 when "Type" is absent; a parse failure is caught and also
            // yields -1.
            return new JSONObject(jsonData).optInt("Type", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void disableButtons() {
        resetButton.setEnabled(false);
        sendCodeButton.setEnabled(false);
    }

    private void bindListeners() {
        phoneEditText.setPhoneType(new BindPhoneInputCallback(this));
        codeEditText.setTextChangeCallback(new BindPhoneInputWatcher(this));
        passwordEditText.setTextChangeCallback(new BindPhoneInputListener(this));
    }

    final void updateButtonState() {
        // A phone counts as valid only when it has exactly 11 characters and starts with "1", e.g.
        // 13812345678.
        boolean isPhoneValid = phoneEditText.getTextString().length() == 11 && phoneEditText.getTextString().startsWith("1");
        // Reset is enabled only when all three hold: a valid phone, a 6-character code and a
        // password of at least 3 characters; e.g. code "12345" leaves it disabled.
        boolean enableReset = !(!isPhoneValid || codeEditText.getTextString().length() != 6 || passwordEditText.getTextString().length() < 3);
        resetButton.setEnabled(enableReset);
        // The send-code button is changed only while its text equals the get_phone_code string;
        // showing any other text, it keeps its current enabled state.
        if (sendCodeButton.getText().toString().equals(getResourcesString(R.string.get_phone_code))) {
            sendCodeButton.setEnabled(isPhoneValid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. If loginType still holds the extra's value because binding
        // never completed, the platform authorization is revoked.
        cancelOauth(loginType);
    }

    @Override
    protected SmsLoginPresenterImpl createPresenter() {
        return new SmsLoginPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_layout;
    }
}
