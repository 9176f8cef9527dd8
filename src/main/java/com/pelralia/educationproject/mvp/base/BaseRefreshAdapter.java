package com.pelralia.educationproject.mvp.base;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Adapter of the paged list screens (BaseRefreshListActivity / BaseRefreshListFragment): one row
 * layout, starting empty; the screens fill it with setNewData for page one and addData for the
 * pages after.
 */
public abstract class BaseRefreshAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRefreshAdapter(@LayoutRes int layoutResId) {
        super(layoutResId, new ArrayList<T>());
    }
}
