/*
 * Shows the practice catalog as two linked lists: catalogs on the left, and the selected catalog's
 * projects and products on the right. PracticeCatalogPresenterImpl supplies the data through
 * setXueYuanProjectAndSubjectList. Three helper classes in this package handle left taps, right
 * child taps and purchase events, and reach into the package-private adapters. The right list is
 * filled from whichever left item is selected, so the selection must be set before right-side data
 * is loaded.
 */
package com.pelralia.educationproject.mvp.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.gyf.immersionbar.ImmersionBar;
import com.pelralia.educationproject.adapter.TabPracticeLeftAdapter;
import com.pelralia.educationproject.adapter.TabPracticeRightAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.mvp.catalog.contract.PracticeCatalogContract;
import com.pelralia.educationproject.mvp.catalog.presenter.PracticeCatalogPresenterImpl;
import com.pelralia.educationproject.mvp.others.activity.SearchActivity;
import com.pelralia.educationproject.mvp.practice.activity.MyPracticeListActivity;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.PracticeBuyDialog;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabPracticeFragment extends BaseRefreshFragment<PracticeCatalogPresenterImpl>
    implements PracticeCatalogContract.PracticeCatalogView {

  /**
   * Package-private so the listener and consumer classes can read and update them. Both are
   * created in initView, so those classes must not run before it.
   */
  TabPracticeLeftAdapter leftAdapter;
  TabPracticeRightAdapter rightAdapter;
  private RecyclerView leftList;
  private PracticeBuyDialog projectDialog;

  @Override
  protected PracticeCatalogPresenterImpl createPresenter() {
    return new PracticeCatalogPresenterImpl(this);
  }

  @Override
  public boolean immersionBarEnabled() {
    return true;
  }

  @Override
  public void initImmersionBar() {
    common.log.util.LogUtils.d(TabPracticeFragment.class.getName() + "=======initImmersionBar");
    ImmersionBar.with(this)
      .statusBarColor(R.color.themeColor)
      .fitsSystemWindows(true)
      .keyboardEnable(true)
      .init();
  }

  @Override
  public int setContentViewLayoutId() {
    return R.layout.fragment_tab_practice_layout;
  }

  @Override
  public void initView() {
    super.initView();
    // Load-more is off because the request carries no page parameters and the catalog comes back
    // as one list.
    setEnableLoadMore(false);
    leftList = (RecyclerView) findViewById(R.id.rv_left);
    leftList.setLayoutManager(new LinearLayoutManager(mContext));
    leftAdapter = new TabPracticeLeftAdapter();
    leftList.setAdapter(leftAdapter);

    // The right list starts empty and is filled only once a catalog is selected.
    rightAdapter = new TabPracticeRightAdapter(new ArrayList<>());
    recyclerView.setAdapter(rightAdapter);

    findViewByIdAndCheckLoginClickListener(R.id.btn_login);
    findViewByIdAndCheckLoginClickListener(R.id.btn_practice);
    findViewByIdAndClickListener(R.id.btn_search);

    leftAdapter.setOnItemClickListener(new PracticeCatalogClickListener(this));

    rightAdapter.setOnItemChildClickListener(new PracticeChildClickListener(this));

    //科目购买完成刷新科目列表
    addDisposable(RxBus.getInstance().subscribe(OrderFinishEvent.class, new PracticeBuyEventConsumer(this)));
  }

  /**
   * Builds the dialog once and reuses it; if no catalog is selected, nothing is shown.
   */
  private void showProjectDialog() {
    if (projectDialog == null) {
      projectDialog = new PracticeBuyDialog(mContext);
    }
    if (leftAdapter.getSelectedItem() != null) {
      projectDialog.showWithData(
        leftAdapter.getSelectedItem().getProjectList(), null);
    }
  }

  @Override
  public void doHttpForRefresh(boolean isInitData, boolean isLoad) {
    Map<String, Object> params = new HashMap<>();
    params.put("XueYuanId", UserUtils.getCurrentUserId());
    // When isLoad is true and isInitData is false, the pull-to-refresh animation starts along with
    // the request. That is the case for the first lazyInit before any data has arrived.
    if (isLoad && !isInitData) refreshLayout.autoRefresh();
    String json = new Gson().toJson(params);
    mPresenter.loadPracticeCatalog(isInitData, json);
  }

  @Override
  public void lazyInit() {
    // Nothing loads for a guest. The first load also starts the refresh animation, while later
    // loads run silently, and both calls pass false as isInitData to the presenter.
    if (!UserUtils.isLoggedIn()) return;
    if (!isInitData) {
      doHttpForRefresh(false, true);
    } else {
      doHttpForRefresh(false, false);
    }
  }

  @Override
  public void setXueYuanProjectAndSubjectList(List<PracticeCatalogBean> data) {
    finishRefresh();
    // A null or empty result leaves both lists as they were. Otherwise the first catalog is
    // selected and its projects are shown on the right.
    if (data != null && data.size() != 0) {
      isInitData = true;
      leftAdapter.setNewDataAndSelect(data, 0);
      rightAdapter.setCatalogData(data.get(0).getProjectList());
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btn_practice) {
      MyPracticeListActivity.come(mContext);
    } else if (v.getId() == R.id.btn_search) {
      gotoActivity(SearchActivity.class);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Checked on every resume, so the login prompt goes away once the user has logged in elsewhere
    // and comes back.
    findViewById(R.id.ll_login_content).setVisibility(UserUtils.isLoggedIn() ? View.GONE : View.VISIBLE);
  }
}
