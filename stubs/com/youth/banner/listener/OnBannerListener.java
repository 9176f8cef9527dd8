/*
 * Stands in for the youth5201314 Banner 1.4.x library (com.youth.banner): the item click callback.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position indexes the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
