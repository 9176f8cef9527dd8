/*
 * Receives TbsReaderView action callbacks on behalf of a WordActivity and ignores each one.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.tencent.smtt.sdk.TbsReaderView;

class WordReaderCallback implements TbsReaderView.ReaderCallback {

    final WordActivity activity;

    WordReaderCallback(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        //回调，要监听什么可以在这里写
    }
}
