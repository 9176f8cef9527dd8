/*
 * Drives the home tab. For page 1 doHttpForRefresh only asks the presenter for the unread count,
 * while the home sections arrive in showHomeData, which rebuilds the adapter, divider and
 * load-more state; later pages fetch the user's product orders and append them through
 * showProductList. The toolbar buttons open search, call customer service or open messages, the
 * status bar style follows isInitData, and CodeDataEvents from RxBus go to ResetInitDataConsumer.
 * onResume asks the presenter for home data until onReadSuccess sets presenterDetached, and banner
 * auto-play runs from onResume until onPause.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelralia.educationproject.adapter.TabHomeAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.TabHomeEntity;
import com.pelralia.educationproject.mvp.contract.HomeContract;
import com.pelralia.educationproject.mvp.presenter.HomePresenter;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.pelralia.educationproject.mvp.others.activity.SearchActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.product.event.CodeDataEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CustomDecoration;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-产品模块
 */
public class TabHomeFragment extends BaseRefreshFragment<HomePresenter> implements HomeContract.HomeView {

    View toolbar;
    private ImageView ringImage;
    private TabHomeAdapter homeAdapter;
    private CustomDecoration itemDecoration;
    private boolean presenterDetached = false;

    /**
     * Returns at once when UserUtils.isTargetApp() is true; otherwise it asks for the
     * AppServiceUrl setting, whose content setSystemInfoByKey opens in a web view.
     */
    private void requestSystemInfo(int position) {
        if (UserUtils.isTargetApp()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("Key", "AppServiceUrl");
        map.put("IsHtml", "0");
        mPresenter.loadSystemInfo(true, new Gson().toJson(map), position);
    }

    /**
     * true gives transparent status and navigation bars with keyboard handling off, which is the
     * style initImmersionBar picks once home data is loaded; false paints both bars in the theme
     * color with keyboard handling on.
     */
    final void setImmersionBar(boolean isShow) {
        if (isShow) {
            ImmersionBar.with(this).
                    statusBarColorTransformEnable(false)
                    .keyboardEnable(false)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.themeColor)
                    .statusBarColor(R.color.themeColor)
                    .keyboardEnable(true)
                    .init();
        }
    }

