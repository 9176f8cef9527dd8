/*
 * Merges one advert entity and one category entity into the display list: the advert first, then
 * one new TabLectureEnty per category bean.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.bean.TabLectureCategoryBean;
import com.pelralia.educationproject.bean.TabLectureEnty;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * 合并广告和名师分类数据
 */
class TabLectureZipper implements BiFunction<TabLectureEnty, TabLectureEnty, List<TabLectureEnty>> {
    TabLecturePresenter presenter;

    TabLectureZipper(TabLecturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<TabLectureEnty> apply(TabLectureEnty banner, TabLectureEnty category) throws Exception {
        List<TabLectureEnty> lectureEntys = new ArrayList<>();
        //1、广告
        if (banner != null && banner.getItemType() != 0) {
            // The banner is kept as a single entry only when it is non-null and has a non-zero
            // item type.
            lectureEntys.add(banner);
        }
        //2、名师分类
        if (category != null && category.getItemType() != 0 &&
                category.getLectureBeanList() != null && category.getLectureBeanList().size() > 0) {
            // Each category bean is wrapped in its own entity, so a category holding 3 beans plus
            // a kept banner yields 4 entries. If neither check passes, the result is an empty
            // list, not null.
            for (TabLectureCategoryBean lecturesBean : category.getLectureBeanList()) {
                TabLectureEnty lectureEnty = new TabLectureEnty(lecturesBean);
                lectureEntys.add(lectureEnty);
            }
        }

        return lectureEntys;
    }
}
