/*
 * Captures the generic type List<BannerBean> for AdvertMapper's parsing; the mapper field is
 * stored but not read.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.BannerBean;

import java.util.List;

class BannerListType extends com.google.gson.reflect.TypeToken<List<BannerBean>> {
    final AdvertMapper mapper;

    BannerListType(AdvertMapper mapper) {
        this.mapper = mapper;
    }
}
