/*
 * Reformats text typed into a ClearEditText through ClearEditText.formatText and reports every
 * change to an optional callback. The edit text's suppressChange flag alternates on each non-empty
 * change and decides when to reformat; empty text leaves the flag as it is.
 */
package com.pelralia.educationproject.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ClearTextWatcher implements TextWatcher {
    final ClearEditText editText;
    final ClearEditText.TextChangeCallback callback;

    ClearTextWatcher(ClearEditText editText, ClearEditText.TextChangeCallback callback) {
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!TextUtils.isEmpty(s)){
            if(editText.suppressChange){
                editText.suppressChange = false;
                // setText re-enters this watcher, and because the flag was cleared first, that
                // nested call only sets it back to true, so the reformat does not loop. The cursor
                // is then moved to the end of the new text.
                editText.setText(ClearEditText.formatText(s.toString()));
                editText.setSelection(editText.getText().toString().length());
            }else {
                editText.suppressChange = true;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (callback != null) {
            callback.onCallBack(s.toString());
        }
    }
}
