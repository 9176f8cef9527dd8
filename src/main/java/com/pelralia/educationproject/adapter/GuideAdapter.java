package com.pelralia.educationproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of the first-use guide pages, one fragment per page, without titles.
 */
public class GuideAdapter extends DefaultViewPagerAdapter {

    public GuideAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments, null);
    }
}
