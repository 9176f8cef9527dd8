/*
 * Changes the home title bar as the list scrolls: at each scroll it reads the first visible item
 * position. At position 0 it shows the fragment's toolbar and calls setImmersionBar(true); past
 * the first item it calls setImmersionBar(false) and hides the toolbar.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

//首页滑动改变titlebar样式
class HomeScrollListener extends RecyclerView.OnScrollListener {
    final TabHomeFragment fragment;

    HomeScrollListener(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Despite its name, this holds the first visible position, which is -1 when nothing is
            // laid out, so neither branch runs then.
            int lastPosition = layoutManager.findFirstVisibleItemPosition();
            if (lastPosition == 0) {
                fragment.toolbar.setVisibility(View.VISIBLE);
                fragment.setImmersionBar(true);
            } else if (lastPosition > 0) {
                fragment.setImmersionBar(false);
                fragment.toolbar.setVisibility(View.GONE);
            }
        }
    }
}
