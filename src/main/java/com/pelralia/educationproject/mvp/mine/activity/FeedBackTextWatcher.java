/*
 * Listens to the feedback text field and sets the submit button's enabled state after each edit,
 * including deletions and pastes.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Submit is enabled only while the feedback content is not empty.
 */
class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts as content: a single space enables submit, and only zero length
        // disables it.
        activity.submitButton.setEnabled(s.length() != 0);
    }
}
