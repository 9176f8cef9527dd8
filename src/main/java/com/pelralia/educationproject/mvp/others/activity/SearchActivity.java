/*
 * Search entry screen that shows hot keywords, loaded once from the presenter, and the search
 * history kept by UserUtils, both as flexbox items. Click and editor-action listeners are given
 * this activity. saveAndSearch records a query in history and opens SearchContentActivity. History
 * is reloaded on each resume, so a query saved before leaving shows up on return.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.HotKeyWordBean;
import com.pelralia.educationproject.mvp.contract.HotKeywordContract;
import com.pelralia.educationproject.mvp.presenter.HotKeywordPresenter;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.pelralia.educationproject.widget.CommonDialog;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;
import com.xinminshi.education.R;

import java.util.List;

public class SearchActivity extends BaseMvpActivity<HotKeywordPresenter> implements HotKeywordContract.HotKeywordView {

    private CustomFlexboxLayout hotFlexbox;
    CustomFlexboxLayout historyFlexbox;
    ClearEditText searchEdit;
    /**
     * Created on first use and reused; its title, message and buttons are set again on every show.
     */
    private CommonDialog clearDialog;

    @Override
    public Context getContext() {
        return this;
    }

    private void bindItemClicks() {
        hotFlexbox.setItemClickListener(new HotKeywordClickListener(this));
        historyFlexbox.setItemClickListener(new HistoryKeywordClickListener(this));
    }

    private void bindEditorAction() {
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    private void showClearDialog() {
        if (clearDialog == null) {
            clearDialog = new CommonDialog(mContext);
        }
        // The positive button's action is handled by ClearHistoryClickListener, which receives
        // this activity.
        clearDialog.setTitleText(R.string.dialog_default_title).setMessageText(R.string.serach_remove_tips).setNegativeButton(R.string.cancel).setPositiveButton(R.string.search_remove_all, new ClearHistoryClickListener(this)).show();
    }

    @Override
    protected void initView() {
        findViewByIdAndClickListener(R.id.btn_remove);
        findViewByIdAndClickListener(R.id.btn_cancel);
        hotFlexbox = findViewById(R.id.hot_content);
        historyFlexbox = findViewById(R.id.history_content);
        searchEdit = findViewById(R.id.et_search);
        bindEditorAction();
        bindItemClicks();

        // Hot keywords are requested once when the screen is built, passing 10 to the presenter;
        // the result arrives in setHotKeywordsList.
        mPresenter.loadHotKeywords(true, 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_remove://清空历史记录
                showClearDialog();
                break;
            case R.id.btn_cancel://取消搜索
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads history again on every resume, so entries added by saveAndSearch appear when
        // returning from the results screen.
        if (historyFlexbox != null) {
            historyFlexbox.setData(UserUtils.getSearchHistory());
        }
    }

    @Override
    public void setHotKeywordsList(boolean hasNextPage, List<HotKeyWordBean> list) {//热门关键字
        // hasNextPage is not used; only the list is shown.
        hotFlexbox.setData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected HotKeywordPresenter createPresenter() {
        return new HotKeywordPresenter(this);
    }

    final void saveAndSearch(String keyString) {
        // Null or empty queries are dropped without touching history or opening a screen. Text
        // made only of spaces still passes.
        if (keyString == null || keyString.length() == 0) return;
        UserUtils.addSearchHistory(keyString);
        Intent intent = new Intent(mContext, SearchContentActivity.class);
        // search_content is the extra that SearchContentActivity reads to fill its search field
        // and create its fragments.
        intent.putExtra("search_content", keyString);
        startActivity(intent);
    }
}
