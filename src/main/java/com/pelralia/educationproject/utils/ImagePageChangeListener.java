package com.pelralia.educationproject.utils;

import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;

/**
 * Paging in the image preview; UserUtils.previewImage shows a single image, so only logged.
 */
class ImagePageChangeListener implements OnBigImagePageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        common.log.util.LogUtils.d("previewImage page====" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
