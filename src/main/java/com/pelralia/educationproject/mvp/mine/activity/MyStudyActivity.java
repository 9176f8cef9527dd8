/*
 * Hosts a single StudyTabChildFragment in the fl_content container, under the mine_my_practices
 * title.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.mvp.study.fragment.StudyTabChildFragment;
import com.xinminshi.education.R;

public class MyStudyActivity extends BaseActivity {


    @Override
    protected void initView() {
        initTitle(R.string.mine_my_practices);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any fragment already in fl_content. commit only schedules the
        // transaction, and the fragment is attached later on the main thread.
        transaction.replace(R.id.fl_content, StudyTabChildFragment.newInstance());
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_study_layout;
    }
}
