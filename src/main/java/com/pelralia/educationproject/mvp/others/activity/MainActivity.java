/*
 * Hosts the app's three main tabs in a ViewPager with custom tab views, and after login keeps
 * checking whether the user has finished their profile data. On each resume, a logged-in user
 * whose stored record is not marked as collected triggers a user detail request. The presenter
 * answers through setUserDetailBean, which either saves the collected state locally or asks for
 * the h5UrlKey system value. That value arrives in setSystemInfoByKey, where a dialog is shown. A
 * bus subscription for CodeMessageEvent is registered once at start.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.MainFragmentAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.bean.UserDetailBean;
import com.pelralia.educationproject.login.contract.UserDetailContract;
import com.pelralia.educationproject.login.presenter.UserDetailPresenterImpl;
import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.mvp.mine.fragment.TabMineFragment;
import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.mvp.study.fragment.TabPracticeFragment;
import com.pelralia.educationproject.utils.AppSignatureUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StatusBarHelper;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommonDialog;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseMvpActivity<UserDetailPresenterImpl> implements UserDetailContract.UserDetailView {

    private TabLayout tabLayout;
    ViewPager viewPager;
    List<BaseFragment> fragments;
    private int currentTab;
    /**
     * One icon selector per tab, indexed by tab position. Its length decides how many tabs
     * initFragments adds, so it must match both the fragment list and the tabArrays string array.
     */
    private int[] tabIcons = {
            R.drawable.tab_home_selector,
            R.drawable.tab_study_selector,
            R.drawable.tab_mine_selector};


    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // The pager and tab layout must already be found here, since initFragments wires both
        // together.
        initFragments();
        registerEvents();
        // Logs the raw and the formatted app signature for debugging; neither result is used
        // anywhere else in this method.
        common.log.util.LogUtils.d("getRawSignature=========" + AppSignatureUtils.getRawSignature(mContext, getPackageName()));
        common.log.util.LogUtils.d("getRawSignature=========" + AppSignatureUtils.getAppSignature(mContext));
        // The status bar mode is set here directly, because initImmersionBar below is overridden
        // to do nothing.
        StatusBarHelper.setStatusBarMode(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the check repeats until the stored user is marked collected. A
        // user who is not logged in skips the request entirely.
        if (UserUtils.isLogin() && !UserUtils.getUser().isCollection()) {
            // The request body is built by string concatenation; for a user id of 42 it reads
            // {"XueYuanId":"42"}.
            String json = "{\"XueYuanId\":\"" + UserUtils.getUserId() + "\"}";
            mPresenter.loadUserDetail(true, json);
        }
    }

    @Override
    public void setSystemInfoByKey(String key, String list) {
        // In debug mode the result is dropped and no dialog appears.
        if (UserUtils.isDebug()) return;
        if (key.equals("h5UrlKey")) {
            // Only the h5UrlKey result is handled. The dialog has no negative button, and the
            // fetched value goes to the confirm listener.
            new CommonDialog(mContext).builder()
                    .setMessageText("\u4eb2,\u60a8\u9700\u8981\u524d\u5f80\u6d4f\u89c8\u5668\u586b\u5199\u76f8\u5173\u8d44\u6599!")
                    .setNegativeButton((String) null).setPositiveButton("\u786e\u5b9a", new MainLinkClickListener(this, list)).show();
        }
    }

    @Override
    public void setUserDetailBean(UserDetailBean bean) {
        // If the server still reports no collected data, fetch the h5UrlKey value so
        // setSystemInfoByKey can prompt the user. Once data is collected, the server's flag and
        // photos are copied into the locally stored user and saved, which stops onResume from
        // requesting details again.
        if (!bean.isCollection()) {
            requestSystemInfo("h5UrlKey");
        } else {
            UserBean userBean = UserUtils.getUser();
            userBean.setCollection(bean.isCollection());
            userBean.setErcunPhotos(bean.getErcunPhotos());
            UserUtils.saveUser(userBean);
        }
    }

    private void requestSystemInfo(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("Key", key);
        map.put("IsHtml", "1");
        // Gson turns the map into {"Key":"h5UrlKey","IsHtml":"1"} for the h5UrlKey case. The key
        // is also passed separately so the reply can be matched to it.
        String json = new com.google.gson.Gson().toJson(map);
        mPresenter.fetchSystemInfo(true, json, key);
    }

    private void registerEvents() {
        // The subscription is handed to addDisposable rather than kept in a field;
        // MainEventConsumer gets this activity to act on each CodeMessageEvent.
        addDisposable(RxBus.getInstance().subscribe(CodeMessageEvent.class, new MainEventConsumer(this)));
    }

    private View getTabView(int position) {
        // Inflated with a null parent because setCustomView attaches the view to the tab. The
        // position indexes both tabIcons and tabArrays, so it must stay below both lengths.
        View v = getLayoutInflater().inflate(R.layout.item_tab_layout, null);
        ImageView img = v.findViewById(R.id.tab_icon);
        TextView title = v.findViewById(R.id.tab_title);
        img.setImageResource(tabIcons[position]);
        String[] tabArrays = getResources().getStringArray(R.array.tabArrays);
        title.setText(tabArrays[position]);
        return v;
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new TabHomeFragment());
        fragments.add(new TabPracticeFragment());
        fragments.add(new TabMineFragment());
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), 1, fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive, so they are not
        // recreated when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates plain tabs from the adapter. These are removed and replaced
        // with custom-view tabs in the same order, so tab i still maps to page i.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabIcons.length; i++) {
            TabLayout.Tab tabView = tabLayout.newTab();
            tabLayout.addTab(tabView.setCustomView(getTabView(i)));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    protected UserDetailPresenterImpl createPresenter() {
        return new UserDetailPresenterImpl(this);
    }

    @Override
    protected void initImmersionBar() {
        //不调用父类实现
    }

}
