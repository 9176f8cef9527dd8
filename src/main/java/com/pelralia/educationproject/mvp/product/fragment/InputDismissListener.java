/*
 * When the chat input dialog closes, copies its text back to the fragment's inline input field,
 * stores it in danmuText or clears danmuText, and shows the inline input layout again.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.xinminshi.education.R;

class InputDismissListener implements DialogInterface.OnDismissListener {
    final ChatRoomFragment fragment;

    InputDismissListener(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        String edText = this.fragment.chatInputDialog.getText();
        this.fragment.inputEditText.setText(edText);
        // Whitespace-only text such as "  " counts as empty: danmuText becomes null and the field
        // shows the send-tips string instead.
        if (edText.trim().length() == 0) {
            this.fragment.danmuText = null;
            this.fragment.inputEditText.setText(this.fragment.getResourcesString(R.string.chat_send_tips));
        } else {
            this.fragment.danmuText = edText;
        }

        // The field is selected only when it holds real text, matching the branch above.
        this.fragment.inputEditText.setSelected(edText.trim().length() != 0);
        this.fragment.inputContentLayout.setVisibility(View.VISIBLE);
    }
}
