/*
 * Handles a click on the home list's lecture area by posting a CodeMessageEvent with code 111 and
 * the tag "ll_lecture_content" on the app-wide RxBus, for whichever subscriber handles that code.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.utils.RxBus;

class LectureContentClickListener implements View.OnClickListener {

    final TabHomeAdapter homeAdapter;

    LectureContentClickListener(TabHomeAdapter tabHomeAdapter) {
        this.homeAdapter = tabHomeAdapter;
    }

    @Override
    public void onClick(View v) {
        RxBus.getInstance().post(new CodeMessageEvent(111, "ll_lecture_content"));
    }
}
