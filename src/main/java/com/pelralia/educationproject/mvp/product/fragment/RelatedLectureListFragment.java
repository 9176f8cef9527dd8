/*
 * Shows lectures related to a product in a two-column staggered grid, loaded page by page through
 * LecturePresenter. The fragment takes no arguments of its own. The product detail comes over
 * RxBus as a ProductDetailBeanEvent handled by ProductDetailSubscriber, and its project, level and
 * project-type ids form the query. Results arrive in setFamousTeacherLectureList, and tapping a
 * lecture opens its product through LectureClickListener.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.MyLectureAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.course.contract.LectureContract;
import com.pelralia.educationproject.course.presenter.LecturePresenter;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.EmptyView;
import com.pelralia.educationproject.widget.StaggeredDividerItemDecoration;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedLectureListFragment extends BaseRefreshFragment<LecturePresenter> implements LectureContract.LectureView {
    MyLectureAdapter lectureAdapter;
    /**
     * Set only by ProductDetailSubscriber. It must be non-null before doHttpForRefresh runs,
     * because the query reads three ids from it.
     */
    ProductDetailBean productDetail;

    public static RelatedLectureListFragment newInstance() {
        RelatedLectureListFragment fragment = new RelatedLectureListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    protected LecturePresenter createPresenter() {
        return new LecturePresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_refresh_circle_layout;
    }

    @Override
    public void initView() {
        super.initView();
        this.lectureAdapter = new MyLectureAdapter();
        this.recyclerView.setAdapter(this.lectureAdapter);
        this.recyclerView.setBackgroundColor(this.mContext.getResources().getColor(R.color.my_lecture_background_color));
        // Two spans with orientation 1 (vertical); gap strategy 0 is GAP_HANDLING_NONE.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        staggeredGridLayoutManager.setGapStrategy(0);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Spacing is the screen width left over after two lecture cards, split six ways. For
        // example, a 1080 px screen with 500 px cards leaves 80 px, and integer division gives 13
        // px.
        this.recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this.mContext, ((int) (StringUtils.getScreenWidth(this.mContext) - (getResources().getDimension(R.dimen.lecture_width) * 2.0f))) / 6));
        this.lectureAdapter.setOnItemClickListener(new LectureClickListener(this));
    }

    @Override
    public void lazyInit() {
        if (!this.isInitData) {
            // Passes showFailDialog as true, which is the flag that starts the refresh indicator
            // here.
            doHttpForRefresh(false, true);
        }
    }

    @Override
    public void doHttpForRefresh(boolean showActiveDialog, boolean showFailDialog) {
        Map<String, Object> params = new HashMap();
        // The project, level and project-type ids come straight from the product detail delivered
        // over the bus.
        params.put("ProjectCode", this.productDetail.getProjectId());
        params.put("ProjectLevelCode", this.productDetail.getLevelId());
        params.put("ProductTypeCode", this.productDetail.getProjectTypeId());
        params.put("rows", Integer.valueOf(PAGE_SIZE));
        params.put("page", Integer.valueOf(PAGE_NO));
        // In this fragment the second flag alone starts the indicator, unlike the other fragments,
        // which need both flags false.
        if (showFailDialog) {
            this.refreshLayout.autoRefresh();
        }
        common.log.util.LogUtils.d("getFamousTeacherLectureList===" + new Gson().toJson(params));
        // showActiveDialog goes to the presenter; results arrive in setFamousTeacherLectureList.
        this.mPresenter.loadLectures(showActiveDialog, new Gson().toJson(params));
    }

    @Override
    public void setFamousTeacherLectureList(boolean success, List<LectureBean> attendClassList) {
        finishRefresh();
        if (success) {
            this.isInitData = true;
            if (attendClassList != null) {
                if (PAGE_NO != 1) {
                    this.lectureAdapter.addData(attendClassList);
                } else {
                    this.lectureAdapter.setNewData(attendClassList);
                }
                this.refreshLayout.setEnableLoadMore(attendClassList.size() == PAGE_SIZE);
            } else if (PAGE_NO == 1) {
                this.lectureAdapter.setNewData(new ArrayList());
            } else {
                this.refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (PAGE_NO == 1) {
                this.lectureAdapter.setNewData(new ArrayList());
            }
            this.refreshLayout.setEnableLoadMore(false);
        }
        // The empty view is set whenever page 1 ends with no lectures, after either a success or a
        // failure.
        if ((attendClassList == null || attendClassList.size() == 0) && PAGE_NO == 1) {
            this.lectureAdapter.setEmptyView(new EmptyView(this.mContext).setContent(R.mipmap.empty_my_lecture2, "暂无讲座~"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is handed to addDisposable, and the consumer fills productDetail from
        // type 2 events.
        addDisposable(RxBus.getInstance().register(ProductDetailBeanEvent.class,new ProductDetailSubscriber(this)));
    }
}
