package com.pelralia.educationproject.utils;

import android.content.Context;

import c.a.E;
import c.a.F;

final class GlideDiskCleaner implements F<String> {

    final Context context;

    GlideDiskCleaner(Context context) {
        this.context = context;
    }

    /**
     * Emits one empty string after the Glide call returns, as a signal that the work is done.
     */
    @Override public void subscribe(E<String> emitter) throws Exception {
        com.bumptech.glide.c_2.a(context).b();
        emitter.onNext("");
    }

}
