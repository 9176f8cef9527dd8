/*
 * Shows a teacher's profile in a collapsing header above two tabs of TeacherDetailListFragment.
 * Data comes either from a serialized teacherBean extra or, when that is absent, from a presenter
 * request keyed by TechId; setTeacherInfo then stores the bean and calls updateUi. updateUi fills
 * the header and gives both fragments the teacher id, so initToolbar and initFragments must run
 * first. The like button goes through the presenter and setCollection flips its state. onDestroy
 * broadcasts the final like state over RxBus.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.contract.TeacherContract;
import com.pelralia.educationproject.payment.TeacherPresenter;
import com.pelralia.educationproject.mvp.course.fragment.TeacherDetailListFragment;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 讲师详情
 */

public class TeacherDetailActivity extends BaseMvpActivity<TeacherPresenter> implements TeacherContract.View2 {
	/**
	 * These toolbar views are package-visible so TeacherDetailOffsetListener can restyle them as
	 * the app bar scrolls.
	 */
	ImageView backButton;
	View toolbarContent;
	TextView toolbarTitle;

	private ImageView headerImage;
	private TextView titleView;
	private TextView teacherNameView;
	private CustomFlexboxLayout flexboxLayout;
	/**
	 * Current teacher data. It stays null until the intent extra or setTeacherInfo supplies it,
	 * and several methods return early while it is null.
	 */
	TeacherBean teacherBean;
	private TabLayout tabLayout;
	private ViewPager viewPager;
	// Header
	private ImageView arrowIndicator;
	private TextView infoView;
	private View likeButton;
	private View headerContent;

	private Toolbar toolbar;
	private CollapsingToolbarLayout collapsingToolbar;
	AppBarLayout appBarLayout;

	/**
	 * Both tabs are the same fragment type, created with 1 and 2; updateUi hands each one the
	 * teacher id.
	 */
	private TeacherDetailListFragment firstFragment, secondFragment;
	private String techId;
	/**
	 * Collapse distance in pixels, set in initToolbar. The offset listener switches the toolbar's
	 * look at half of this value.
	 */
	int collapseHeight;

	/**
	 * Puts only a TechId extra on the intent, so teacherBean is null in initView and the data is
	 * requested from the presenter.
	 */
	public static void come(Context context, String techId) {
		Intent intent = new Intent(context, TeacherDetailActivity.class);
		intent.putExtra("TechId", techId);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_teacher_detail_layout;
	}


	private void initFragments() {
		List<BaseFragment> fragments = new ArrayList<>();
		firstFragment = TeacherDetailListFragment.newInstance(1);
		secondFragment = TeacherDetailListFragment.newInstance(2);
		fragments.add(firstFragment);
		fragments.add(secondFragment);
		List<String> titles = Arrays.asList(getResources().getStringArray(R.array.teacherDetailArrays));
		DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
		// An offscreen limit equal to the fragment count keeps both tabs alive instead of
		// recreating them when the user switches tabs.
		viewPager.setOffscreenPageLimit(fragments.size());
	}


	/**
	 * Sends FavoriteObjId, StudentId and FavoriteType 2 as JSON through onFavoriteResult. A tap
	 * before teacher data has loaded does nothing.
	 */
	private void setCollectionStatus() {
		if (teacherBean == null) return;
		Map<String, Object> params = new HashMap<>();
		params.put("FavoriteObjId", teacherBean.getTechId());
		params.put("StudentId", UserUtils.getCurrentUserId());
		params.put("FavoriteType", 2);		// 2为讲师收藏
		LogUtils.d("setCollectionStatus========" + new Gson().toJson(params)
				.trim());
		mPresenter.onFavoriteResult(true, new Gson().toJson(params));
	}

	@Override
	public boolean isInitImmersionBar() {
		return false;
	}

