/*
 * Subclassing Gson's TypeToken keeps List<BannerBean> as the generic superclass, so getType()
 * returns the full parameterized type that erasure would otherwise lose.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.BannerBean;

import java.util.List;

/**
 * 用于获取解析泛型数据
 */
class BannerTypeToken extends TypeToken<List<BannerBean>> {
    BannerMapper parser;

    BannerTypeToken(BannerMapper parser) {
        this.parser = parser;
    }
}
