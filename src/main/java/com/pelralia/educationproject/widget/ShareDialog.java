package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.xinminshi.education.R;

/**
 * Bottom sheet that lets the user pick a share channel. A channel tap closes the sheet and then
 * reports the channel to the listener; cancel only closes it.
 */
public class ShareDialog extends Dialog {

    /**
     * Receives the channel picked in the sheet. May be null, then a tap only closes the sheet.
     */
    ShareDialogListener shareListener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);
        setContentView(R.layout.widget_share_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }

        findViewById(R.id.btn_qq).setOnClickListener(new ChannelClickListener(ShareChannel.qq));
        findViewById(R.id.btn_wechat).setOnClickListener(new ShareWechatClickListener(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new ChannelClickListener(null));
    }

    public void setListener(ShareDialogListener listener) {
        this.shareListener = listener;
    }

    public enum ShareChannel {
        qq,
        wechat
    }

    public interface ShareDialogListener {
        void onChannelSelected(ShareChannel channel);
    }

    /**
     * Dismisses, then reports the channel; a null channel (cancel) reports nothing.
     */
    private class ChannelClickListener implements View.OnClickListener {
        private final ShareChannel channel;

        ChannelClickListener(ShareChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (channel != null && shareListener != null) {
                shareListener.onChannelSelected(channel);
            }
        }
    }
}
