package com.pelralia.educationproject.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of a banner: one page per item, each page built by getView. The adapter keeps
 * its own copy of the list (null gives no pages).
 */
public abstract class BaseBannerAdapter<T> extends PagerAdapter {

    private final Context context;
    private final List<T> dataList = new ArrayList<>();

    public BaseBannerAdapter(Context context, List<T> list, ViewPager viewPager) {
        this.context = context;
        if (list != null) {
            dataList.addAll(list);
        }
    }

    /**
     * Builds the page of item at position.
     */
    public abstract View getView(T item, int position);

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(dataList.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
