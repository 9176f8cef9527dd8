/*
 * Drives a ViewPager with fragments that keep their state, in the way of a state-saving fragment
 * pager adapter. Each page object is a FragmentInfo that ties a fragment to the data item it was
 * built for and to its position. On a data change, getItemPosition compares each page's old data
 * with the new data, records any new position and raises a flag. notifyDataSetChanged then calls
 * compactFragments, which moves pages to their recorded slots so matching fragments are reused,
 * not recreated. Fragment adds and removes are batched in one transaction between startUpdate and
 * finishUpdate. saveState and restoreState carry saved states and live fragments across
 * recreation.
 */
package com.pelralia.educationproject.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 保存Fragment状态的PagerAdapter，根据数据判断Fragment的位置是否变化，尽量复用已有的Fragment
 */
public abstract class OpenFragmentStatePagerAdapter<T> extends PagerAdapter {
    /**
     * Tag for the warning logged when a restored fragment cannot be found.
     */
    private static final String TAG = "FragmentStatePagerAdapt";
    private static final boolean DEBUG = false;

    private final FragmentManager mFragmentManager;
    /**
     * Opened lazily by instantiateItem or destroyItem, and committed and cleared in finishUpdate.
     */
    private FragmentTransaction mCurTransaction = null;

    //这两个集合保存Fragment状态
    private ArrayList<Fragment.SavedState> mSavedStates = new ArrayList<Fragment.SavedState>();
    /**
     * Both lists are indexed by pager position; null entries fill slots with no saved state or no
     * live fragment.
     */
    private ArrayList<FragmentInfo<T>> mFragments = new ArrayList<FragmentInfo<T>>();

