package com.pelralia.educationproject.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Tells a fragment when it becomes visible to the user and when it stops being visible, whether
 * that comes from a ViewPager (setUserVisibleHint), show/hide (onHiddenChanged) or the screen
 * resuming and pausing. A fragment inside a parent fragment is visible only while its parent is.
 * The first call is made only once the fragment's view exists.
 */
public abstract class LazyFragment extends Fragment {
    private boolean viewCreated;
    /**
     * The visibility last reported through onVisibleToUserChanged.
     */
    private boolean reportedVisible;

    /**
     * Runs every time the fragment becomes visible to the user; subclasses load their data here,
     * usually only until it has loaded once.
     */
    public void lazyInit() {
    }

    /**
     * @param isVisibleToUser       the new visibility
     * @param invokeInResumeOrPause true when the change comes from onResume/onPause
     */
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser) {
            lazyInit();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated && isResumed()) {
            dispatchVisible(isShownToUser(), false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewCreated && isResumed()) {
            dispatchVisible(isShownToUser(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewCreated) {
            dispatchVisible(isShownToUser(), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        reportedVisible = false;
    }

    /**
     * Whether this fragment is the one the user sees: its own hint, not hidden, and its parent
     * (if any) shown.
     */
    private boolean isShownToUser() {
        if (!getUserVisibleHint() || isHidden()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof LazyFragment) {
            return ((LazyFragment) parent).reportedVisible;
        }
        return parent == null || (parent.getUserVisibleHint() && !parent.isHidden());
    }

    private void dispatchVisible(boolean visible, boolean invokeInResumeOrPause) {
        if (visible == reportedVisible) {
            return;
        }
        reportedVisible = visible;
        onVisibleToUserChanged(visible, invokeInResumeOrPause);
        // children follow the parent's visibility
        if (isAdded()) {
            List<Fragment> children = getChildFragmentManager().getFragments();
            for (Fragment child : children) {
                if (child instanceof LazyFragment && ((LazyFragment) child).viewCreated && child.isResumed()) {
                    ((LazyFragment) child).dispatchVisible(visible && ((LazyFragment) child).isShownToUser(), invokeInResumeOrPause);
                }
            }
        }
    }
}
