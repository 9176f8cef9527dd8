/*
 * Gson TypeToken subclass that keeps List<TabLectureCategoryBean> as its generic superclass, so
 * getType() returns the full parameterized type for LectureCategoryMapper.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.TabLectureCategoryBean;

import java.util.List;

/**
 * 用于获取解析泛型数据
 */
class LectureCategoryTypeToken extends TypeToken<List<TabLectureCategoryBean>> {
    LectureCategoryMapper parser;

    LectureCategoryTypeToken(LectureCategoryMapper parser) {
        this.parser = parser;
    }
}
