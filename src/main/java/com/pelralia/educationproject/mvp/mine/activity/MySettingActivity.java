/*
 * Settings screen that shows and clears the cache size, opens the about, feedback and order pages,
 * checks for updates, shows the privacy policy and logs out. The privacy policy is fetched with
 * Key "2" through FeedbackPresenter, and setSystemInfoByKey with key 2 opens the returned HTML in
 * WebViewActivity. Logout removes any third-party authorization before clearing the local user and
 * closing the screen.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.contract2.SettingContract;
import com.pelralia.educationproject.presenter.FeedbackPresenter;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.utils.CacheUtils;
import com.pelralia.educationproject.utils.StatusBarHelper;
import com.pelralia.educationproject.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

public class MySettingActivity extends BaseMvpActivity<FeedbackPresenter> implements SettingContract.View2 {

    TextView cacheNumView;

    @Override
    protected void initView() {
        initTitle(R.string.mine_setting);
        findViewByIdAndClickListener(R.id.btn_clear);
        findViewByIdAndClickListener(R.id.btn_privacy_protocol);
        findViewByIdAndClickListener(R.id.btn_feedback);
        findViewByIdAndClickListener(R.id.btn_update);
        findViewByIdAndClickListener(R.id.btn_about);
        findViewByIdAndClickListener(R.id.btn_invoice);
        TextView btnLogout = (TextView) findViewByIdAndClickListener(R.id.btn_logout);
        // Logged-out users get no logout button; the other entries stay visible either way.
        if (!UserUtils.isLoggedIn()) {
            btnLogout.setVisibility(View.GONE);
        }
        cacheNumView =  findViewById(R.id.tv_cache_num);
        cacheNumView.setText(CacheUtils.getCacheSize(mContext));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_about:
                gotoActivity(MyAboutActivity.class);
                break;
            case R.id.btn_clear:
                // The clear runs with CacheClearListener bound to this activity; the size label is
                // not refreshed in this method.
                CacheUtils.clearCache(this, new CacheClearListener(this));
                break;
            case R.id.btn_feedback:
                gotoActivity(FeedBackActivity.class);
                break;
            case R.id.btn_invoice:
                // Invoices are applied for per paid order, from My Orders.
                gotoActivity(MyOrderListActivity.class);
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.btn_privacy_protocol:
                requestPrivacyPolicy();
                break;
            case R.id.btn_update:
                checkUpdate();
                break;
            default:
                break;
        }

    }

    private void checkUpdate() {
        StatusBarHelper.checkUpdate(this);
    }

    private void requestPrivacyPolicy() {
        Map<String, Object> params = new HashMap<>();
        // The value "2" pairs with the key 2 passed as the third argument and checked in
        // setSystemInfoByKey.
        params.put("Key", "2");
        params.put("IsHtml", "1");
        mPresenter.onSettingResult(true,new com.google.gson.Gson().toJson(params), 2);
    }

    private void logout() {
        UserBean user = UserUtils.getCurrentUser();
        // With no stored user the button does nothing: there is no sign-out, and the screen stays
        // open.
        if (user == null) {
            return;
        }
        // Login types: 3 = WeChat, 4 = QQ, 5 = Sina; DOUBAN marks "no third-party auth"
        SHARE_MEDIA shareMedia = SHARE_MEDIA.DOUBAN;
        if (user.getLoginType() == 3) {
            shareMedia = SHARE_MEDIA.WEIXIN;
        } else if (user.getLoginType() == 4) {
            shareMedia = SHARE_MEDIA.QQ;
        } else if (user.getLoginType() == 5) {
            shareMedia = SHARE_MEDIA.SINA;
        }
        // Any other login type keeps DOUBAN and skips deleteOauth.
        if(shareMedia!=SHARE_MEDIA.DOUBAN){
            UMShareAPI.get(this).deleteOauth(this, shareMedia, new ShareAuthListener(this));
        }
        // Runs right after deleteOauth is started, without waiting for ShareAuthListener, and then
        // the settings screen closes.
        UserUtils.logout();
        finish();
    }

    @Override
    public void setSystemInfoByKey(int key, String values) {
        // Other keys are ignored. The value is passed as an HTML string with isHtmlStr set, not as
        // a URL.
        if (key == 2) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("title", getResourcesString(R.string.activity_privacy_policy));
            intent.putExtra("HtmlStr", values);
            intent.putExtra("isHtmlStr", true);
            startActivity(intent);
        }
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_setting_layout;
    }

}
