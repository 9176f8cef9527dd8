/*
 * Backs a ViewPager with an editable list of SessionEntity pages, each of which carries its
 * fragment and name. Each mutator edits the list and then calls notifyDataSetChanged. The
 * overrides getItemIndex, getItemData and isSameItem give the base pager position lookups that
 * rely on SessionEntity equality.
 */
package com.pelralia.educationproject.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.SessionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewPagerCountChangeAdapter extends OpenFragmentStatePagerAdapter<SessionEntity> {

    /**
     * The adapter owns this list, and the constructor copies the caller's list into it, so later
     * edits to the caller's list do not change the pager.
     */
    private List<SessionEntity> sessions;

    public ViewPagerCountChangeAdapter(final FragmentManager fm, final List<SessionEntity> pageSessions) {
        super(fm);
        sessions = new ArrayList<>();
        sessions.clear();
        if (pageSessions != null)
            sessions.addAll(pageSessions);
    }

    @Override
    public int getItemIndex(SessionEntity item) {
        // The lookup uses equals and returns -1 when the session is absent.
        return sessions.indexOf(item);
    }

    /**
     * Moves one page to the front and shifts the pages before it right by one; for example, [A, B,
     * C] with index 2 becomes [C, A, B].
     */
    public void moveToFirst(int index){
        SessionEntity sessionEntity = sessions.remove(index);
        sessions.add(0, sessionEntity);
        notifyDataSetChanged();
    }

    public void removeAt(int index){
        sessions.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public Fragment getItem(int i) {
        // A position past the end gives null instead of throwing.
        if (i >= sessions.size())
            return null;
        return sessions.get(i).fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Adding "" produces a String even when the name is null, in which case the title reads
        // "null".
        return "" + sessions.get(position).name;
    }

    public BaseFragment compactFragments(){
        // The result of getPrimaryFragment is cast to BaseFragment, so every page fragment must
        // extend BaseFragment or the cast throws.
        return (BaseFragment) getPrimaryFragment();
    }

    @Override
    protected SessionEntity getItemData(int position) {
        if (position >= sessions.size())
            return null;
        return sessions.get(position);
    }

    @Override
    protected boolean isSameItem(SessionEntity session, SessionEntity other) {
        return session.equals(other);
    }

    /**
     * pageSessions must be non-null here, because addAll is called on it directly.
     */
    public void replaceSessions(List<SessionEntity> pageSessions){
        sessions.clear();
        sessions.addAll(pageSessions);
        notifyDataSetChanged();
    }

    public void addSession(SessionEntity session){
        sessions.add(session);
        notifyDataSetChanged();
    }

    public void insertSession(int index, SessionEntity session){
        sessions.add(index, session);
        notifyDataSetChanged();
    }

    public void swapSessions(int i, int j){
        // Equal indices return early, so no refresh is triggered.
        if (i == j)
            return;
        Collections.swap(sessions, i, j);
        notifyDataSetChanged();
    }

}
