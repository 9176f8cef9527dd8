/*
 * Question list screen whose title and pages depend on a type and a data id carried in the intent.
 * come() packs both into the extras and onCreate reads them back. The base view-pager activity
 * then gets three ErrorQuestionListFragment pages and the tab string array.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.mvp.base.BaseViewpagerActivity;
import com.pelralia.educationproject.mvp.practice.fragment.ErrorQuestionListFragment;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionsListActivity extends BaseViewpagerActivity {

    /**
     * Defaults to 0 when the extra is missing. A value of 0 selects the first title, and any other
     * value selects the second.
     */
    private int questionType;
    private String dataId;

    public static void come(Context context, int questionType, String dataId) {
        Intent intent = new Intent(context, QuestionsListActivity.class);
        intent.putExtra("type", questionType);
        intent.putExtra("dataId", dataId);
        context.startActivity(intent);
    }

    @Override
    public List<BaseFragment> geFragmentList() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        // All three pages share type and dataId and differ only in the second argument, given in
        // the order 1, 3, 2.
        fragmentList.add(ErrorQuestionListFragment.newInstance(questionType, 1, dataId));
        fragmentList.add(ErrorQuestionListFragment.newInstance(questionType, 3, dataId));
        fragmentList.add(ErrorQuestionListFragment.newInstance(questionType, 2, dataId));
        return fragmentList;
    }

    @Override
    public int getStringArray() {
        return R.array.wrongQuestionsArrays;
    }

    @Override
    protected void initView() {
        // The title is set before super.initView(), and tv_right gets its click listener only
        // after that call.
        initTitle(questionType == 0 ? "错题本" : "收藏本", "清除", -1);
        super.initView();
        findViewById(R.id.tv_right).setOnClickListener(new QuestionsListClickListener(this));

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so questionType and dataId already hold their
        // values if the base class builds the view during its own onCreate.
        questionType = getIntent().getIntExtra("type", 0);
        dataId = getIntent().getStringExtra("dataId");
        super.onCreate(savedInstanceState);
    }
}
