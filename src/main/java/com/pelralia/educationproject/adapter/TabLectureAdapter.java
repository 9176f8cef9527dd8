/*
 * Shows a two-type list: one banner row that plays the item's banner images, and category rows
 * that each hold a title, a horizontal nested list of lecture items and a "more" control. The
 * banner view last bound is kept in a field, so the host can call startBanner and stopBanner to
 * drive autoplay; both do nothing until a banner row has been bound. openBannerLink is
 * package-visible and routes a banner by its click type: 3 opens a product detail screen, 2 opens
 * a web screen with the description as its content, and any other type opens a web screen only
 * when the link is non-empty.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.TabLectureCategoryBean;
import com.pelralia.educationproject.bean.TabLectureEnty;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.GlideImageLoader;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 轮播图+名师分类列表适配器
 */
public class TabLectureAdapter extends BaseMultiItemQuickAdapter<TabLectureEnty, BaseViewHolder> {

    /**
     * Most recently bound banner view; null until a banner row is bound, which is why startBanner
     * and stopBanner check it first.
     */
    private Banner banner;

    public TabLectureAdapter(List<TabLectureEnty> data) {
        super(data);
        // Each item type is tied to its own layout here; an item whose type is neither constant
        // has no layout registered in this adapter.
        addItemType(TabLectureEnty.TYPE_BANNER, R.layout.item_tab_lecture_banner);
        addItemType(TabLectureEnty.TYPE_CATEGORY, R.layout.item_tab_lecture_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabLectureEnty item) {

        switch (item.getItemType()) {

            case TabLectureEnty.TYPE_BANNER:
                bindBanner(helper, item);
                break;

            case TabLectureEnty.TYPE_CATEGORY:
                bindCategory(helper, item);
                break;
        }
    }

    /**
     * 绑定banner
     */
    private void bindBanner(BaseViewHolder helper, TabLectureEnty item) {

        View banner_content = helper.getView(R.id.rl_banner_content);
        ViewGroup.LayoutParams layoutParams = banner_content.getLayoutParams();
        layoutParams.width = StringUtils.getScreenWidth(this.mContext);
        // Height follows the screen width at a 1.875 ratio, e.g. a 1080 px wide screen gives 1080
        // / 1.875 = 576 px of banner.
        layoutParams.height = (int) (layoutParams.width / 1.875f);
        banner_content.setLayoutParams(layoutParams);

        banner = helper.getView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(item.getBannerBeanList());

        // Started only after the image loader and images are set, so the banner has both when it
        // begins.
        banner.start();

        // A new listener is built on every bind, tied to the item bound now.
        banner.setOnBannerListener(new BannerClickListener(this, item));
    }

    /**
     * 绑定名师分类
     */
    private void bindCategory(BaseViewHolder helper, TabLectureEnty item) {

        TabLectureCategoryBean categoryBean = item.getLectureCategoryBean();
        // Returning early leaves the title, nested list and "more" handler that the recycled view
        // showed for its previous item.
        if (categoryBean == null) return;

        helper.setText(R.id.tv_category_title, StringUtils.toText(categoryBean != null ? categoryBean.getProjectName() : ""));

        RecyclerView recyclerView = helper.getView(R.id.rv_lecture_category);
        // A fresh horizontal layout manager is set on each bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));

        if (categoryBean.getFamousTeacherList() != null &&
                categoryBean.getFamousTeacherList().getRows() != null) {

            List<LectureBean> rows = categoryBean.getFamousTeacherList().getRows();

            // A new nested adapter is built for every bind; when the teacher list or its rows are
            // null, the recycled view keeps whatever adapter it had.
            TabHomeLectureAdapter lectureAdapter = new TabHomeLectureAdapter(rows);
            recyclerView.setAdapter(lectureAdapter);

            lectureAdapter.setOnItemClickListener(new LectureItemClickListener2(this, lectureAdapter));
        }

        helper.getView(R.id.ll_more_content).setOnClickListener(new LectureCategoryClickListener(this, categoryBean));
    }

    public void startBanner() {
        if (banner != null) banner.startAutoPlay();
    }

    public void stopBanner() {
        if (banner != null) banner.stopAutoPlay();
    }

    /**
     * 点击Banner
     */
    final void openBannerLink(BannerBean bean) {

        //产品型Banner
        if (bean.getAdvClickType() == 3) {
            FirstProductDetailActivity.come(this.mContext, bean.getProductId(), "");
            return;
        }

        boolean isWebUrl = bean.getAdvClickType() == 2;
        // Type 2 opens the web screen even with an empty link; for other types an empty or null
        // link does nothing.
        if (isWebUrl || !(bean.getLink() == null || bean.getLink().length() == 0)) {
            WebViewActivity.come(this.mContext, bean.getAdvTitle(), isWebUrl, isWebUrl ? bean.getAdvDescription() : bean.getLink());
        }
    }
}
