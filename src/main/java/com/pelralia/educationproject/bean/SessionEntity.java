package com.pelralia.educationproject.bean;

import androidx.fragment.app.Fragment;

/**
 * One page of a pager: its fragment and its tab title. Two sessions are the same page only when
 * they are the same object.
 */
public class SessionEntity {

    public Fragment fragment;
    public String name;

    public SessionEntity(Fragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }
}
