/*
 * Turns a banner click position into the matching entry of the home entity's banner list and
 * passes it to TabHomeAdapter.dispatchBannerClick.
 */
package com.pelralia.educationproject.adapter;

import com.pelralia.educationproject.bean.TabHomeEntity;
import com.youth.banner.listener.OnBannerListener;

class TabHomeBannerClickListener implements OnBannerListener {
    final TabHomeAdapter adapter;
    final TabHomeEntity entity;

    TabHomeBannerClickListener(TabHomeAdapter adapter, TabHomeEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the banner list directly; for example, position 2 picks the third
        // banner.
        TabHomeAdapter.dispatchBannerClick(adapter, entity.getBannerBeanList().get(position));
    }
}
