/*
 * Handles login by phone and SMS code, or by WeChat, Sina or QQ through UMShare, and routes the
 * outcome. Input callbacks call updateLoginButtonState to enable the buttons. Both kinds of login
 * go through the presenter's loginByThirdParty. loginSuccess then does one of three things:
 * requests an H5 URL, asks for face registration, or caches the user and opens MainActivity.
 * gotoBindActivity forwards the stored third-party JSON to BindPhoneActivity. Other system-info
 * replies open their HTML in WebViewActivity.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.ThirdPartyLoginContract;
import com.pelralia.educationproject.login.presenter.ThirdPartyLoginPresenterImpl;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.pelralia.educationproject.widget.CommonDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseMvpActivity<ThirdPartyLoginPresenterImpl> implements ThirdPartyLoginContract.ThirdPartyLoginView {

    private static final int FACE_REQUEST_CODE = 0x1023;

    private ClearEditText phoneEditText;
    private ClearEditText codeEditText;
    private TextView tipsTextView;
    private Button codeButton;
    private Button loginButton;
    private CommonDialog authDialog;
    /**
     * Set only when loginSuccess asks for face registration; onActivityResult later sends this
     * user's id with the captured face.
     */
    private UserBean currentUser;
    /**
     * Set by loginWithThirdParty; gotoBindActivity forwards it so BindPhoneActivity can merge in
     * phone, code and password.
     */
    private String thirdLoginJson;

    private void disableLoginButtons() {
        loginButton.setEnabled(false);
        codeButton.setEnabled(false);
    }

    private void bindInputCallbacks() {
        phoneEditText.setPhoneType(new LoginInputCallback(this));
        codeEditText.setTextChangeCallback(new LoginInputWatcher(this));
    }

    @Override
    public Button getSendCodeButton() {
        return codeButton;
    }

    @Override
    public void gotoBindActivity() {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        intent.putExtra("data", thirdLoginJson);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        initTitle(R.string.activity_title_login);
        phoneEditText = (ClearEditText) findViewById(R.id.et_phone);
        codeEditText = (ClearEditText) findViewById(R.id.et_code);
        tipsTextView = (TextView) findViewById(com.telvatia.polyvcloudlib.R.id.tv_tips);
        codeButton = (Button) findViewByIdAndClickListener(R.id.btn_code);
        loginButton = (Button) findViewByIdAndClickListener(R.id.btn_login);
        findViewByIdAndClickListener(R.id.btn_wechat);
        findViewByIdAndClickListener(R.id.btn_sina);
        findViewByIdAndClickListener(R.id.btn_qq);
        disableLoginButtons();
        initAgreementText();
        bindInputCallbacks();
        // In the dev environment the phone field is prefilled with a fixed test number.
        if (UserUtils.isDevEnvironment()) {
            phoneEditText.setText("13000000000");
        }
        // When isTargetApp is true, the whole third-party login row is hidden.
        if (UserUtils.isTargetApp()) {
            findViewById(R.id.ll_third_login).setVisibility(View.GONE);
        }
    }

    // 协议提示文字中两段可点击区域: [9, 15) 与 [16, 22)
    private void initAgreementText() {
        tipsTextView.setHighlightColor(getResourcesColor(R.color.transparent));
        String content = getResourcesString(R.string.login_tips);
        SpannableString spannableString = new SpannableString(content);
        // Span ends are exclusive, so each clickable region covers six characters: indices 9 to 14
        // and 16 to 21. Changing the login_tips text means moving these offsets.
        spannableString.setSpan(new LoginAgreementSpan(this), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LoginPrivacySpan(this), 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsTextView.setText(spannableString);
        // LinkMovementMethod is what lets the spans receive clicks; the transparent highlight set
        // above hides the tap highlight.
        tipsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        // Three outcomes, checked in order: not isCollection requests the H5 URL; null or empty
        // face photos asks for face registration; otherwise the login completes.
        if (!userBean.isCollection()) {
            requestSystemInfo("h5UrlKey");
        } else if (userBean.getErcunPhotos() == null || userBean.getErcunPhotos().length() == 0) {
            currentUser = userBean;
            if (authDialog == null) {
                authDialog = new CommonDialog(mContext)
                        .setup()
                        .setMessage("亲,您还没注册人脸,请前往活体检测上传您的人脸照片!")
                        .setLeftButton("退出APP", new LoginCloseClickListener(this))
                        .setRightButton("确定", new LoginCameraClickListener(this));
            }
            if (!authDialog.isShowing()) {
                authDialog.show();
            }
        } else {
            // Same completion steps as updateFaceAuthData: cache the user, show the toast, record
            // the login time, open MainActivity.
            CacheManager.getInstance().putObject("key_user", userBean);
            showToast(R.string.login_success);
            CacheManager.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
            gotoActivity(MainActivity.class, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "face" extra of true marks a return from FaceLivenessExpActivity. Every other result,
        // including null data, goes to UMShare's onActivityResult.
        if (data != null && data.getBooleanExtra("face",false)) {
            // The Base64 image comes from the IntentUtils singleton, where FaceLivenessExpActivity
            // left it; it is null if no source image was found.
            String bitmap = IntentUtils.getInstance().getBitmap();
            Map<String, Object> params = new HashMap<>();
            params.put("ImagePath", bitmap);
            params.put("XueYuanId", currentUser.getId());
            String rpc = new com.google.gson.Gson().toJson(params);
            mPresenter.updateFaceAuth(true, rpc , currentUser);
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                mPresenter.sendCode(true, phoneEditText.getTextString(), "2");
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.btn_wechat:
                // The number passed with each platform is the login Type: WeChat 3, Sina 5, QQ 4,
                // the same values BindPhoneActivity's cancelOauth maps back.
                thirdPartyLogin(SHARE_MEDIA.WEIXIN, 3);
                break;
            case R.id.btn_sina:
                thirdPartyLogin(SHARE_MEDIA.SINA, 5);
                break;
            case R.id.btn_qq:
                thirdPartyLogin(SHARE_MEDIA.QQ, 4);
                break;
        }
    }

    @Override
    public void setSystemInfoByKey(String key, String content) {
        // "h5UrlKey" comes from loginSuccess and leads to a browser prompt. Keys "1" and "2"
        // choose the WebView title, and any other key opens the content with no title extra.
        if (key.equals("h5UrlKey")) {
            new CommonDialog(mContext).setup()
                    .setMessage("亲,您需要前往浏览器填写相关资料!")
                    .setLeftText(null)
                    .setRightButton("确定", new LoginLinkClickListener(this, content))
                    .show();
        } else {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            if (key.equals("1")) {
                intent.putExtra("title", getResourcesString(R.string.activity_user_register));
            } else if (key.equals("2")) {
                intent.putExtra("title", getResourcesString(R.string.activity_privacy_policy));
            }
            intent.putExtra("HtmlStr", content);
            intent.putExtra("isHtmlStr", true);
            startActivity(intent);
        }
    }

    @Override
    public void updateFaceAuthData(UserBean bean) {
        // A null bean leaves the user on this screen with nothing cached.
        if (bean != null) {
            CacheManager.getInstance().putObject("key_user", bean);
            showToast(R.string.login_success);
            CacheManager.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
            gotoActivity(MainActivity.class, true);
        }
    }

    @Override
    protected ThirdPartyLoginPresenterImpl createPresenter() {
        return new ThirdPartyLoginPresenterImpl(this);
    }

    private void thirdPartyLogin(SHARE_MEDIA media, int type) {
        // Fetches the platform's user info, with the login type carried along by the listener.
        UMShareAPI.get(this).getPlatformInfo(this, media, new LoginAuthListener(this, type));
    }

    final void requestSystemInfo(String key) {
        // Sends Key and IsHtml "1" as JSON, and passes key separately so setSystemInfoByKey can
        // tell the replies apart.
        Map<String, Object> params = new HashMap<>();
        params.put("Key", key);
        params.put("IsHtml", "1");
        String json = new com.google.gson.Gson().toJson(params);
        mPresenter.fetchSystemInfo(true, json, key);
    }

    final void loginWithThirdParty(String userId, String userName, String avatar, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("OpenId", userId);
        params.put("Nick", userName);
        params.put("HeadImg", avatar);
        params.put("Type", type);
        // Kept in a field rather than a local because gotoBindActivity may later forward this
        // exact JSON.
        thirdLoginJson = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("loginThird=============" + thirdLoginJson);
        mPresenter.loginByThirdParty(true, thirdLoginJson, type);
    }

    private void submitLogin() {
        Map<String, Object> params = new HashMap<>();
        params.put("Phone", phoneEditText.getTextString());
        // Phone login uses the keys "Phone", "code" and "type" with type 1, sent through the same
        // presenter call as third-party login.
        params.put("code", codeEditText.getTextString());
        params.put("type", 1);
        String json = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("json========================"+ json);
        mPresenter.loginByThirdParty(true, json, 1);
    }

    final void updateLoginButtonState() {
        // A valid phone has exactly 11 characters and starts with "1".
        boolean isValidPhone = phoneEditText.getTextString().length() == 11 && phoneEditText.getTextString().startsWith("1");
        // Login needs a valid phone and a code of exactly 6 characters; e.g. 11 digits with a
        // 4-digit code keeps the button disabled.
        boolean enableLogin = !(!isValidPhone || codeEditText.getTextString().length() != 6);
        loginButton.setEnabled(enableLogin);
        // The code button's enabled state follows the phone check only while it shows the
        // get_phone_code text.
        if (codeButton.getText().toString().equals(getResourcesString(R.string.get_phone_code))) {
            codeButton.setEnabled(isValidPhone);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }
}