    public static TabHomeFragment newInstance() {
        TabHomeFragment fragment = new TabHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Existing footers are removed first, so repeated calls leave a single centered end-of-list
     * label 42dp high.
     */
    private void addFooterView() {
        homeAdapter.removeAllFooterView();
        TextView tvFooter = new TextView(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils.dp2px(mContext, 42.0F));
        tvFooter.setGravity(Gravity.CENTER);
        tvFooter.setLayoutParams(params);
        tvFooter.setText("到底了~");
        tvFooter.setTextColor(Color.parseColor("#647686"));
        tvFooter.setBackgroundColor(Color.parseColor("#F6F6F8"));
        homeAdapter.addFooterView(tvFooter);
    }

    /**
     * Runs only for logged-in users and goes through loadCourseList without a progress dialog.
     */
    private void requestUnreadMessages() {
        if (!UserUtils.isLoggedIn()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("IsRead", 2);
        map.put("XueYuanId", UserUtils.getCurrentUserId());
        String json = new Gson().toJson(map);
        mPresenter.loadCourseList(false, json);
    }

    private void bindClickListeners() {
        findViewByIdAndClickListener(R.id.btn_search);
        findViewByIdAndClickListener(R.id.btn_service);
        // Only the messages button is registered with a login check; search and service are not.
        findViewByIdAndCheckLoginClickListener(R.id.btn_messages, true);
        recyclerView.addOnScrollListener(new HomeScrollListener(this));
    }

    //是否有未读消息
    public void setMessageIcon(boolean hasMessage) {
        // The icon changes only while the tab is visible; a hidden tab keeps its previous icon.
        if (isVisibleToUser) {
            ringImage.setImageResource(hasMessage ? R.mipmap.white_ring_msg : R.mipmap.white_ring);
        }
    }

    @Override
    public void doHttpForRefresh(boolean isShowDialog, boolean isMore) {
        if (isMore) {//更多
            refreshLayout.autoRefresh();
        }

        // Page 1 requests just the unread count. Later pages ask for the user's product orders
        // with fixed orderStatusId and orderType values plus the page number and PAGE_SIZE.
        if (PAGE_NO == 1) {
            mPresenter.loadUnReadCount(isShowDialog);
        } else {
            Map<String, Object> map = new HashMap<>();
            // Logged-out users get no request, so for them no page after the first is ever loaded.
            if (!UserUtils.isLoggedIn()) return;
            if (UserUtils.isLoggedIn()) {
                map.put("studentId", UserUtils.getCurrentUserId());
            }
            map.put("orderStatusId", 1);
            map.put("orderType", 1);
            map.put("page", PAGE_NO);
            map.put("rows", PAGE_SIZE);
            String json = new Gson().toJson(map);
            LogUtils.d("json=====" + json);

            mPresenter.loadProductList(isShowDialog, json);
        }
    }

    @Override
    public void showHomeData(List<TabHomeEntity> list, boolean isMore) {
        try {
            finishRefresh();
            // A null or empty reply leaves the current adapter, load-more state and isInitData
            // untouched, apart from finishing the refresh.
            if (list == null || list.size() == 0) return;
            isInitData = true;
            // isInitData is set just before this call, so the transparent bar style is chosen.
            initImmersionBar();
            homeAdapter = new TabHomeAdapter(list);
            recyclerView.setAdapter(homeAdapter);
            if (isMore) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            // The old decoration is removed first so dividers are not drawn twice after repeated
            // loads.
            if (null != itemDecoration) {
                recyclerView.removeItemDecoration(itemDecoration);
            }
            itemDecoration = new CustomDecoration(mContext, CustomDecoration.VERTICAL, R.drawable.tab_home_divider_shape, 0);
            // The range spans every row: with 5 sections the call is setDividerRange(0, 4, 5).
            itemDecoration.setDividerRange(0, homeAdapter.getData().size() - 1, homeAdapter.getData().size());
            recyclerView.addItemDecoration(itemDecoration);
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
    }

    @Override
    public void initImmersionBar() {
        LogUtils.d(TabHomeFragment.class.getName() + "=======initImmersionBar" + isInitData);
        setImmersionBar(isInitData);
    }

    @Override
    public void initView() {
        super.initView();
        ringImage = findViewById(R.id.iv_ring);
        // An empty adapter is installed so homeAdapter is set before any home data arrives and
        // showProductList or onResume can use it.
        homeAdapter = new TabHomeAdapter(new ArrayList<>());
        recyclerView.setAdapter(homeAdapter);
        // The toolbar id is taken from the picture library's resources rather than the app's own R
        // class.
        toolbar = findViewById(com.luck.picture.lib.R.id.toolbar);
        bindClickListeners();
        refreshLayout.setEnableRefresh(true);
        // Load-more starts off; showHomeData and showProductList turn it on when more data is
        // expected.
        setEnableLoadMore(false);
        // The subscription joins the base class's disposables; ResetInitDataConsumer gets this
        // fragment to act on when a CodeDataEvent is posted.
        addDisposable(RxBus.getInstance().subscribe(CodeDataEvent.class, new ResetInitDataConsumer(this)));
    }

    @Override
    public void lazyInit() {
        // The page load runs only until home data is initialized, while the unread-message request
        // runs on every lazyInit.
        if (!isInitData) doHttpForRefresh(false, false);//首页数据未初始化
        requestUnreadMessages();
    }

    @Override
    public void showProductList(boolean isSuccess, List<ProductDetailBean> list) {
        // Only finishLoadMore is called because this path serves pages after the first.
        refreshLayout.finishLoadMore();
        List<ProductDetailBean> removeGiveList = new ArrayList<>();
        if (list != null) {
            // Rows with a nonzero getIsGive are kept and rows with 0 are dropped: values 0, 1, 0,
            // 2 keep the second and fourth rows.
            for (ProductDetailBean bean : list) {
                if (bean.getIsGive() != 0) {
                    removeGiveList.add(bean);
                }
            }
        }
        if (isSuccess && removeGiveList.size() > 0) {
            homeAdapter.addMyCourses(removeGiveList);
        }
        // hasMore uses the unfiltered size, so a full page keeps load-more on even when filtering
        // removed rows or the call reported failure.
        boolean hasMore = list != null && list.size() == PAGE_SIZE;
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.btn_service://客服
                UserUtils.dialPhone(mContext, "000-12345678");
                break;
            case R.id.btn_messages:
                MyMsgActivity.launch(getActivity());
                break;
        }
    }

    public void refreshCollection() {
        // No reload happens before the presenter exists or once onReadSuccess has set
        // presenterDetached.
        if (mPresenter != null && !presenterDetached) {
            mPresenter.loadHomeData();
        }
    }

    @Override
    public void getUnReadNumSuccess(MyMsgBean bean) {
        // The icon is reset first, so a null bean or a zero total leaves the plain ring; any
        // positive sum of the four counts, such as 0+1+0+0, shows the message ring.
        setMessageIcon(false);
        if (bean == null) return;
        if (bean.getAPPActivity() + bean.getAPPCoupon() + bean.getAPPCourse() + bean.getAPPEdition() > 0) {
            setMessageIcon(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home data is requested on every resume, then banners restart and paused Glide requests
        // resume.
        refreshCollection();
        if (homeAdapter != null) homeAdapter.startBannerAutoPlay();
        if (getActivity() != null) Glide.with(getActivity()).resumeRequests();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-play stops here and is restarted by onResume.
        if (homeAdapter != null) homeAdapter.stopBannerAutoPlay();
    }

    @Override
    public void setSystemInfoByKey(int position, String content) {
        // position is not used; content is passed to the web view unchanged.
        WebViewActivity.come(mContext, "客服", false, content);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onReadSuccess() {
        // Nothing in this class sets it back to false, so refreshCollection stops calling
        // loadHomeData for the rest of this fragment's life.
        presenterDetached = true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_main_content;
    }
}
