/*
 * On click, clears the stored search history and reloads the history flexbox from storage, so the
 * list shows whatever UserUtils now returns.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;

import com.pelralia.educationproject.utils.UserUtils;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UserUtils.clearSearchHistory();
        activity.historyFlexbox.setItems(UserUtils.getSearchHistory());
    }
}
