/*
 * Handles the keyboard search action on SearchContentActivity: hides the soft input, adds the
 * current query to search history, then reruns the search on the current tab. It returns true only
 * for IME_ACTION_SEARCH, so other editor actions keep their default handling.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;

class SearchContentEditorActionListener implements TextView.OnEditorActionListener {
    final SearchContentActivity activity;

    SearchContentEditorActionListener(SearchContentActivity activity) {
        this.activity =activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int id, KeyEvent key) {
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            StringUtils.hideSoftInput(activity.mContext);
            UserUtils.addSearchHistory(activity.searchEdit.getTextString());
            activity.searchCurrentTab(true);
            return true;
        }
        return false;
    }
}
