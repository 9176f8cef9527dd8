/*
 * For the hot-keyword flexbox, casts the selected item to HotKeyWordBean and searches with its
 * keywords through SearchActivity.saveAndSearch; items of any other type fail the cast.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.pelralia.educationproject.bean.HotKeyWordBean;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;

class HotKeywordClickListener implements CustomFlexboxLayout.OnItemSelectListener {
    final SearchActivity activity;

    HotKeywordClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(Object value) {
        activity.saveAndSearch(((HotKeyWordBean) value).getKeywords());
    }
}
