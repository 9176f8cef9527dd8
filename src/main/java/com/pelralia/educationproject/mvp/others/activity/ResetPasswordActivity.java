/*
 * Resets a forgotten password in two steps handled by the presenter. First the user requests a
 * verification code for a phone number, then submits the phone, code and new password. Both
 * buttons start disabled, and the package-visible updateButtons recomputes their state from the
 * field contents. The send-code button is also handed to the presenter through getSendCodeButton,
 * and a finished reset closes the screen.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.login.contract.ResetPasswordContract;
import com.pelralia.educationproject.login.presenter.ResetPasswordPresenterImpl;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.xinminshi.education.R;

public class ResetPasswordActivity extends BaseMvpActivity<ResetPasswordPresenterImpl> implements ResetPasswordContract.ResetPasswordView {

    private ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    private ClearEditText passwordEdit;
    private Button sendCodeButton;
    private Button resetButton;

    /**
     * 设置按钮禁用
     */
    private void disableButtons() {
        // Every field is empty when the screen opens, so neither action can be valid yet.
        resetButton.setEnabled(false);
        sendCodeButton.setEnabled(false);
    }

    private void bindListeners() {
        phoneEdit.setPhoneType(new ResetPhoneInputCallback(this));
        codeEdit.setTextChangeListener(new ResetCodeInputCallback(this));
        passwordEdit.setTextChangeListener(new ResetPasswordInputCallback(this));
    }

    final void updateButtons() {
        boolean phoneValid = phoneEdit.getTextString().length() == 11
                && phoneEdit.getTextString().startsWith("1");
        // Reset needs all three checks to pass. For example, 12345678901, a 6-character code and
        // abc enable it, while a 5-character code keeps it disabled.
        boolean codeValid = codeEdit.getTextString().length() == 6;
        boolean passwordValid = passwordEdit.getTextString().length() >= 3;
        resetButton.setEnabled(phoneValid && codeValid && passwordValid);
        // The send-code button is only managed while its label equals get_phone_code; while it
        // shows any other label, its enabled state is left unchanged here.
        if (sendCodeButton.getText().toString().equals(getResourcesString(com.xinminshi.education.R.string.get_phone_code))) {
            sendCodeButton.setEnabled(phoneValid);
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Button getSendCodeButton() {
        // Exposes the button through the view contract so the presenter can reach it.
        return sendCodeButton;
    }

    @Override
    protected void initView() {
        initTitle(com.xinminshi.education.R.string.activity_title_reset_password);
        phoneEdit = (ClearEditText) findViewById(com.xinminshi.education.R.id.et_phone);
        codeEdit = (ClearEditText) findViewById(com.xinminshi.education.R.id.et_code);
        passwordEdit = (ClearEditText) findViewById(com.xinminshi.education.R.id.et_password);
        sendCodeButton = (Button) findViewByIdAndClickListener(com.xinminshi.education.R.id.btn_code);
        resetButton = (Button) findViewByIdAndClickListener(com.xinminshi.education.R.id.btn_reset);
        findViewByIdAndClickListener(R.id.btn_pwd_status);
        disableButtons();
        bindListeners();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pwd_status://密码是否可见
                v.setSelected(!v.isSelected());
                StringUtils.setPasswordVisible(passwordEdit, v.isSelected());
                break;
            case com.xinminshi.education.R.id.btn_code://发送验证码
                // The phone is sent as typed, together with the fixed type value 2.
                mPresenter.sendCode(true, phoneEdit.getTextString(), "2");
                break;
            case com.xinminshi.education.R.id.btn_reset://重置密码
                mPresenter.resetPassword(true, phoneEdit.getTextString(), codeEdit.getTextString(), passwordEdit.getTextString());
                break;

        }
    }

    @Override
    public void onResetPasswordFinish() {
        // Closing on success returns the user to whichever screen opened this one.
        finish();
    }

    @Override
    protected ResetPasswordPresenterImpl createPresenter() {
        return new ResetPasswordPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return com.xinminshi.education.R.layout.activity_password_reset_layout;
    }
}
