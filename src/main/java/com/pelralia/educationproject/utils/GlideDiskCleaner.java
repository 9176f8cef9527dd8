/*
 * Clears Glide's disk cache when subscribed and then emits one empty string as a done signal;
 * Glide requires this call off the main thread.
 */
package com.pelralia.educationproject.utils;

import android.content.Context;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class GlideDiskCleaner implements ObservableOnSubscribe<String> {

    final Context context;

    GlideDiskCleaner(Context context) {
        this.context = context;
    }

    @Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        com.bumptech.glide.Glide.get(context).clearDiskCache();
        emitter.onNext("");
    }

}
