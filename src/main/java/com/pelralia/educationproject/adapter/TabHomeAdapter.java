/*
 * Drives the home screen's mixed list: the constructor maps each row type to a layout, and convert
 * sends each row to an init method chosen by its view type. Most init methods fill a nested
 * RecyclerView with a child adapter built from the row's list and attach listeners that receive
 * this adapter. The banner field is shared state: initBanner sets it, and the auto-play methods
 * act on it, doing nothing until a banner row with images has been bound. Banner clicks come back
 * through dispatchBannerClick to handleBannerClick. addMyCourses and isMyCourseRowFull both find
 * the first my-course row in the data to grow or measure it.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.TabHomeEntity;
import com.pelralia.educationproject.bean.TopicBean;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.GlideImageLoader;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ListViewFLipper;
import com.xinminshi.education.R;
import com.youth.banner.Banner;

import common.log.util.LogUtils;

import java.util.List;

public class TabHomeAdapter extends BaseMultiItemQuickAdapter<TabHomeEntity, BaseViewHolder> {
    /**
     * Holds the most recently bound banner view so the auto-play methods can pause and resume it
     * from outside; it stays null until a banner row with at least one image is bound.
     */
    private Banner banner;

    public TabHomeAdapter(List<TabHomeEntity> data) {
        super(data);
        // Each addItemType call pairs an entity's item type with the layout inflated for it; rows
        // are told apart by that type, both here and in convert.
        addItemType(TabHomeEntity.TYPE_BANNER, R.layout.item_tab_home_banner);
        addItemType(TabHomeEntity.TYPE_ORDER_BUY, R.layout.item_tab_home_order_buy);
        addItemType(TabHomeEntity.TYPE_COURSE_CATEGORY, R.layout.item_tab_home_course_category);
        addItemType(TabHomeEntity.TYPE_ARTICLE, R.layout.item_tab_home_information);
        addItemType(TabHomeEntity.TYPE_MY_COURSE, R.layout.item_tab_my_course_list);
        addItemType(TabHomeEntity.TYPE_TEACHER, R.layout.item_tab_home_teacher);
    }

    // Lets the banner click listener reach the private click handling
    static void dispatchBannerClick(TabHomeAdapter adapter, BannerBean bean) {
        adapter.handleBannerClick(bean);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabHomeEntity item) {
        // Any view type not listed falls through to default and keeps its inflated layout with no
        // data bound.
        switch (helper.getItemViewType()) {
            case TabHomeEntity.TYPE_BANNER:
                initBanner(helper, item);
                break;
            case TabHomeEntity.TYPE_COURSE_CATEGORY:
                initCourseCategory(helper, item);
                break;
            case TabHomeEntity.TYPE_ARTICLE:
                initFlipper(helper, item);
                break;
            case TabHomeEntity.TYPE_MY_COURSE:
                initMyCourse(helper, item);
                break;
            case TabHomeEntity.TYPE_TEACHER:
                initTeacher(helper, item);
                break;
            case TabHomeEntity.TYPE_SOLUTION:
                initSolution(helper, item);
                break;
            case TabHomeEntity.TYPE_ORDER_BUY:
                initOrder(helper, item);
                break;
            default:
                break;
        }
    }

    private void initBanner(BaseViewHolder helper, TabHomeEntity item) {
        // The early return skips all banner setup, so the banner field keeps its earlier value,
        // which may be null or a previously bound banner.
        if (item.getBannerBeanList() == null || item.getBannerBeanList().size() == 0) {
            return;
        }
        banner = helper.getView(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(item.getBannerBeanList());
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // The listener is given this adapter and the whole entity, and the banner keeps it for
        // later clicks.
        banner.setOnBannerListener(new TabHomeBannerClickListener(this, item));
    }

    private void initCourseCategory(BaseViewHolder helper, TabHomeEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_course_category);
        // The category list is read with no null check, so the entity must supply a non-null list
        // for this row.
        int size = item.getTabHomeCourseCategoryBeanList().size();
        if (size == 0) {
            return;
        }
        // Example: 4 categories give a 4-column grid with every cell in one row; 8 categories give
        // a horizontal scrolling list instead. The child adapter sets fixed cell widths once there
        // are 6 or more items.
        if (size <= 6) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, size));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        // A new child adapter and a new click listener are created on every bind of this row.
        TabHomeCourseCategoryAdapter courseCategoryAdapter = new TabHomeCourseCategoryAdapter(item.getTabHomeCourseCategoryBeanList());
        courseCategoryAdapter.setOnItemClickListener(new TabHomeCategoryItemClickListener(this, courseCategoryAdapter));
        recyclerView.setAdapter(courseCategoryAdapter);
    }

    private void initFlipper(BaseViewHolder helper, TabHomeEntity item) {
        ListViewFLipper flipperView = helper.getView(R.id.list_view_flipper);
        flipperView.setDatas(item.getTabHomeInfoBeanList());
        flipperView.setOnClickCallBack(new TabHomeFlipperListener(this));
        // The more button and the flipper callback both get this adapter, so their clicks can use
        // its context.
        helper.getView(R.id.btn_more).setOnClickListener(new TabHomeArticleCategoryClickListener(this));
    }

    private void initLecture(BaseViewHolder helper, TabHomeEntity item) {
        helper.getView(R.id.ll_lecture_content).setOnClickListener(new LectureContentClickListener(this));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The one-argument constructor leaves large cards on, so each lecture card is the screen
        // width divided by 2.4.
        BaseQuickAdapter<LectureBean, BaseViewHolder> lectureAdapter = new TabHomeLectureAdapter(item.getLectureBeanList());
        lectureAdapter.setOnItemClickListener(new LectureItemClickListener(this));
        recyclerView.setAdapter(lectureAdapter);
    }

    private void initMyCourse(BaseViewHolder helper, TabHomeEntity item) {
        LogUtils.d("initMyCourse===" + item.getItemType());
        // The content block is hidden for an empty course list, but the child adapter is still
        // built, so the list must be non-null.
        helper.setVisible(R.id.ll_content, item.getMyCourseList().size() != 0);
        // The adapter is given the entity's own list object, the same one addMyCourses appends to
        // before it calls notifyItemChanged for a rebind.
        StudyTabChildAdapter myCourseAdapter = new StudyTabChildAdapter(item.getMyCourseList());
        helper.getView(R.id.btn_more).setOnClickListener(new TabHomeStudyClickListener(this));
        myCourseAdapter.setOnItemClickListener(new TabHomeStudyItemClickListener(this, myCourseAdapter));
        RecyclerView recyclerView = helper.getView(R.id.rv_my_course_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(myCourseAdapter);
    }

    private void initOrder(BaseViewHolder helper, TabHomeEntity item) {
        LogUtils.d("initMyCourse===" + item.getItemType());
        List<MyOrderBean> orderBeanList = item.getOrderBeanList();
        // Visibility is set before the early return so that a row with no orders shows no stale
        // content.
        helper.setVisible(R.id.ll_content, orderBeanList.size() > 0);
        if (orderBeanList.size() == 0) {
            return;
        }
        // Only the first order is shown, and from it the first detail whose isGive is 0.
        MyOrderBean orderBean = orderBeanList.get(0);
        List<MyOrderBean.OrderDetailsBean> orderDetails = orderBean.getOrderDetails();
        MyOrderBean.OrderDetailsBean orderDetailBean = null;
        if (orderDetails != null) {
            for (MyOrderBean.OrderDetailsBean detailsBean : orderDetails) {
                if (detailsBean.getIsGive() == 0) {
                    orderDetailBean = detailsBean;
                    break;
                }
            }
        }
        helper.setText(R.id.tv_order_code, "您报读的专业");
        helper.setText(R.id.tv_order_status, StringUtils.nullToEmpty(orderBean.getStatusIdStr()));
        helper.setText(R.id.btn_status, mContext.getResources().getString(R.string.pay_quickly));
        helper.getView(R.id.btn_status).setSelected(true);

        // When no detail matches, or the detail list is null, this bind leaves the title, teacher,
        // profession, price and image views untouched.
        if (orderDetailBean != null) {
            helper.setText(R.id.tv_title, StringUtils.nullToEmpty(orderDetailBean.getProductName()));
            helper.setText(R.id.tv_name, StringUtils.nullToEmpty(orderDetailBean.getTeacherName()));
            helper.setText(R.id.tv_profession, StringUtils.nullToEmpty(orderDetailBean.getTitle()));
            helper.setText(R.id.tv_price, StringUtils.formatPrice(orderDetailBean.getProductPrice()));
            // INVISIBLE rather than GONE keeps the teacher block's space, so the layout does not
            // shift when either the name or the title is null.
            helper.getView(R.id.ll_teacher_content).setVisibility(orderDetailBean.getTeacherName() == null ||
                    orderDetailBean.getTitle() == null ? View.INVISIBLE : View.VISIBLE);
            Glide.with(mContext).load(StringUtils.nullToEmpty(orderDetailBean.getProductImgUrl()))
                    .into((ImageView) helper.getView(R.id.iv_icon));
        }
        // One listener object serves both the button and the whole content block, so both open the
        // same order.
        TabHomeOrderBuyClickListener listener = new TabHomeOrderBuyClickListener(this, orderBean);
        helper.getView(R.id.btn_status).setOnClickListener(listener);
        helper.getView(R.id.ll_content).setOnClickListener(listener);
    }

    private void initTeacher(BaseViewHolder helper, TabHomeEntity item) {
        helper.getView(R.id.btn_more).setOnClickListener(new TeacherListClickListener(this));
        RecyclerView com_recyclerview = helper.getView(R.id.rv_teacher);
        com_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TabHomeTeacherAdapter recyclerAdapter = new TabHomeTeacherAdapter(item.getTeacherBeanList());
        com_recyclerview.setAdapter(recyclerAdapter);
        // The item listener is attached after setAdapter; this order does not matter, because the
        // listener is only read when a click happens.
        recyclerAdapter.setOnItemClickListener(new TabHomeTeacherItemClickListener(this, recyclerAdapter));
    }

    private void initSolution(BaseViewHolder helper, TabHomeEntity item) {
        RecyclerView com_recyclerview = helper.getView(R.id.recyclerView);
        com_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TabHomeSolutionAdapter adapter = new TabHomeSolutionAdapter(item.getSolutionBeanList());
        adapter.setOnItemClickListener(new TabHomeSolutionItemClickListener(this, adapter));
        // The more button's listener gets the same adapter as the list items.
        helper.getView(R.id.btn_solution_more).setOnClickListener(new TabHomeSolutionMoreClickListener(this, adapter));
        com_recyclerview.setAdapter(adapter);
    }

    /**
     * Does nothing if no banner has been bound yet.
     */
    public void stopBannerAutoPlay() {
        if (banner == null) {
            return;
        }
        banner.stopAutoPlay();
    }

    public void startBannerAutoPlay() {
        if (banner == null) return;

        banner.startAutoPlay();
    }

    /**
     * The image and its click listener are set even when the topic is null; the image then loads
     * an empty URL and shows the line-colored placeholder. The list gets a layout manager but no
     * adapter when the topic or its product list is null.
     */
    private void initTopic(BaseViewHolder helper, TabHomeEntity item) {
        TopicBean topicListBean = item.getTopicListBean();
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(StringUtils.nullToEmpty(topicListBean != null ? topicListBean.getImgUrlOss() : ""))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(iv_icon);
        helper.getView(R.id.iv_icon).setOnClickListener(new TabHomeTopicClickListener(this, topicListBean));

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (topicListBean == null || topicListBean.getProductList() == null)
            return;
        TabHomeTopicListAdapter adapter = new TabHomeTopicListAdapter(topicListBean.getProductList());
        adapter.setOnItemClickListener(new TabHomeTopicItemClickListener(this, adapter));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Click type 3 opens the product detail screen; type 2 opens the web view in article mode with
     * the description as content; any other type opens the link, unless the link is null or empty,
     * which ignores the click. Example: type 1 with an empty link does nothing.
     */
    private void handleBannerClick(BannerBean data) {
        if (data.getAdvClickType() == 3) {
            FirstProductDetailActivity.come(mContext, data.getProductId(), "");
            return;
        }
        boolean isArticle = data.getAdvClickType() == 2;
        if (!isArticle && (data.getLink() == null || data.getLink().length() == 0)) return;
        WebViewActivity.come(mContext, data.getAdvTitle(), isArticle, isArticle ? data.getAdvDescription() : data.getLink());
    }

    /**
     * Null or empty input returns at once, so an empty my-course row is never created here. The
     * loop counts the index of the first my-course entity in getData(); if there is none, a new
     * entity is appended through addData, and otherwise the courses are added to its list and that
     * index is rebound.
     */
    public void addMyCourses(List<ProductDetailBean> data) {
        if (data == null || data.size() == 0) return;
        TabHomeEntity entity = null;
        int index = 0;
        for (TabHomeEntity e : getData()) {
            if (e.getItemType() == TabHomeEntity.TYPE_MY_COURSE) {
                entity = e;
                break;
            }
            index++;
        }
        if (entity == null) {
            entity = new TabHomeEntity();
            entity.initMyCourseList(data);
            addData(entity);
            return;
        }
        entity.getMyCourseList().addAll(data);
        notifyItemChanged(index);
    }

    /**
     * Returns true only when a my-course row exists, its list is non-empty, and the count is an
     * exact multiple of size. Example with size 10: 20 courses give true, 25 give false, 0 give
     * false. A size of 0 with a non-empty list makes the modulo throw ArithmeticException.
     */
    public boolean isMyCourseRowFull(int size) {
        TabHomeEntity entity = null;
        for (TabHomeEntity e : getData()) {
            if (e.getItemType() == TabHomeEntity.TYPE_MY_COURSE) {
                entity = e;
                break;
            }
        }
        if (entity == null) return false;
        return entity.getMyCourseList().size() != 0 && entity.getMyCourseList().size() % size == 0;
    }
}
