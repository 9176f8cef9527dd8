/*
 * Forwards a tap on a ListViewFLipper item to the flipper's article callback, using the view's
 * Integer tag as an index into its article list.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

import com.pelralia.educationproject.bean.ArticleBean;

class ArticleClickListener implements View.OnClickListener {
    final ListViewFLipper owner;

    ArticleClickListener(ListViewFLipper flipper) {
        owner = flipper;
    }

    @Override
    public void onClick(View v) {
        Integer tag = 0;
        if (v.getTag() instanceof Integer) {
            tag = (Integer) v.getTag();
        }

        if (owner.clickListener != null) {
            // A missing or non-Integer tag falls back to index 0, and nothing happens when no
            // callback is set.
            if (tag < owner.getChildCount()) {
                owner.clickListener.onArticleClick(owner.articles.get(tag));
            }
        }
    }
}
