/*
 * Shows one composite question as a pager with one child fragment per sub-question. A guide panel
 * shows the section title and stays in front of the content until the user presses start. onCreate
 * reads the question and the paper context from the arguments, initView finds the views and
 * attaches the listeners, and lazyInit calls bindData, which builds the pages and the indicator.
 * Whether the guide is showing is stored in the bean's showSectionTitle flag and broadcast as a
 * PracticeSelectEvent. nextPage either moves the pager forward or, on the last sub-question, posts
 * a PaperDetailEvent.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.adapter.PaperFragmentAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.event.PaperDetailEvent;
import com.pelralia.educationproject.mvp.practice.event.PracticeSelectEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerTypeThreeFragment extends BaseFragment {
    /**
     * Read from the "showType" argument and passed unchanged to every child page this fragment
     * creates.
     */
    int showType;
    private String paperId;
    ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private PaperFragmentAdapter adapter;

    private TextView questionTitle;
    private TextView questionType;
    private ImageView titleImage;
    private View touchView;
    View topView;

    private TextView questionType2;
    private TextView sectionTitle;
    View contentView;
    View guideView;
    /**
     * Deserialized from the "data" argument. Its showSectionTitle flag is changed here when start
     * is pressed, and updateGuideVisibility reads that flag back.
     */
    PaperItemBean.QLListBean questionBean;
    /**
     * 200dp converted to pixels; assigned in setListeners before the touch and page listeners are
     * attached.
     */
    float slideDistance;
    int lastIndex;
    float touchY;
    boolean active;
    private NestedScrollView scrollView;
    private String fromSource;


    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_answer_type_three_layout;
    }


    @Override
    public boolean isSpecial() {
        return false;
    }


    @Override
    public void initView() {
        questionType = (TextView) findViewById(R.id.tv_question_type);
        questionTitle = (TextView) findViewById(R.id.tv_question_title);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        scrollView = (NestedScrollView) findViewById(com.telvatia.videosdk.R.id.scrollView);
        contentView = findViewById(R.id.ll_content);
        guideView = findViewById(R.id.ll_guide_content);
        titleImage = ((ImageView) findViewByIdAndClickListener(R.id.iv_title_image));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        topView = findViewById(R.id.sv_top_view);
        touchView = findViewById(R.id.btn_touch);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        findViewByIdAndClickListener(R.id.btn_start);

        questionType2 = (TextView) findViewById(R.id.tv_question_type2);
        sectionTitle = (TextView) findViewById(R.id.tv_sectiontitle);
        setListeners();
    }

    @Override
    public void lazyInit() {
        bindData();
    }

    @Override
    public void onClick(View v) {
        // Pressing start sets showSectionTitle, so the guide rule in updateGuideVisibility now
        // resolves to hidden and the pager content appears.
        switch (v.getId()) {
            case R.id.btn_start:
                if (questionBean != null) {
                    questionBean.setShowSectionTitle(true);
                    updateGuideVisibility();
                }
                break;
            case R.id.iv_title_image:
                if (questionBean != null && getActivity() != null) {
                    UserUtils.showBigImage(getActivity(), questionBean.getPicture());
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so questionBean, showType and paperId are
        // already set when the base class's onCreate runs.
        if (getArguments() != null) {
            showType = getArguments().getInt("showType");
            paperId = getArguments().getString("paperId");
            fromSource = getArguments().getString("from");
            questionBean = (PaperItemBean.QLListBean) getArguments().getSerializable("data");
        }
        super.onCreate(savedInstanceState);
        //监听事件处理
        addDisposable(RxBus.getInstance().subscribe(PaperDetailEvent.class, new PaperDetailThreeConsumer(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void postSectionTitleEvent(boolean show) {
        RxBus.getInstance().post(new PracticeSelectEvent(show));
    }

    /**
     * Only the fragment currently visible to the user reacts. With 3 pages, current item 1 scrolls
     * smoothly to 2, while current item 2 posts PaperDetailEvent(-1, 1) instead. With an empty
     * adapter (count 0) neither branch matches and nothing happens.
     */
    final void nextPage() {
        if (viewPager == null || !isVisibleToUser) return;
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() < (viewPager.getAdapter().getCount() - 1)) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);

        } else if (viewPager.getAdapter() != null && viewPager.getCurrentItem() == (viewPager.getAdapter().getCount() - 1)) {
            RxBus.getInstance().post(new PaperDetailEvent(-1, 1));
        }
    }

    /**
     * Dereferences touchView and viewPager, so it must run after initView has found them. The
     * three listeners each receive this fragment.
     */
    private void setListeners() {

        slideDistance = StringUtils.dp2px(mContext, 200);
        touchView.setOnTouchListener(new ThreeHeightTouchListener(this));
        viewPager.addOnPageChangeListener(new ThreePageChangeListener(this));
        findViewById(R.id.ll_guide_content).setOnTouchListener(new ThreeSwipeTouchListener(this));


    }

    /**
     * Rebuilds every dot from scratch. It returns early until bindData has created the adapter.
     * Example: count 3, current 1 gives dots of 4dp, 10dp and 4dp wide (4 * 2.5, truncated to int
     * in pixels), with a 5dp right margin on all but the last dot. Only the current dot uses
     * themeColor; the others use gray_99.
     */
    final void refreshIndicator() {
        if (adapter == null) return;

        int currentPageIndex = viewPager.getCurrentItem();
        int count = adapter.getCount();
        indicatorLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(mContext);
            int w = StringUtils.dp2px(mContext, 4);
            int h = w;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
            if (i != count - 1) {
                layoutParams.rightMargin = StringUtils.dp2px(mContext, 5);
            }
            if (i != currentPageIndex) {
                layoutParams.width = w;
                layoutParams.height = h;
                BackgroundStyles.setRoundBackground(mContext, view, 2, R.color.gray_99);
            } else {
                layoutParams.width = (int) (w * 2.5f);
                layoutParams.height = h;
                BackgroundStyles.setRoundBackground(mContext, view, 2, R.color.themeColor);
            }
            view.setLayoutParams(layoutParams);
            indicatorLayout.addView(view);
        }
    }

    /**
     * 显示或隐藏大题的引导部分
     */
    final void updateGuideVisibility() {
        boolean hasguide = false;
        // The guide shows only while the start flag is unset and the section title is non-empty. A
        // null or "" title therefore goes straight to the content. Assumes questionBean is
        // non-null.
        if (!questionBean.isShowSectionTitle()) {
            hasguide = questionBean.getSectionTitle() != null && questionBean.getSectionTitle().length() > 0;
        }
        guideView.setVisibility(hasguide ? View.VISIBLE : View.GONE);
        contentView.setVisibility(hasguide ? View.GONE : View.VISIBLE);
        postSectionTitleEvent(hasguide);
    }

    final void bindData() {
        // Runs before the sub-question check, so the guide and the section text render even when
        // there are no sub-questions.
        updateGuideVisibility();

        questionType2.setText(StringUtils.nullToEmpty(questionBean.getQuestionTypeName()));
        // Converts HTML line breaks to newlines because the title is shown in a plain TextView.
        sectionTitle.setText(StringUtils.nullToEmpty(questionBean.getSectionTitle()).replace("<br>", "\n"));

        // With no sub-questions the method returns without creating an adapter. refreshIndicator
        // and setCurrentPage then return early, because both check for a null adapter.
        if (questionBean.getQSublevelList() == null || questionBean.getQSublevelList().size() == 0) {
            return;
        }

        questionTitle.setText(StringUtils.nullToEmpty(questionBean.getQuestionTitle()));
        // Only null hides the title; an empty string leaves it visible but blank.
        questionTitle.setVisibility(questionBean.getQuestionTitle() == null ? View.GONE : View.VISIBLE);
        questionType.setText(StringUtils.nullToEmpty(questionBean.getQuestionTypeName()));
        if (questionBean.getPicture() != null && questionBean.getPicture().length() > 0) {
            titleImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(mContext, titleImage, questionBean.getPicture(), true);
        } else {
            titleImage.setVisibility(View.GONE);
        }

        List<BaseFragment> baseFragmentList = createPageFragments(questionBean.getQSublevelList());
        adapter = new PaperFragmentAdapter(getChildFragmentManager(), 1, baseFragmentList);
        viewPager.setAdapter(adapter);
        refreshIndicator();
    }


    //当前页面
    public PaperItemBean.QLListBean getCurrentQuestion() {
        // The page index maps directly to the sub-question list index, because createPageFragments
        // builds exactly one page per list entry, in the same order. Returns null when the index
        // is outside the list.
        if (viewPager == null || questionBean == null || questionBean.getQSublevelList() == null || questionBean.getQSublevelList().size() <= viewPager.getCurrentItem())
            return null;
        return questionBean.getQSublevelList().get(viewPager.getCurrentItem());
    }

    //列表创建
    private List<BaseFragment> createPageFragments(List<PaperItemBean.QLListBean> questionBeans) {
        List<BaseFragment> baseFragments = new ArrayList<>();
        if (questionBeans == null) return baseFragments;
        for (PaperItemBean.QLListBean questionBean : questionBeans) {
            if (questionBean.getQuestionType() == 1 || questionBean.getQuestionType() == 2 || questionBean.getQuestionType() == 6) {
                baseFragments.add(AnswerTypeOneFragment.newInstance(true, fromSource, showType, paperId, questionBean));
            } else {
                baseFragments.add(AnswerTypeFourFragment.newInstance(showType, paperId, questionBean));
            }

        }
        return baseFragments;
    }

    //每个大题的viewPager设置显示
    public void setCurrentPage(int position) {
        if (position < 0 || adapter == null) {
            return;
        }
        if (adapter.getCount() > position) {
            viewPager.setCurrentItem(position, false);
            if (position != 0) {
                guideView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                postSectionTitleEvent(false);
            } else {
                updateGuideVisibility();
            }


        }

    }

    /**
     * The argument keys written here must match those read in onCreate. Note that the parameter
     * order (showType, from, paperId) differs from the order of the keys.
     */
    public static AnswerTypeThreeFragment newInstance(int showType, String from, String paperId, PaperItemBean.QLListBean bean) {

        AnswerTypeThreeFragment answerTypeOneFragment = new AnswerTypeThreeFragment();
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        args.putString("paperId", paperId);
        args.putString("from", from);
        args.putSerializable("data", bean);
        answerTypeOneFragment.setArguments(args);
        return answerTypeOneFragment;
    }

}
