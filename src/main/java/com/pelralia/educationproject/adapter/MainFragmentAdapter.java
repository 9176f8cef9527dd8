package com.pelralia.educationproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of the main screen's tab fragments. behavior is a FragmentPagerAdapter behaviour
 * (1 = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT); tab titles are set by the screen itself.
 */
public class MainFragmentAdapter extends DefaultViewPagerAdapter {

    public MainFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
        super(fm, behavior, fragments, null);
    }
}
