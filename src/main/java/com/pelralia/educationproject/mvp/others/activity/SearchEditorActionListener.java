/*
 * On the keyboard's search action, hides the soft input and passes the search field's text to
 * SearchActivity.saveAndSearch. Returning false for other actions leaves them to default handling.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelralia.educationproject.utils.StringUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            StringUtils.hideSoftInput(activity.mContext);
            activity.saveAndSearch(activity.searchEdit.getTextString());
            return true;
        }
        return false;
    }
}
