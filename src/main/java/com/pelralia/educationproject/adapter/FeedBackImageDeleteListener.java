/*
 * Removes the clicked image entry from a FeedBackImageAdapter. When only one entry is left, it
 * keeps its slot and is set to an empty string instead.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class FeedBackImageDeleteListener implements View.OnClickListener {
    final FeedBackImageAdapter adapter;
    final BaseViewHolder holder;

    FeedBackImageDeleteListener(FeedBackImageAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        // the last image is cleared instead of removed
        if (adapter.getData().size() == 1) {
            adapter.getData().set(0, "");
            adapter.notifyDataSetChanged();
        } else if (pos >= 0) {
            adapter.remove(pos);
        }
    }

}
