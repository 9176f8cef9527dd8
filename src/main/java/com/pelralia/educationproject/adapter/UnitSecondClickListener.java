/*
 * Handles a click on a second-level video unit by writing that unit's catalog id to the debug log.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.pelralia.educationproject.bean.UnitSecondBean;

import common.log.util.LogUtils;

/**
 * 视频第二节按钮点击事件类
 */
class UnitSecondClickListener implements View.OnClickListener {
    final VideoDetailListAdapter adapter;
    /**
     * The unit captured at bind time supplies the catalog id that is logged on each click.
     */
    final UnitSecondBean bean;

    UnitSecondClickListener(VideoDetailListAdapter adapter, UnitSecondBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        LogUtils.d("getSecondPosition=======" + this.bean.getCatalogId());
    }
}
