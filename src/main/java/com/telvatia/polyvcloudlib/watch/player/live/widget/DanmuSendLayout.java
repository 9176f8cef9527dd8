/*
 * Builds a horizontal danmu input row in code: a single-line field that takes the spare width, and
 * a text label that sends on tap. The keyboard's send action and a tap on the label both go
 * through send(). send() skips blank input, hands the untrimmed text to the listener if one is
 * set, and clears the field.
 */
package com.telvatia.polyvcloudlib.watch.player.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input bar for danmu over the full-screen live video: a text field and a send button. Sending
 * passes the text to the listener and clears the field; blank text is not sent.
 */
public class DanmuSendLayout extends LinearLayout {
    private final EditText inputView;
    private OnDanmuSendListener onDanmuSendListener;

    public DanmuSendLayout(Context context) {
        this(context, null);
    }

    public DanmuSendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#99000000"));
        // 8 dp converted to pixels; the top and bottom padding are half of it.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);

        inputView = new EditText(context);
        inputView.setHint("发个弹幕吧");
        inputView.setTextColor(Color.WHITE);
        inputView.setHintTextColor(Color.LTGRAY);
        inputView.setSingleLine(true);
        // Makes the keyboard show a send key, which the editor listener below handles.
        inputView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Returning true consumes the send action; any other action returns false and is
                // left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        // Width 0 with weight 1 gives the field all the width left after the send label.
        addView(inputView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView sendView = new TextView(context);
        sendView.setText("发送");
        sendView.setTextColor(Color.WHITE);
        sendView.setPadding(pad, pad, pad, pad);
        sendView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        addView(sendView);
    }

    public void setOnDanmuSendListener(OnDanmuSendListener onDanmuSendListener) {
        this.onDanmuSendListener = onDanmuSendListener;
    }

    private void send() {
        String input = inputView.getText().toString();
        // Input made only of spaces is dropped and left in the field; text that passes keeps its
        // spaces.
        if (input.trim().length() == 0) {
            return;
        }
        if (onDanmuSendListener != null) {
            onDanmuSendListener.onDanmuSend(input);
        }
        // Runs only for text that passed the blank check, after the listener has been given it.
        inputView.setText("");
    }

    /**
     * Receives the field's raw text, which is never blank.
     */
    public interface OnDanmuSendListener {
        void onDanmuSend(String input);
    }
}
