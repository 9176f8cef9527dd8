/*
 * Turns a tap on a history item into a search: the selected value is cast to String and handed to
 * SearchActivity.saveAndSearch, so items must be Strings.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.widget.CustomFlexboxLayout;

class HistoryKeywordClickListener implements CustomFlexboxLayout.OnItemSelectListener {
    final SearchActivity activity;

    HistoryKeywordClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(Object value) {
        activity.saveAndSearch((String) value);
    }
}
