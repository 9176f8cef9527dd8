/*
 * Runs once the share image has loaded and shareView has had 100 ms to lay out. It copies the
 * view's current width and height into the activity's bitmap size fields, then sends message 10102
 * so the handler opens the share dialog.
 */
package com.pelralia.educationproject.mvp.product.activity;

class ImageSizeRunnable implements Runnable{
    /**
     * 外部类的引用
     */
    final ImageLoadListener listener;
    ImageSizeRunnable(ImageLoadListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.bitmapWidth = listener.activity.shareView.getWidth();
        listener.activity.bitmapHeight = listener.activity.shareView.getHeight();
        common.log.util.LogUtils.d("onResourceReady====" + listener.activity.bitmapWidth);
        common.log.util.LogUtils.d("onResourceReady====" + listener.activity.bitmapHeight);
        listener.activity.handler.sendEmptyMessage(10102);
    }
}
