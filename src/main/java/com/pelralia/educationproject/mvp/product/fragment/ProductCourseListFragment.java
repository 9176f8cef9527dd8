/*
 * Shows a product's course catalogue as an expandable list and routes taps on course rows to a
 * purchase prompt, a playback screen or a second-level detail page. It runs in one of two modes
 * set by its arguments. The first level fetches the catalogue through ProductCoursePresenter on
 * its first lazy load. The second level is built from a course list passed in, expands to the
 * chosen course and has pull-to-refresh turned off. Consumers for ProductDetailBeanEvent and
 * ProductTypeChangeEvent are registered on RxBus in onCreate, and taps on the second level post
 * ProductTypeChangeEvent back onto that bus.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.ProductCourseListAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitThirdBean;
import com.pelralia.educationproject.course.contract.ProductCourseContract;
import com.pelralia.educationproject.course.presenter.ProductCoursePresenter;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.pelralia.educationproject.mvp.product.event.ProductBuyEvent;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.webview.WebViewPlayActivity;
import com.xinminshi.education.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCourseListFragment extends BaseRefreshFragment<ProductCoursePresenter> implements ProductCourseContract.ProductCourseView {
    /**
     * Raw catalogue entries. They come from the arguments on the second level or from the
     * presenter on the first, and are handed to SecondProductDetailActivity whenever a course page
     * is opened.
     */
    private List<ProductDetailCourseListBean> courses = new ArrayList();
    ProductCourseListAdapter adapter;
    long courseId;
    /**
     * Course last chosen on the second level; it is set just before the ProductTypeChangeEvent for
     * it is posted.
     */
    ProductDetailCoursesBean selectedCourse;
    private ProductDetailCoursesBean coursesBean;
    /**
     * True only for instances made by newSecondInstance; it changes the initial expansion, whether
     * refreshing is allowed, and what a tap does.
     */
    private boolean secondLevel = false;
    private ProductDetailBean productDetail;
    private int productType;

    /**
     * A null or empty catalogue yields a new empty list instead of calling the presenter's
     * builder.
     */
    private List<MultiItemEntity> buildCourseItems() {
        return (this.courses == null || this.courses.size() == 0) ? new ArrayList<>() : ProductCoursePresenter.buildCourseItems(this.courses, true);
    }

    /**
     * First-level factory. Only the type and detail are stored, so the catalogue is fetched later
     * by lazyInit.
     */
    public static ProductCourseListFragment newInstance(int productType,ProductDetailBean productDetail) {
        ProductCourseListFragment fragment = new ProductCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productType",productType);
        bundle.putSerializable("pdBean",productDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Second-level factory. The cast does not convert, so the list passed must itself be
     * Serializable. isSecond switches the fragment into second-level mode.
     */
    public static ProductCourseListFragment newSecondInstance(List<ProductDetailCourseListBean> list, ProductDetailBean productDetail, ProductDetailCoursesBean coursesBean, int productType) {
        ProductCourseListFragment fragment = new ProductCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", (Serializable) list);
        bundle.putSerializable("coursesBean", coursesBean);
        bundle.putBoolean("isSecond", true);
        bundle.putSerializable("pdBean", productDetail);
        bundle.putInt("productType", productType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Counts as owned when isBuy is 1 or the user has full access. productDetail must be non-null
     * before this is called.
     */
    private boolean isPurchased() {
        return this.productDetail.getIsBuy() == 1 || UserUtils.hasFullAccess();
    }

    final ProductDetailBean getProductDetail() {
        return this.productDetail;
    }

    final void setProductDetail(ProductDetailBean value) {
        this.productDetail = value;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    protected ProductCoursePresenter createPresenter() {
        return new ProductCoursePresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_refresh_circle_layout;
    }

    /**
     * Missing keys fall back to false, null, or a productType of 1. The catalogue is copied into
     * the existing list only when present, so first-level instances start empty.
     */
    private void readArguments() {
        if (getArguments() != null) {
            this.secondLevel = getArguments().getBoolean("isSecond", false);
            this.productDetail = (ProductDetailBean) getArguments().getSerializable("pdBean");
            List<ProductDetailCourseListBean> serDatas = (List)getArguments().getSerializable("datas");
            this.coursesBean = (ProductDetailCoursesBean) getArguments().getSerializable("coursesBean");
            this.productType = getArguments().getInt("productType", 1);
            if (serDatas != null) {
                this.courses.clear();
                this.courses.addAll(serDatas);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Items are built from whatever courses the arguments supplied, so a first-level list
        // stays empty until showProductCourses fills it.
        this.adapter = new ProductCourseListAdapter(buildCourseItems(), this.secondLevel);
        this.recyclerView.setAdapter(this.adapter);
        setEnableLoadMore(false);
        if (this.secondLevel) {
            // Expands the tree first so the chosen course row exists before its position is looked
            // up.
            this.adapter.expandToCourse(this.coursesBean);
            this.refreshLayout.setEnableRefresh(false);
            int initPosition = this.adapter.findCoursePosition(this.coursesBean);
            ProductCourseListAdapter productCourseListAdapter = this.adapter;
            // Seeking speed is allowed only when isBuy is 1; unlike isPurchased, this check
            // ignores full access.
            boolean z = getProductDetail().getIsBuy() == 1;
            productCourseListAdapter.setSpeedAllowed(z);
            // Scrolls to the chosen course's row and rebinds it so it reflects the expanded state.
            this.recyclerView.scrollToPosition(initPosition);
            this.adapter.notifyItemChanged(initPosition);
        }
        // Child-view clicks go to CourseListClickListener, which holds this fragment.
        this.adapter.setOnItemChildClickListener(new CourseListClickListener(this));
    }

    @Override
    public void lazyInit() {
        // Second-level pages already have their data from the arguments. isInitData stops a
        // refetch once a catalogue has arrived.
        if (!this.secondLevel && !this.isInitData) {
            doHttpForRefresh(false, false);
        }
    }

    @Override
    public void doHttpForRefresh(boolean showActiveDialog, boolean showFailDialog) {
        // StudentId is sent only for a logged-in user.
        Map<String, Object> params = new HashMap();
        if (UserUtils.isLogin()) {
            params.put("StudentId", UserUtils.getUserId());
        }
        // getProductId2 gives an empty string, not null, when no detail is known yet.
        params.put("ProductId", getProductId2());
        String json = new Gson().toJson(params);
        common.log.util.LogUtils.d("getCourseList json=====" + json);
        // The refresh indicator starts only when both flags are false, as in the lazyInit call.
        if (!(showActiveDialog || showFailDialog)) {
            this.refreshLayout.autoRefresh();
        }
        // The result comes back asynchronously through showProductCourses.
        this.mPresenter.loadProductCourses(false, json, this.secondLevel);
    }

    public String getProductId2() {
        // Empty rather than null, because Gson's default settings drop null map values and the
        // ProductId key would then vanish from the JSON.
        return getProductDetail() == null ? "" : getProductDetail().getProductId();
    }

    @Override
    public void showProductCourses(boolean success, List<MultiItemEntity> courseItems, List<ProductDetailCourseListBean> productDetailCourseList) {
        // Ends the refresh indicator first, whatever the outcome.
        finishRefresh();
        // Rows are replaced only when the load succeeded and a list came back.
        if (success && courseItems != null) {
            this.adapter.setNewData(courseItems);
        }
        // The raw catalogue is stored whenever one arrives, even on failure. This also marks the
        // data as loaded, so lazyInit will not fetch it again.
        if (productDetailCourseList != null) {
            this.isInitData = true;
            this.courses.clear();
            this.courses.addAll(productDetailCourseList);
            this.adapter.expandInitial();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read first, so the mode flag, detail and catalogue are set before
        // base-class setup and before the bus subscriptions below can deliver events.
        readArguments();
        super.onCreate(savedInstanceState);
        // Both subscriptions are handed to addDisposable; each consumer holds a reference to this
        // fragment.
        addDisposable(RxBus.getInstance().register(ProductDetailBeanEvent.class,new CourseListDetailConsumer(this)));
        addDisposable(RxBus.getInstance().register(ProductTypeChangeEvent.class, new CourseListTypeConsumer(this)));
    }

    /**
     * Handles a tap at an adapter position. Logged-out users go to login, and only UnitThirdBean
     * rows carrying a course do anything. Off the second level, dispatch is by courseType. Types
     * 2, 5 and anything above 5 open SecondProductDetailActivity when purchased and otherwise post
     * a buy event. Types 1 and 3 need purchase; then type 1 opens live or replay content by its
     * icon, and type 3 needs a non-empty plan list. Type 4 and values below 1 do nothing once
     * purchased.
     */
    final void onCourseClick(int position) {
        if (UserUtils.isLogin()) {
            MultiItemEntity item = this.adapter.getData().get(position);
            if (item instanceof UnitThirdBean) {
                ProductDetailCoursesBean coursesBean = ((UnitThirdBean) item).getCoursesBean();
                if (coursesBean != null) {
                    int courseType = coursesBean.getCourseType();
                    if (this.secondLevel) {
                        // On the second-level page a click switches the current course instead of opening a page
                        if (!isPurchased()) {
                            // Unpurchased second-level taps ask for purchase with code 1;
                            // !secondLevel is false here.
                            RxBus.getInstance().post(new ProductBuyEvent(1, !this.secondLevel));
                            return;
                        }
                        // A type 2 course can only become current if it has a non-empty play id.
                        if (courseType == 2 && (coursesBean.getPlayId() == null || coursesBean.getPlayId().length() == 0)) {
                            showToast("该课程尚未进行配置,敬请期待!");
                            return;
                        }
                        this.selectedCourse = coursesBean;
                        // Type 5 courses are not marked as playing in the list, but the change
                        // event is still posted for them.
                        if (courseType != 5) {
                            this.adapter.setPlayingCourse(coursesBean);
                        }
                        // Subscribers such as ProductNoteFragment's consumer receive the newly
                        // chosen course.
                        RxBus.getInstance().post(new ProductTypeChangeEvent(coursesBean));
                        return;
                    } else if (courseType == 2) {
                        // Purchased: opens the second-level page with the whole catalogue and this
                        // course. Otherwise it asks the user to buy.
                        if (isPurchased()) {
                            SecondProductDetailActivity.come2(this.mContext, this.productType, getProductDetail(), getProductDetail().getProductName(), this.courses, coursesBean);
                        } else if (coursesBean.getCourseType() == 2) {
                            RxBus.getInstance().post(new ProductBuyEvent(1, !this.secondLevel));
                        } else {
                            RxBus.getInstance().post(new ProductBuyEvent(4, !this.secondLevel));
                        }
                    } else if (courseType == 5) {
                        if (isPurchased()) {
                            SecondProductDetailActivity.come2(this.mContext, this.productType, getProductDetail(), getProductDetail().getProductName(), this.courses, coursesBean);
                        } else {
                            RxBus.getInstance().post(new ProductBuyEvent(1, !this.secondLevel));
                        }
                    } else if (courseType > 5) {
                        if (isPurchased()) {
                            SecondProductDetailActivity.come2(this.mContext, this.productType, getProductDetail(), getProductDetail().getProductName(), this.courses, coursesBean);
                        } else {
                            RxBus.getInstance().post(new ProductBuyEvent(1, !this.secondLevel));
                        }
                    } else if (!isPurchased()) {
                        if (coursesBean.getCourseType() == 2) {
                            RxBus.getInstance().post(new ProductBuyEvent(1, !this.secondLevel));
                        } else {
                            RxBus.getInstance().post(new ProductBuyEvent(4, !this.secondLevel));
                        }
                    } else if (courseType == 1) {
                        // The icon string picks the content. "zb" needs a channel id and opens the
                        // detail page, and "tb" plays the replay URL in a web view. Any other
                        // non-null icon does nothing, and a null icon falls back to the replay
                        // URL.
                        String iconType = coursesBean.getCourseTyprIcon();
                        if (iconType != null) {
                            String str;
                            if (iconType.equals("zb")) {
                                String channelId = coursesBean.getChannelId();
                                common.log.util.LogUtils.d("channelId===" + channelId);
                                // A null id is treated as empty, so one length check covers both
                                // cases.
                                if (channelId == null) {
                                    str = "";
                                } else {
                                    str = channelId;
                                }
                                if (str.length() != 0) {
                                    SecondProductDetailActivity.come2(this.mContext, this.productType, getProductDetail(), getProductDetail().getProductName(), this.courses, coursesBean);
                                    return;
                                } else {
                                    showToast("该课程尚未进行配置,敬请期待!");
                                    return;
                                }
                            } else if (iconType.equals("tb")) {
                                String videoUrl = coursesBean.getReplayUrl();
                                if (videoUrl == null) {
                                    str = "";
                                } else {
                                    str = videoUrl;
                                }
                                if (str.length() != 0) {
                                    WebViewPlayActivity.come(this.mContext, videoUrl);
                                    return;
                                } else {
                                    showToast("该课程尚未进行配置,敬请期待!");
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                        // A null icon reaches this point and is handled as a replay.
                        String videoUrl2 = coursesBean.getReplayUrl();
                        if (videoUrl2 == null) {
                            videoUrl2 = "";
                        }
                        if (videoUrl2.length() != 0) {
                            WebViewPlayActivity.come(this.mContext, videoUrl2);
                        } else {
                            showToast("该课程尚未进行配置,敬请期待!");
                        }
                    } else if (courseType != 3) {
                    } else {
                        // Type 3 opens only when its plan list has entries; a null or empty list
                        // shows a not-scheduled toast.
                        if (coursesBean.getCoursePlanList() == null || coursesBean.getCoursePlanList().size() == 0) {
                            showToast("该章节尚未排课!");
                        } else {
                            SecondProductDetailActivity.come2(this.mContext, this.productType, getProductDetail(), getProductDetail().getProductName(), this.courses, coursesBean);
                        }
                    }
                }
            }
        } else {
            // Any tap from a logged-out user ends here, before any item lookup.
            UserUtils.toLogin(getActivity(), false);
        }
    }
}
