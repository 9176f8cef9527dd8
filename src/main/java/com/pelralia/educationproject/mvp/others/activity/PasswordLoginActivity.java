/*
 * Handles sign-in with a phone number and password, then routes the user by the state of their
 * profile. The presenter reports a login through loginSuccess. An account without collected data
 * gets the h5UrlKey system value, or goes straight in when in debug mode. An account with data but
 * no face photos gets a dialog leading to face capture, and every other account goes to
 * MainActivity. The capture result returns in onActivityResult and is uploaded through the
 * presenter, and updateFaceAuthData completes the login. Other system values arrive in
 * setSystemInfoByKey and open WebViewActivity.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.telvatia.polyvcloudlib.R;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.PasswordLoginContract;
import com.pelralia.educationproject.login.presenter.PasswordLoginPresenterImpl;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.pelralia.educationproject.widget.CommonDialog;

import java.util.HashMap;
import java.util.Map;

public class PasswordLoginActivity extends BaseMvpActivity<PasswordLoginPresenterImpl> implements PasswordLoginContract.PasswordLoginView {

    /**
     * 页面控件
     */
    private ClearEditText phoneEdit;
    private ClearEditText passwordEdit;
    /**
     * Built on the first login that lacks face photos and reused afterwards.
     */
    private CommonDialog faceDialog;
    /**
     * The user from the last loginSuccess that needed face capture. onActivityResult reads its id,
     * so it must be set before a capture result arrives.
     */
    private UserBean userBean;
    private Button loginButton;

    private static final int REQUEST_FACE_CODE = 0x1024;

    private void bindListeners() {
        // Both fields report their changes to helper objects that hold this activity;
        // updateLoginButton is package-visible so such classes can call it.
        phoneEdit.setPhoneType(new PasswordInputCallback(this));
        passwordEdit.setTextChangeListener(new PasswordInputWatcher(this));
    }

    private void setupAgreementText() {
        TextView tvTips = findViewById(R.id.tv_tips);
        // A transparent highlight colour hides the background flash when a link span is tapped.
        tvTips.setHighlightColor(getResourcesColor(com.xinminshi.education.R.color.transparent));
        String tips = getResourcesString(com.xinminshi.education.R.string.login_tips);
        SpannableString spString = new SpannableString(tips);
        // The spans cover fixed character offsets of login_tips, 9 to 15 and 16 to 22 with the end
        // exclusive. The string's wording must keep the two link phrases at exactly these
        // positions, or the links land on the wrong text.
        spString.setSpan(new PasswordAgreementSpan(this), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(new PasswordPrivacySpan(this), 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spString);
        // Without LinkMovementMethod the clickable spans would not respond to taps.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    final void updateLoginButton() {
        // Valid means exactly 11 characters starting with 1, plus a password of at least 3
        // characters. For example, 12345678901 with abc enables the button, while 22345678901, or
        // a password of 2 characters, does not.
        boolean valid = phoneEdit.getTextString().length() == 11 && phoneEdit.getTextString().startsWith("1")
                && passwordEdit.getTextString().length() >= 3;
        loginButton.setEnabled(valid);
    }

    @Override
    protected void initView() {
        initTitle(com.xinminshi.education.R.string.activity_title_password_login, com.xinminshi.education.R.string.activity_title_login);
        phoneEdit = (ClearEditText) findViewById(com.xinminshi.education.R.id.et_phone);
        passwordEdit = (ClearEditText) findViewById(com.xinminshi.education.R.id.et_password);
        loginButton = (Button) findViewByIdAndClickListener(com.xinminshi.education.R.id.btn_login);
        findViewByIdAndClickListener(com.xinminshi.education.R.id.btn_pwd_status);
        findViewByIdAndClickListener(com.xinminshi.education.R.id.btn_forget_password);
        // Called once while the fields are empty, so the button starts disabled. It must come
        // after the findViewByIdAndClickListener call that assigns loginButton.
        updateLoginButton();
        bindListeners();
        setupAgreementText();
        // Debug builds prefill the fields. Each setText replaces the previous value, so only the
        // last phone and password written remain.
        if (UserUtils.isDebug()) {
            phoneEdit.setText("13800000001");
            passwordEdit.setText("PASSWORD_1");
            passwordEdit.setText("PASSWORD_2");
            //密码登录
            phoneEdit.setText("13800000002");
            passwordEdit.setText("PASSWORD_3");
            phoneEdit.setText("13800000001");
            passwordEdit.setText("PASSWORD_2");
            phoneEdit.setText("13800000003");
            phoneEdit.setText("13800000004");
            passwordEdit.setText("PASSWORD_4");
        }
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        //未采集资料：调试模式直接进入首页，否则获取H5地址；已采集但没有人脸照片：提示前往采集人脸
        if (!userBean.isCollection()) {
            if (UserUtils.isDebug()) {
                navigateToMain(userBean);
            } else {
                requestSystemInfo("h5UrlKey");
            }
        } else {
            // A null photo string and an empty one are both treated as having no face on file.
            if (userBean.getErcunPhotos() != null && userBean.getErcunPhotos().length() != 0) {
                navigateToMain(userBean);
            } else {
                // Kept so that onActivityResult can send this user's id along with the captured
                // face image.
                this.userBean = userBean;
                if (faceDialog == null) {
                    faceDialog = new CommonDialog(mContext).builder()
                            .setMessageText("\u4eb2,\u60a8\u8fd8\u6ca1\u6ce8\u518c\u4eba\u8138,\u8bf7\u524d\u5f80\u6d3b\u4f53\u68c0\u6d4b\u4e0a\u4f20\u60a8\u7684\u4eba\u8138\u7167\u7247!")
                            .setNegativeButton("\u9000\u51faAPP", new CloseClickListener(this)).setPositiveButton("\u786e\u5b9a", new CameraPermissionClickListener(this));
                }
                // The isShowing check keeps a second login result from opening the same dialog
                // twice.
                if (!faceDialog.isShowing()) {
                    faceDialog.show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked. Any result whose data carries a true face
        // extra is treated as a finished face capture.
        if (data != null && data.getBooleanExtra("face", false)) {
            // The captured image path is read from the IntentUtils singleton, not from the result
            // intent.
            String imgPath = IntentUtils.getInstance().getBitmap();
            Map<String, Object> map = new HashMap<>();
            map.put("ImagePath", imgPath);
            map.put("XueYuanId", userBean.getId());
            // Produces a JSON object with ImagePath and XueYuanId. The presenter also gets the
            // user, and its answer arrives in updateFaceAuthData.
            String paramString = new com.google.gson.Gson().toJson(map);
            mPresenter.updateFaceAuth(true, paramString, userBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.xinminshi.education.R.id.btn_pwd_status://显示/隐藏密码
                // The toggle's selected state records whether the password is shown; it flips
                // first and is then applied to the field.
                v.setSelected(!v.isSelected());
                StringUtils.setPasswordVisible(passwordEdit, v.isSelected());
                break;
            case com.xinminshi.education.R.id.btn_login://登录
                // The fields are sent exactly as typed; the enabled state set by updateLoginButton
                // is the only check before this call.
                mPresenter.loginByPassword(true, phoneEdit.getTextString(), passwordEdit.getTextString());
                break;
            case com.xinminshi.education.R.id.tv_right://进入登录界面
                gotoActivity(LoginActivity.class);
                break;
            case com.xinminshi.education.R.id.btn_forget_password://忘记密码
                gotoActivity(ResetPasswordActivity.class);
                break;
        }
    }

    /**
     * 处理按key获取到的系统信息
     */
    @Override
    public void setSystemInfoByKey(String type, String list) {
        // h5UrlKey gets a dialog with only a confirm button, whose listener receives the fetched
        // value. Every other key opens the value as HTML in WebViewActivity.
        if (type.equals("h5UrlKey")) {
            new CommonDialog(mContext).builder()
                    .setMessageText("\u4eb2,\u60a8\u9700\u8981\u524d\u5f80\u6d4f\u89c8\u5668\u586b\u5199\u76f8\u5173\u8d44\u6599!")
                    .setNegativeButton((String) null).setPositiveButton("\u786e\u5b9a", new CopyTextClickListener(this, list)).show();
        } else {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            // Keys 1 and 2 choose the page title; any other key opens the page without a title
            // extra.
            if (type.equals("1")) {//注册服务协议
                intent.putExtra("title", getResourcesString(com.xinminshi.education.R.string.activity_user_register));
            } else if (type.equals("2")) {//隐私政策说明
                intent.putExtra("title", getResourcesString(com.xinminshi.education.R.string.activity_privacy_policy));
            }
            intent.putExtra("HtmlStr", list);
            intent.putExtra("isHtmlStr", true);
            startActivity(intent);
        }
    }

    @Override
    public void updateFaceAuthData(UserBean userBean) {
        // A null user leaves the screen as it is.
        if (userBean != null) {
            navigateToMain(userBean);
        }
    }

    @Override
    protected PasswordLoginPresenterImpl createPresenter() {
        return new PasswordLoginPresenterImpl(this);
    }

    /**
     * 请求系统信息
     */
    final void requestSystemInfo(String key) {
        // Uses the same request format as MainActivity, {"Key":key,"IsHtml":"1"}, with the key
        // passed on so the reply can be told apart. It is package-visible for other classes in
        // this package.
        Map<String, String> map = new HashMap<>();
        map.put("Key", key);
        map.put("IsHtml", "1");
        String paramString = new com.google.gson.Gson().toJson(map);
        mPresenter.fetchSystemInfo(true, paramString, key);
    }

    private void navigateToMain(UserBean userBean) {
        // Saves the user and the current login time in milliseconds before leaving the screen.
        CacheManager.getInstance().put("key_user", userBean);//保存用户
        showToast(com.xinminshi.education.R.string.login_success);
        CacheManager.getInstance().putLong("key_last_login_time", System.currentTimeMillis());//保存当前登录时间
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK empties the back stack, so pressing back in
        // MainActivity does not return to this login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return com.xinminshi.education.R.layout.activity_password_login_layout;
    }

}
