package com.pelralia.educationproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the main screen's tab fragments. behavior is a FragmentPagerAdapter behaviour
 * (1 = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT); tab titles are set by the screen itself.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public MainFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
