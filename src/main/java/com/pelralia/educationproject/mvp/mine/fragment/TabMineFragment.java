/*
 * Profile tab that shows the signed-in user's name, class, code, mood line and avatar, and routes
 * each menu button to its screen. Views are bound in initView. Each onResume re-checks login,
 * toggles the login button and profile header, and while isInitData is still false asks
 * UserDetailPresenter for details. The presenter answers through setUserDetailBean, which fills
 * the texts, loads the avatar, stores a changed avatar URL and sets isInitData.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.pelralia.educationproject.base.BaseMvpFragment;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.bean.UserDetailBean;
import com.pelralia.educationproject.contract2.UserDetailContract;
import com.pelralia.educationproject.presenter.UserDetailPresenter;
import com.pelralia.educationproject.mvp.mine.activity.MessageSettingActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyCoinsActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyCollectionActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyCouponListActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyCourseNoteListActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyLectureActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.mine.activity.MySettingActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyStudyActivity;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.MineScrollView;
import com.xinminshi.education.R;
import common.log.util.LogUtils;

/**
 * 我的页面
 */

public class TabMineFragment extends BaseMvpFragment<UserDetailPresenter> implements UserDetailContract.View2 {
    private ImageView avatarView;
    private TextView moodText, nickNameText, codeText,classNameText;
    private View loginButton, topMessageLayout;
    /**
     * Last path handed to Glide; loadAvatar compares against it to skip reloading the same image.
     */
    private String avatarUrl;

    @Override
    protected UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        LogUtils.d(TabMineFragment.class.getName()+"=======initImmersionBar");
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view)
                .statusBarColor(R.color.mine_top_black_color)
                .navigationBarColor(R.color.mine_top_black_color)
                .init();
    }

    @Override
    public void initView() {
        avatarView = (ImageView) findViewById(R.id.iv_icon);
        moodText = (TextView) findViewById(R.id.tv_mood);
        nickNameText = (TextView) findViewById(R.id.tv_nick);
        codeText = (TextView) findViewById(R.id.tv_xueyuancode);
        classNameText = (TextView) findViewById(R.id.tv_classname);
        topMessageLayout = findViewById(R.id.ll_top_message);
        // The login button uses a plain click listener, unlike the menu buttons wired through the
        // login-check helper. Its view is kept so onResume can hide it once the user is logged in.
        loginButton = findViewByIdAndClickListener(R.id.btn_to_login);
        findViewByIdAndCheckLoginClickListener(R.id.btn_setting);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_practices);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_lectures);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_messages);
        // Only the collections button passes an extra true to the login-check helper.
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_collections,true);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_notes);
        // My settings is wired without the login check.
        findViewByIdAndClickListener(R.id.btn_my_setting);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_order);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_conins);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_coupon);
        findViewByIdAndCheckLoginClickListener(R.id.btn_my_lectures);
        MineScrollView scrollView = findViewById(R.id.mineScrollView);
        scrollView.setIsParallax(true);//内容视差效果
        scrollView.setIsZoomEnable(true);//内容拉伸效果
        scrollView.setSensitive(1.5f);
        scrollView.setZoomTime(500);
    }

    @Override
    public void onClick(View v) {
        // Each listed id opens one screen; any other id falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.btn_to_login:
                UserUtils.openPasswordLogin(getActivity(),false);
                break;
            case R.id.btn_my_notes:
                gotoActivity(MyCourseNoteListActivity.class);
                break;
            case R.id.btn_my_collections:
                gotoActivity(MyCollectionActivity.class);
                break;
            case R.id.btn_my_messages:
                MyMsgActivity.launch(getActivity());
                break;
            case R.id.btn_my_practices:
                gotoActivity(MyStudyActivity.class);
                break;
            case R.id.btn_setting:
                gotoActivity(MessageSettingActivity.class);
                break;
            case R.id.btn_my_setting:
                gotoActivity(MySettingActivity.class);
                break;
            case R.id.btn_my_order:
                gotoActivity(MyOrderListActivity.class);
                break;
            case R.id.btn_my_conins:
                gotoActivity(MyCoinsActivity.class);
                break;
            case R.id.btn_my_coupon:
                gotoActivity(MyCouponListActivity.class);
                break;
            case R.id.btn_my_lectures:
                gotoActivity(MyLectureActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In this class isInitData is set only by setUserDetailBean, so details are requested on
        // each resume until a response has been applied.
        if (UserUtils.isLoggedIn() && !isInitData){
            // Built by concatenation; for user id 42 the body is {"XueYuanId":"42"}.
            String json = "{\"XueYuanId\":\"" + UserUtils.getCurrentUserId() +  "\"}";
            mPresenter.onDetailResult(false, json);
        }
        // These fields stay null until initView runs, so the visibility updates are skipped before
        // that.
        if (loginButton != null){
            loginButton.setVisibility(UserUtils.isLoggedIn() ? View.GONE :View.VISIBLE);
        }
        if (topMessageLayout != null){
            topMessageLayout.setVisibility(UserUtils.isLoggedIn() ? View.VISIBLE :View.GONE);
        }
        // An empty path differs from any stored URL, so loadAvatar reloads and the previous user's
        // picture is replaced.
        if (!UserUtils.isLoggedIn()){
            loadAvatar("");
        }
    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void setUserDetailBean(UserDetailBean userDetailBean) {
        nickNameText.setText(StringUtils.toText((Object)userDetailBean.getName()));
        classNameText.setText(StringUtils.toText((Object)userDetailBean.getClassName()));
        codeText.setText(StringUtils.toText((Object)userDetailBean.getXueYuanCode()));
        // Gradation and learning are joined with one space; values "A" and "B" give "A B".
        moodText.setText(String.format("%s %s",StringUtils.toText((Object)userDetailBean.getGradation()),StringUtils.toText((Object)userDetailBean.getLearning())));
        loadAvatar(userDetailBean.getErcunPhotosUrl());
        UserBean userBean = UserUtils.getCurrentUser();
        // The stored user is updated when it has no avatar URL yet, or when the server sends a
        // non-null URL that differs from the stored one. A null server URL never overwrites a
        // stored URL.
        if (userBean != null && (userBean.getErcunPhotosUrl() == null || (userDetailBean.getErcunPhotosUrl() != null && !userDetailBean.getErcunPhotosUrl().equals(userBean.getErcunPhotosUrl())))){
            userBean.setErcunPhotosUrl(userDetailBean.getErcunPhotosUrl());
            UserUtils.saveUser(userBean);
        }
        // From now on onResume skips the detail request.
        isInitData = true;
    }
    private void loadAvatar(String imgPath){
        // Loads on the first call, or when a non-null path differs from the last one. Repeating
        // the same path does nothing, and a null path after a real one is ignored. A null first
        // path leaves avatarUrl null, so the next call loads again.
        if (avatarUrl == null || (imgPath != null && !avatarUrl.equals(imgPath))){
            avatarUrl = imgPath;
            LogUtils.d("imgPath====================" + avatarUrl);
            LogUtils.d("loadImage======" + imgPath);
            // Glide keeps both the source and the transformed image on disk and uses the memory
            // cache. The avatar is cropped to a circle, and the default header image serves as
            // both placeholder and error image.
            com.bumptech.glide.Glide.with(mContext).load(imgPath).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.LOW)
                    .error(R.mipmap.mine_user_header)
                    .circleCrop()
                    .placeholder(R.mipmap.mine_user_header)
                    .into(avatarView);
        }
    }
}
