/*
 * Forwards a banner tap to the adapter's openBannerLink, handing it the entry at the tapped index
 * in the captured tab's banner list.
 */
package com.pelralia.educationproject.adapter;

import com.pelralia.educationproject.bean.TabLectureEnty;
import com.youth.banner.listener.OnBannerListener;

class BannerClickListener implements OnBannerListener {
    final TabLectureEnty tab;
    final TabLectureAdapter adapter;

    BannerClickListener(TabLectureAdapter adapter, TabLectureEnty tab) {
        this.adapter = adapter;
        this.tab = tab;
    }

    @Override
    public void OnBannerClick(int i) {
        adapter.openBannerLink(tab.getBannerBeanList().get(i));
    }
}
