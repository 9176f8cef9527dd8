/*
 * Delayed task that reloads the listener's URL into its view with retry off, so no further retry
 * is scheduled.
 */
package com.pelralia.educationproject.widget;

class ImageRetryRunnable implements Runnable {
    final GlideImageListener owner;

    ImageRetryRunnable(GlideImageListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        GlideImageLoader.loadImageWithRetry(owner.context, owner.targetView,
                owner.url, false);
    }
}
