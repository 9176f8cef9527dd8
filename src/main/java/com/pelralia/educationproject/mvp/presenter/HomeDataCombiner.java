/*
 * Used as the zip function of the home screen. It merges its five section entities into one list
 * in argument order, keeping only entries that are not null and whose item type is not 0.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.TabHomeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 五个数据源合一
 */
class HomeDataCombiner implements io.reactivex.functions.Function5<TabHomeEntity, TabHomeEntity, TabHomeEntity, TabHomeEntity, TabHomeEntity, List<TabHomeEntity>> {
    private final HomePresenter presenter;

    HomeDataCombiner(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<TabHomeEntity> apply(TabHomeEntity tabHomeEntityAdd, TabHomeEntity tabHomeEntityArticle, TabHomeEntity tabHomeEntityTop, TabHomeEntity tabHomeEntityBottom, TabHomeEntity tabHomeEntityTeacher) throws Exception {
        List<TabHomeEntity> datas = new ArrayList<>();
        // The same test is repeated for each argument, and the order of these blocks sets the row
        // order on screen. For example, if the second and fifth entities have item type 0, the
        // list holds three entries and the log prints datas===3.
        if (tabHomeEntityAdd != null && tabHomeEntityAdd.getItemType() != 0) {
            datas.add(tabHomeEntityAdd);
        }
        if (tabHomeEntityArticle != null && tabHomeEntityArticle.getItemType() != 0) {
            datas.add(tabHomeEntityArticle);
        }
        if (tabHomeEntityTop != null && tabHomeEntityTop.getItemType() != 0) {
            datas.add(tabHomeEntityTop);
        }
        if (tabHomeEntityBottom != null && tabHomeEntityBottom.getItemType() != 0) {
            datas.add(tabHomeEntityBottom);
        }
        if (tabHomeEntityTeacher != null && tabHomeEntityTeacher.getItemType() != 0) {
            datas.add(tabHomeEntityTeacher);
        }
        common.log.util.LogUtils.d("datas===" + datas.size());
        return datas;
    }
}
