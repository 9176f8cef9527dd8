/*
 * Bottom-anchored input dialog for writing a comment or a reply. setReplyTarget records whether
 * the reply goes to a top-level CommentBean or to a ChildListBean, resets the text and hint when
 * the target changes, then shows the dialog and queues the keyboard task. The send button or the
 * editor action calls sendComment, which passes the text to the OnCommentSendListener overload
 * that matches the recorded target and then dismisses the dialog.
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

import com.pelralia.educationproject.bean.CommentBean;
import com.xinminshi.education.R;

public class CommentInputDialog extends Dialog implements View.OnClickListener {

    private View rootView;

    Context context;

    EditText inputEditText;
    private TextView sendButton;

    /**
     * After setReplyTarget at most one of replyComment and replyChild is non-null, and sendComment
     * picks the listener overload from whichever one is set.
     */
    private CommentBean replyComment;
    private CommentBean.ChildListBean replyChild;
    /**
     * Adapter position of the last reply target, compared on the next setReplyTarget call to
     * decide whether to clear the input.
     */
    private int replyPosition;
    private OnCommentSendListener sendListener;

    public CommentInputDialog(Context context) {
        super(context, R.style.dialogstyle);
        this.context = context;
        initView();
    }

    public CommentInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }


    private View bottomContent;

    private void initView() {
        if (getWindow() != null) {
            // Resizes the window for the soft keyboard and keeps the keyboard hidden when the
            // dialog first appears.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        setContentView(R.layout.dialog_product_comment_input_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        inputEditText = findViewById(R.id.et_input);
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        BackgroundStyles.apply(context, inputEditText, 10, R.color.item_comment_reply_input_background_color, R.color.item_comment_reply_input_line_color, 1);

        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }
        findViewById(R.id.ll_content)
                .setOnClickListener(new DismissOnOuterClickListener(this));
        bottomContent = findViewById(R.id.ll_bottom_content);
        // A null listener still marks the view clickable, so taps on the bottom panel are consumed
        // there instead of passing to parent views.
        bottomContent.setOnClickListener(null);
        inputEditText.setOnEditorActionListener(new SendOnEditorActionListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            sendComment();
        }
    }

    final void sendComment() {
        String content = inputEditText.getText().toString();
        // Whitespace-only input shows a tip and leaves the dialog open; otherwise the text is sent
        // untrimmed.
        if (content.trim().length() == 0) {
            ToastUtil.show(context, context.getResources().getString(R.string.chat_input_tips));
            return;
        }
        if (sendListener != null) {
            // If no target was ever set, both fields are null and the ChildListBean overload
            // receives null.
            if (replyComment == null) {
                sendListener.onSend(replyChild, content);
            } else {
                sendListener.onSend(replyComment, content);
            }
        }
        dismiss();
    }

    /**
     * Ignores null and any object that is neither a CommentBean nor a ChildListBean, and then does
     * not show the dialog.
     */
    public void setReplyTarget(Object replyUser, int position) {
        if (replyUser == null) {
            return;
        }
        if (replyUser instanceof CommentBean) {
            CommentBean replyUserName = (CommentBean) replyUser;
            // Clears the input and resets the hint on the first pick of this kind, or when both
            // sender ids are known and differ and the position also differs. For example, the same
            // sender at a new position keeps the typed text. Switching from a child reply to a
            // comment also clears, because replyComment was set to null.
            if (replyComment == null
                    || ((replyComment.getSenderId() != null && replyUserName.getSenderId() != null && !replyComment.getSenderId().equals(replyUserName.getSenderId())) && replyPosition != position))
            {//第一次点击或者点击的是不同的对象时才显示提示文本
                inputEditText.setText("");
                inputEditText.setHint(String.format("回复 %s:", replyUserName.getSenderName()));
            }
            replyComment = replyUserName;
            replyPosition = position;
            replyChild = null;
        } else if (replyUser instanceof CommentBean.ChildListBean) {
            CommentBean.ChildListBean replyUserName = (CommentBean.ChildListBean) replyUser;
            if (replyChild == null
                    || ((replyChild.getSenderId() != null && replyUserName.getSenderId() != null && !replyChild.getSenderId().equals(replyUserName.getSenderId())) && replyPosition != position))
            {//第一次点击或者点击的是不同的对象时才显示提示文本
                inputEditText.setText("");
                inputEditText.setHint(String.format("回复 %s:", replyUserName.getSenderName()));
            }
            replyChild = replyUserName;
            replyPosition = position;
            replyComment = null;
        } else {
            return;
        }

        // The keyboard task is queued on the panel view, so it runs on a later pass of the UI
        // thread, after show().
        bottomContent.post(new ShowKeyboardRunnable(this));
        show();
    }

    public void clearInput() {
        inputEditText.setText("");
    }

    public String getInputText() {
        return inputEditText.getText().toString();
    }

    public void setOnCommentSendListener(OnCommentSendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Receives the typed text with the comment being replied to; which overload is called depends
     * on the type passed to setReplyTarget.
     */
    public interface OnCommentSendListener {
        void onSend(CommentBean parent, String comment);

        void onSend(CommentBean.ChildListBean comment, String content);
    }

}
