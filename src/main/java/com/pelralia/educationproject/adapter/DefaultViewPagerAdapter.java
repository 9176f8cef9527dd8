package com.pelralia.educationproject.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, with an optional title per page (matched by position;
 * a null list or a missing title gives no title). Only the page on screen is resumed.
 */
public class DefaultViewPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public DefaultViewPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments, @Nullable List<String> titles) {
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
    }

    /**
     * @param behavior a FragmentPagerAdapter behaviour, e.g. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT (1)
     */
    protected DefaultViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<? extends Fragment> fragments, @Nullable List<String> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * One id per fragment instance, so a new adapter with new fragments on the same pager shows
     * the new fragments, not the ones the fragment manager still holds for the old adapter.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null || position < 0 || position >= titles.size()) {
            return null;
        }
        return titles.get(position);
    }
}
