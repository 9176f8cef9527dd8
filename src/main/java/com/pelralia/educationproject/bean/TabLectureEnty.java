package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the lecture tab: the banner (TYPE_BANNER) or one lecture category (TYPE_CATEGORY).
 * The category load first gives one holding every category (initLectureCategoryList), which is
 * then split into one row per category. An entity never initialised has type 0.
 */
public class TabLectureEnty implements MultiItemEntity {

    public static final int TYPE_BANNER = 1;
    public static final int TYPE_CATEGORY = 2;

    private int itemType;
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private List<TabLectureCategoryBean> lectureBeanList = new ArrayList<>();
    private TabLectureCategoryBean lectureCategoryBean;

    public TabLectureEnty() {
    }

    public TabLectureEnty(TabLectureCategoryBean lectureCategoryBean) {
        itemType = TYPE_CATEGORY;
        this.lectureCategoryBean = lectureCategoryBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void initBanner(List<BannerBean> bannerBeanList) {
        itemType = TYPE_BANNER;
        this.bannerBeanList.clear();
        if (bannerBeanList != null) {
            this.bannerBeanList.addAll(bannerBeanList);
        }
    }

    public void initLectureCategoryList(List<TabLectureCategoryBean> lectureBeanList) {
        itemType = TYPE_CATEGORY;
        this.lectureBeanList.clear();
        if (lectureBeanList != null) {
            this.lectureBeanList.addAll(lectureBeanList);
        }
    }

    public List<BannerBean> getBannerBeanList() {
        return bannerBeanList;
    }

    public List<TabLectureCategoryBean> getLectureBeanList() {
        return lectureBeanList;
    }

    public TabLectureCategoryBean getLectureCategoryBean() {
        return lectureCategoryBean;
    }
}
