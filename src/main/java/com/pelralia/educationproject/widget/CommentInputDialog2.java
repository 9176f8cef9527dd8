/*
 * Bottom-anchored, full-width dialog for typing and sending a comment. show posts ShowKeyboardTask
 * so the keyboard opens once the dialog is up. The send button, and the keyboard's done or Enter
 * key through SendOnEditorActionListener2, both call submit. submit rejects blank text with a
 * toast; otherwise it hands the text to the CommentSubmitListener and closes. Taps on ll_content
 * close the dialog through InputDismissListener.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.xinminshi.education.R;

public class CommentInputDialog2 extends Dialog implements View.OnClickListener {

    private TextView sendButton;
    EditText input;
    private View contentContainer;
    private View bottomContent;
    Context context;
    private boolean showHint = false;
    private CommentInputDialog2.CommentSubmitListener listener;

    public CommentInputDialog2(Context context) {
        super(context, R.style.dialogstyle);
        this.context = context;
        initView();
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            // The keyboard starts hidden and the window resizes when it opens, so the input row
            // stays above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setContentView(R.layout.dialog_chat_room_add_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        input = findViewById(R.id.et_input);
        // Only the showHint constructor sets this flag, and it does so before initView runs, so
        // the hint appears only for dialogs built that way.
        if (showHint){
            input.setHint(R.string.fragment_comment_tips);
        }
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        // White fill with a 21 dp radius and a 1 dp gray_9e stroke. The white comes from
        // com.telvatia.videosdk.R.
        BackgroundStyles.setStrokedBackground(context,input,21,com.telvatia.videosdk.R.color.white,R.color.gray_9e,1);
        Window mWindow = getWindow();
        if(mWindow != null)
        {
            WindowManager.LayoutParams attributes = mWindow.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            mWindow.setAttributes(attributes);
        }
        findViewById(R.id.ll_content).setOnClickListener(new InputDismissListener(this));
        bottomContent = findViewById(R.id.ll_bottom_content);
        // A null listener still marks the panel clickable, so taps inside it are consumed there
        // instead of reaching a view behind it such as ll_content.
        bottomContent.setOnClickListener(null);
        input.setOnEditorActionListener(new SendOnEditorActionListener2(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                submit();
                break;
        }
    }

    @Override
    public void show() {
        // The task is posted before super.show and runs on a later pass of the UI thread, after
        // the window is attached, so the input can take focus.
        bottomContent.post(new ShowKeyboardTask(this));
        super.show();
    }

    final void submit() {
        String text = input.getText().toString();
        // Whitespace-only text counts as blank, and any other text is passed on untrimmed. The
        // dialog closes even with no listener, and the text stays in the field until clearText is
        // called.
        if ("".equals(text.trim())) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.chat_input_tips));
            return;
        }
        if (listener != null)
            listener.onSubmit(text);
        dismiss();
    }

    public String getText() {
        return input.getText().toString();
    }

    public void clearText() {
        input.setText("");
    }

    public void setListener(CommentSubmitListener listener) {
        this.listener = listener;
    }

    public interface CommentSubmitListener {
        void onSubmit(String content);
    }

    public CommentInputDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public CommentInputDialog2(Context context, boolean showHint) {
        super(context, R.style.dialogstyle);
        this.context = context;
        this.showHint = showHint;
        initView();
    }
}
