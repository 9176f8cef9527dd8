package com.pelralia.educationproject.utils;

import android.os.Looper;

/**
 * Runs its own message loop. Looper.loop() blocks until the looper quits, and this thread quits
 * its looper before looping, so run() returns.
 */
class LooperThread extends Thread {
    final CrashHandler crashHandler;

    LooperThread(CrashHandler crashHandler) {
        super();
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        // 为该线程建立消息循环
        Looper.prepare();
        Looper.myLooper().quit();

        Looper.loop();
    }
}
