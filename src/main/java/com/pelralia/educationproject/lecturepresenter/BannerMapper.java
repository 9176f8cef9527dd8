/*
 * Turns the raw advert response string into a TabLectureEnty holding the banner list.
 * TabLecturePresenter applies it as the map step of the advert request, so its result is one side
 * of the zip in loadTabLectures.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.TabLectureEnty;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * 解析获得到的广告
 */
class BannerMapper implements Function<String, TabLectureEnty> {
    TabLecturePresenter model;

    BannerMapper(TabLecturePresenter model) {
        this.model = model;
    }

    @Override
    public TabLectureEnty apply(String advertStr) throws Exception {
        TabLectureEnty bannerEnty = new TabLectureEnty();
        // A fresh BannerTypeToken gives dealwithResult the full List<BannerBean> type, which a
        // plain List.class could not carry.
        Type type = new BannerTypeToken(this).getType();
        List<BannerBean> banners = model.dealwithResult(BasePresenter.JsonType.DATA, advertStr, type);
        bannerEnty.initBanner(banners);
        return bannerEnty;
    }
}
