/*
 * Turns the advert response JSON into a banner section of the home screen. It builds a
 * TabHomeEntity and fills it with the banner list that TabHomeModel's dealwithResult parses. The
 * generic element type comes from BannerListType.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.TabHomeEntity;
import common.log.util.LogUtils;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

class AdvertMapper implements Function<String, TabHomeEntity> {
    final TabHomeModel presenter;

    AdvertMapper(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(String jsonResult) throws Exception {
        LogUtils.d("getAdvertList======" + jsonResult);
        TabHomeEntity tabHomeEntity = new TabHomeEntity();
        // A TypeToken subclass keeps the List<BannerBean> element type, which erasure would
        // otherwise lose, so the parser produces BannerBean items.
        Type type = (new BannerListType(this)).getType();
        // Parses with JsonType.DATA, while the other list mappers here use ROWS; the cast is
        // unchecked, so the declared type must match the parsed shape.
        List<BannerBean> adverts = (List<BannerBean>) presenter.dealwithResult(BasePresenter.JsonType.DATA, jsonResult, type);
        // The list goes in without a null or empty check, unlike CourseListMapper and
        // OrderListMapper.
        tabHomeEntity.initBanner(adverts);
        return tabHomeEntity;
    }
}
