/*
 * A small dialog that reports the result of a coin payment in one of three states. showStatus
 * records the state, sets the text, icon and retry button for it, and then shows the dialog. Close
 * dismisses the dialog. Retry only forwards to the RetryListener and leaves the dialog open.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xinminshi.education.R;

public class PayForCoinDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View closeButton;
    private View retryButton;
    private TextView statusView;
    private ImageView iconView;
    private PayStatus status;
    private RetryListener retryListener;

    public PayForCoinDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);
        setContentView(R.layout.dialog_pay_for_coin_layout);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // The content background is styled by BackgroundStyles with 8.0 and a white color taken
        // from another module's R class.
        BackgroundStyles.apply(context, findViewById(R.id.ll_pay_content), 8.0F,
                com.telvatia.videosdk.R.color.white);

        statusView = (TextView) findViewById(R.id.tv_status);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        closeButton = findViewById(R.id.btn_close);
        retryButton = findViewById(R.id.btn_retry);

        closeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_retry:
                // The dialog stays open on retry; only the listener is told.
                if(retryListener != null) {
                    retryListener.onRetry();
                }
                break;
            default:
                break;

        }
    }

    public void showStatus(PayStatus payStatus) {
        status = payStatus;
        // Views are updated before show, so the dialog never appears with the previous state.
        updateStatusView();
        super.show();
    }

    private void updateStatusView() {
        // status must be non-null: switching on a null enum throws NullPointerException.
        switch (status) {
            case success:
                statusView.setText(context.getResources().getString(R.string.pay_for_coin_success));
                retryButton.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.mipmap.pay_for_coin_success);
                break;
            case fail:
                statusView.setText(context.getResources().getString(R.string.pay_for_coin_fail));
                retryButton.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.mipmap.pay_for_coin_fail);
                break;
            case wait:
                // The wait state hides both the icon and the retry button and shows text only.
                statusView.setText(context.getResources().getString(R.string.pay_for_coin_wait));
                retryButton.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public enum PayStatus {
        success, fail, wait
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface RetryListener {
        void onRetry();
    }



}