	@Override
	protected void initView() {
		teacherBean = (TeacherBean) getIntent().getSerializableExtra("teacherBean");
		techId = getIntent().getStringExtra("TechId");
		teacherNameView = findViewById(R.id.tv_teacher_name);
		headerImage = findViewById(R.id.iv_header);
		arrowIndicator = findViewByIdAndClickListener(R.id.iv_arrow_indicator);
		likeButton = findViewByIdAndCheckLoginClickListener(R.id.btn_like);
		titleView = findViewById(R.id.tv_title2);
		collapsingToolbar = findViewById(R.id.collapsing_toobar);
		toolbar = findViewById(R.id.toolbar);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		headerContent = findViewById(R.id.header_content);
		appBarLayout = findViewById(R.id.appBarLayout);
		flexboxLayout = findViewById(R.id.flexboxLayout);
		infoView = findViewById(R.id.tv_info);
		// 初始化ToolBar
		initToolbar();
		// Toolbar and fragments must exist before updateUi runs, because updateUi sets titles and
		// hands the teacher id to both fragments.
		initFragments();
		// Without a bean in the intent, the teacher is requested by TechId, with the user id added
		// only when logged in. setTeacherInfo is the callback that stores a bean and refreshes the
		// views.
		if (teacherBean == null) {
			Map<String, Object> params = new HashMap<>();
			if(UserUtils.isLoggedIn()) {
				params.put("XueYuanId", UserUtils.getCurrentUserId());
			}
			params.put("TechId", techId);
			LogUtils.d("teacherBean========" + new Gson().toJson(params));
			mPresenter.onUnfavoriteResult(true, new Gson().toJson(params));
		} else {
			updateUi();
		}
	}

	@Override
	protected TeacherPresenter createPresenter() {
		return new TeacherPresenter(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_like:
				setCollectionStatus();
				break;
			case R.id.iv_arrow_indicator:
				// 文字扩张与收缩
				if (!arrowIndicator.isSelected()) {
					infoView.setMaxLines(1000);
				} else {
					infoView.setMaxLines(1);
				}
				arrowIndicator.setSelected(!arrowIndicator.isSelected());
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Posts this class name and the like button's selection, which holds even if teacherBean
		// never loaded.
		RxBus.getDefault().post(new OrderFinishEvent(TeacherDetailActivity.class.getName(), likeButton.isSelected()));
	}

	@Override
	public void setCollection() {
		// Toggles the like button and copies the new state into teacherBean, so the value later
		// posted from onDestroy matches it.
		likeButton.setSelected(!likeButton.isSelected());
		teacherBean.setFavorite(likeButton.isSelected());
	}

	@Override
	public void setTeacherInfo(TeacherBean teacherBean) {
		this.teacherBean = teacherBean;
		updateUi();
	}

	/**
	 * 初始化ToolBar
	 */
	private void initToolbar() {
		// 110 dp is converted to pixels once; the offset listener compares the scroll distance
		// against half of it.
		collapseHeight = StringUtils.dpToPx(mContext, 110f);
		toolbarContent = toolbar.findViewById(R.id.rl_content);
		toolbarTitle = toolbar.findViewById(R.id.tv_title);
		backButton = toolbar.findViewById(R.id.btn_back);
		backButton.setImageResource(R.mipmap.arrow_left_white);
		// This dark colour is the expanded look, and the offset listener restores the same colour
		// when the header expands again.
		toolbarContent.setBackgroundColor(Color.parseColor("#151F2A"));
		backButton.setOnClickListener(new TeacherDetailBackClickListener(this));
		appBarLayout.addOnOffsetChangedListener(new TeacherDetailOffsetListener(this));
	}

	/**
	 * 更新UI
	 */
	private void updateUi() {
		if (teacherBean == null) return;
		GlideImageLoader.loadImage(mContext, headerImage, teacherBean.getTeacherImgUrl());
		titleView.setText(StringUtils.toSafeString(teacherBean.getTitle()));
		teacherNameView.setText(StringUtils.toSafeString(teacherBean.getTechName()));
		flexboxLayout.setProjectInfos(teacherBean.getProjectInfos());
		likeButton.setSelected(teacherBean.isFavorite());
		infoView.setText(StringUtils.toSafeString(teacherBean.getSummarized()));
		// The summary starts collapsed to one line after each refresh.
		infoView.setMaxLines(1);
		toolbar.setTitle(StringUtils.toSafeString(teacherBean.getTechName()));
		collapsingToolbar.setTitle(StringUtils.toSafeString(teacherBean.getTechName()));
		LogUtils.d("updateUI=====" + teacherBean.getTechName());
		// The fragments receive the id only when it is present; otherwise they are left unchanged.
		if (teacherBean.getTechId() != null) {
			firstFragment.setTechId(teacherBean.getTechId());
			secondFragment.setTechId(teacherBean.getTechId());
		}
	}
}
