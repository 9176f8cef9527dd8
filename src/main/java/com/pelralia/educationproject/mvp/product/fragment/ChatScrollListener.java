/*
 * Tracks how far the chat list has been scrolled. On every scroll-state change it stores the last
 * visible adapter position in the fragment's shared lastItemPosition field, where other fragment
 * code can read it.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ChatScrollListener extends RecyclerView.OnScrollListener {
    final ChatRoomFragment fragment;

    ChatScrollListener(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager, lastItemPosition keeps its previous value.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // findLastVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no item is
            // visible.
            this.fragment.lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        }
    }
}
