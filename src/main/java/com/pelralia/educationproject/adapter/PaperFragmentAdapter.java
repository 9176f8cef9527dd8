package com.pelralia.educationproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of question pages, one fragment per question. getItem returns the fragment of the list,
 * so callers can reach the page on screen through getItem(viewPager.getCurrentItem()); the
 * fragments are kept while the pager lives, only their views go when off screen.
 */
public class PaperFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    /**
     * @param behavior a FragmentPagerAdapter behaviour, e.g. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT (1)
     */
    public PaperFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * One id per fragment instance, so a new adapter set on the same pager with new fragments
     * never gets the old fragments back from the fragment manager (which finds pages by this id).
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
