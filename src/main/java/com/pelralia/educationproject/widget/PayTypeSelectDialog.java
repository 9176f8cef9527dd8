/*
 * Dialog offering two payment buttons and a close button, all routed through onClick. Each payment
 * button first checks that the matching app package is installed, then reports a numeric pay type
 * to the listener set by setListener.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

/**
 * 支付方式选择Dialog
 */

public class PayTypeSelectDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private PayTypeSelectListener listener;

    public PayTypeSelectDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);

        setContentView(R.layout.dialog_pay_type_select_layout);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        View contentView = findViewById(R.id.ll_content);
        BackgroundStyles.apply(context, contentView, 8, com.telvatia.videosdk.R.color.white);

        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.btn_ali).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes even when the required app is missing and
        // only a toast is shown.
        dismiss();

        switch (v.getId()) {
            case R.id.btn_wechat:
                // btn_wechat checks app type 0 and reports pay type 1; btn_ali checks type 1 and
                // reports 2, so the two numberings differ by one.
                if (!checkAppInstalled(0)) {
                    return;
                }
                if (null != listener) {
                    listener.onPayTypeSelected(1);
                }
                break;
            case R.id.btn_ali:
                if (!checkAppInstalled(1)) {
                    return;
                }
                if (null != listener) {
                    listener.onPayTypeSelected(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false and shows a toast when the package for the given type is absent; any type
     * other than 0 or 1 counts as installed.
     */
    private boolean checkAppInstalled(int appType) {
        if (0 == appType) {
            if (!StringUtils.isAppInstalled(context, "com.tencent.mm")) {
                ToastUtil.show(context, "亲,您还没安装微信呢!");
                return false;
            }
        } else if (1 == appType) {
            if (!StringUtils.isAppInstalled(context, "com.eg.android.AlipayGphone")) {
                ToastUtil.show(context, "亲,您还没安装支付宝呢!");
                return false;
            }
        }
        return true;
    }

    public interface PayTypeSelectListener {

        /**
         * 支付方式选择
         *
         * @param payType 支付方式
         */
        void onPayTypeSelected(int payType);
    }


    public void setListener(PayTypeSelectListener listener) {
        this.listener = listener;
    }
}
