/*
 * Shows a chat-style input row that opens a comment input dialog when tapped, then copies the
 * typed text back into the row when the dialog closes. initView must run before showInputDialog,
 * because the dismiss listener writes into inputText and inputContent. The row is hidden while the
 * dialog is open and shown again on dismiss, so the two never appear together.
 */
package com.pelralia.educationproject.mvp.product.polyvcloudclass;

import android.content.DialogInterface;
import android.view.View;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.widget.CommentInputDialog2;
import com.pelralia.educationproject.widget.MyTextView;
import com.xinminshi.education.R;

public class PolyvCloudClassFragment extends BaseFragment {
    CommentInputDialog2 inputDialog;
    MyTextView inputText;
    View inputContent;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                break;
            case R.id.ll_input_content:
                showInputDialog();
                break;
        }
    }

    @Override
    public void initView() {
        inputText = (MyTextView) findViewById(R.id.et_input);
        findViewByIdAndCheckLoginClickListener(R.id.btn_send);
        inputContent = findViewByIdAndCheckLoginClickListener(R.id.ll_input_content);

    }
    /**
     * Creates the dialog on the first call and reuses it afterwards, so its submit and dismiss
     * listeners are attached only once.
     */
    private void showInputDialog() {
        if (inputDialog == null) {
            inputDialog = new CommentInputDialog2(mContext);
            inputDialog.setListener(new CommentInputDialog2.CommentSubmitListener() {
                @Override
                public void onSubmit(String str) {
                }
            });
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    String text = inputDialog.getText();
                    inputText.setText(text);
                    // Blank or whitespace-only text falls back to the hint string, and the row is
                    // selected only when real text exists. For example, "  " shows the hint and
                    // leaves the row unselected.
                    if (text.trim().length() == 0) {
                        inputText.setText(getResourcesString(R.string.chat_send_tips));
                    }
                    inputText.setSelected(text.trim().length() != 0);
                    inputContent.setVisibility(View.VISIBLE);
                }
            });
        }

        // The isShowing check stops a repeated tap from hiding the row again or re-showing a
        // dialog that is already open.
        if (!inputDialog.isShowing()) {
            inputContent.setVisibility(View.INVISIBLE);
            inputDialog.show();
        }
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_polyv_cloud_class_layout;
    }
}
