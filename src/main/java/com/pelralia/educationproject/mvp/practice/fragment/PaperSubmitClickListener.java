/*
 * Builds a JSON request from the current user id and the fragment's subjectDetailId and paperType,
 * then asks the fragment's presenter for error-question data. Type 0 calls
 * requestErrorQuestionDetail; any other type calls requestErrorQuestions. Both calls pass true as
 * the first argument.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.View;

import com.pelralia.educationproject.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

class PaperSubmitClickListener implements View.OnClickListener {
    final ErrorQuestionListFragment fragment;

    PaperSubmitClickListener(ErrorQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<>();
        params.put("XueYuanId", UserUtils.getCurrentUserId());
        params.put("SubjectId", fragment.subjectDetailId);
        params.put("PaperType", fragment.paperType);
        String json = new com.google.gson.Gson().toJson(params);
        common.log.util.LogUtils.d("json=====" + json);
        if (fragment.type == 0) {
            fragment.mPresenter.requestErrorQuestionDetail(true, json);
        } else {
            fragment.mPresenter.requestErrorQuestions(true, json);
        }
    }
}
