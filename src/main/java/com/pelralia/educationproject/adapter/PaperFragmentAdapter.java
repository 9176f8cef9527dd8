package com.pelralia.educationproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of question pages, one fragment per question, without titles. getItem returns the
 * fragment of the list, so callers can reach the page on screen through
 * getItem(viewPager.getCurrentItem()).
 */
public class PaperFragmentAdapter extends DefaultViewPagerAdapter {

    /**
     * @param behavior a FragmentPagerAdapter behaviour, e.g. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT (1)
     */
    public PaperFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
        super(fm, behavior, fragments, null);
    }
}
