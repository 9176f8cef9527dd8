/*
 * Gson TypeToken subclass that keeps List<HotCategoryBean> as its generic superclass, so getType()
 * returns the full parameterized type for HotCategoryMapper.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.HotCategoryBean;

import java.util.List;

/**
 * 用于获取解析泛型数据
 */
class HotCategoryTypeToken extends TypeToken<List<HotCategoryBean>> {
    HotCategoryMapper parser;

    HotCategoryTypeToken(HotCategoryMapper parser) {
        this.parser = parser;
    }
}