    public OpenFragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);


    /**
     * 根据数据索引，查询对应的Fragment，如果Fragment还没有创建，返回null
     *
     * @param position pager的索引位置
     */
    protected Fragment getFragment(int position) {
        // Returns null when position is past the list end or its slot is empty.
        FragmentInfo<T> info = mFragments.size() > position ? mFragments.get(position) : null;
        return info != null ? info.fragment : null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Pages are added with container.getId(), so a container without an id is rejected up
        // front.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * A page is reused when its slot holds a FragmentInfo whose recorded position still matches.
     * When the slot holds a page that moved, the list is compacted first, and a new fragment is
     * still built for this position.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //首先判断下该位置的Fragment是否已经创建
        if (mFragments.size() > position) {
            final FragmentInfo info = mFragments.get(position);
            if (info != null) {
                //如果创建了确保索引正确即可
                if (info.position == position) {
                    return info;
                } else {
                    //如果位置不对，需要整理Fragment集合
                    compactFragments();
                }
            }
        }

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        // getItem is reached only when no matching page exists for this position.
        Fragment fragment = getItem(position);

        //恢复之前保存的Fragment状态
        if (mSavedStates.size() > position) {
            Fragment.SavedState fss = mSavedStates.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        // Pads with nulls so the set below is in range: with size 1 and position 3, three nulls
        // are added, giving size 4.
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        //设置为不可视，方便根据Pager的可视性来更改。
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // The data captured here is the old value that getItemPosition later compares against
        // fresh data.
        FragmentInfo info = new FragmentInfo(fragment, getItemData(position), position);
        mFragments.set(position, info);
        // The add is only queued; it runs when finishUpdate commits.
        mCurTransaction.add(container.getId(), fragment);
        return info;
    }

    /**
     * The fragment's state is saved into the slot for this position only if it is still added,
     * otherwise null is stored. Then the page slot is cleared and the removal is queued.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        FragmentInfo f = (FragmentInfo) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        while (mSavedStates.size() <= position) {
            mSavedStates.add(null);
        }
        mSavedStates.set(position, f.fragment.isAdded()
                ? mFragmentManager.saveFragmentInstanceState(f.fragment) : null);
        mFragments.set(position, null);

        mCurTransaction.remove(f.fragment);
    }

    /**
     * 比较新旧数据是否相同，true表示数据未变
     */
    abstract boolean isSameItem(T data1, T data2);

    /**
     * 返回fragment对应的数据
     */
    abstract T getItemData(int position);

    /**
     * 通过数据返回索引
     */
    abstract int getItemIndex(T data);

    /**
     * Set by getItemPosition and consumed by compactFragments, so compaction runs at most once per
     * round of position checks.
     */
    private boolean mNeedsUpdate = false;

    /**
     * 根据数据计算对象的新位置，并标记下次需要整理Fragment集合
     */
    @Override
    public int getItemPosition(Object object) {
        //开启Pager更新
        mNeedsUpdate = true;

        FragmentInfo data = (FragmentInfo) object;

        // FragmentInfo does not override equals, so this finds the exact page object; a page not
        // in the list falls through to POSITION_UNCHANGED.
        int index = mFragments.indexOf(data);
        if (index >= 0) {

            Object oldData = data.data;

            T newData = getItemData(index);
            // A missing data item at the old index makes ViewPager destroy the page.
            if (newData == null) {
                // No new data. Remove it.
                return POSITION_NONE;
            }
            if (isSameItem((T) oldData, newData)) {
                return POSITION_UNCHANGED;
            }

            //如果新旧位置不同，需要把相对应的索引换算成新位置
            FragmentInfo fInfo = mFragments.get(index);
            // When the data differs, the page follows its old data to where it now sits. For
            // example, when [A,B,C] becomes [C,A,B], the page for A at index 0 gets
            // getItemIndex(A) = 1. An index below zero becomes POSITION_NONE.
            int newIndex = getItemIndex((T) oldData);

            if (newIndex < 0) {
                newIndex = POSITION_NONE;
            }
            if (fInfo != null) {
                // The recorded position is what compactFragments later uses to move this page.
                fInfo.position = newIndex;
            }
            return newIndex;
        }

        return POSITION_UNCHANGED;
    }

    /**
     * 按照记录的新位置重新排列Fragment集合
     */
    private void compactFragments() {
        // The list is left as is unless getItemPosition has run since the last compaction.
        if (mNeedsUpdate == false) {
            return;
        }
        mNeedsUpdate = false;

        // The new list is pre-filled with nulls to the old size and grows if a recorded position
        // lies beyond it. Pages whose position is negative, such as POSITION_NONE, are dropped:
        // [A@1, B@0, C@-2] becomes [B, A, null].
        ArrayList<FragmentInfo<T>> newList = new ArrayList<FragmentInfo<T>>(mFragments.size());
        //先灌满空对象
        for (int i = 0; i < mFragments.size(); i++) {
            newList.add(null);
        }

        //填充已有对象
        for (FragmentInfo<T> fi : mFragments) {
            if (fi != null && fi.position >= 0) {
                //位置无效也会被抛弃
                while (newList.size() <= fi.position) {
                    newList.add(null);
                }
                newList.set(fi.position, fi);
            }
        }

        mFragments = newList;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // This swaps the visibility flags from the previous primary fragment to the new one, and
        // does nothing when the same page is primary again.
        Fragment fragment = ((FragmentInfo) object).fragment;
        if (fragment != mCurrentPrimary) {
            if (mCurrentPrimary != null) {
                mCurrentPrimary.setMenuVisibility(false);
                mCurrentPrimary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimary = fragment;
        }
    }

    private Fragment mCurrentPrimary = null;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page objects are FragmentInfo, so a view belongs to a page when it is that fragment's
        // root view.
        return ((FragmentInfo) object).fragment.getView() == view;
    }

    /**
     * The bundle holds the "states" array when any saved state exists. Each added live fragment is
     * stored through FragmentManager under "f" plus its index. The result is null when there is
     * nothing to save.
     */
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        if (mSavedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[mSavedStates.size()];
            mSavedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentInfo<T> info = mFragments.get(i);
            Fragment f = info != null ? info.fragment : null;
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                mFragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            // Both lists are cleared first so the restored contents replace the current ones
            // instead of merging with them.
            mSavedStates.clear();
            mFragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    mSavedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterable<String> keys = bundle.keySet();
            for (String key : keys) {
                if (key.startsWith("f")) {
                    // The text after "f" is the page index written by saveState.
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = mFragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (mFragments.size() <= index) {
                            mFragments.add(null);
                        }
                        f.setMenuVisibility(false);
                        // The page's data is fetched again from getItemData at restore time, not
                        // taken from the bundle.
                        FragmentInfo info = new FragmentInfo(f, getItemData(index), index);
                        mFragments.set(index, info);
                    } else {
                        Log.w(TAG, "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // The commit runs synchronously and is allowed after state saving, so the queued adds
            // and removes are done before ViewPager continues. Clearing the field makes the next
            // batch open a fresh transaction.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The base call makes ViewPager run getItemPosition for every page, which records new
        // positions; the compaction after it relies on those results.
        super.notifyDataSetChanged();
        compactFragments();
    }

    /**
     * @return 返回当前显示的Fragment
     */
    protected Fragment getPrimaryFragment() {
        return mCurrentPrimary;
    }

    /**
     * 返回position对应的Fragment，如果position越界，返回null
     */
    protected Fragment getFragmentIfPresent(int position) {
        if (position < 0 || position >= mFragments.size()) {
            return null;
        }
        // A null slot inside the bounds also returns null.
        FragmentInfo<T> info = mFragments.get(position);
        return info != null ? info.fragment : null;
    }

    /**
     * 维护Fragment和其对应的数据的关系
     */
    static class FragmentInfo<D> {
        /**
         * Fields stay package-visible and mutable because getItemPosition rewrites position in
         * place.
         */
        Fragment fragment;
        D data;//Fragment对应的数据
        /**
         * It can be POSITION_NONE after getItemPosition, in which case compaction drops the page.
         */
        int position;//其在ViewPager中的位置

        public FragmentInfo(Fragment fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }
}
