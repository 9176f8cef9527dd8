/*
 * Handles a score picked in ScoreDialog. It shows the score in the fragment's score text, then
 * saves it through PaperDbManager, keyed by paper id and question id. If no record exists, a new
 * one is filled with the paper id, question id, question type and current user id.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.ScoreDialog;

/**
 * 评分监听，保存做过的题
 */
class ScoreSelectListener implements ScoreDialog.ScoreSelectListener {
    final AnswerTypeTwoFragment fragment;

    ScoreSelectListener(AnswerTypeTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScoreSelected(int score) {
        fragment.scoreText.setText(score + "分");
        PaperDbBean dbBean = PaperDbManager.PaperDbDao.queryPaperDbBean(fragment.paperId, fragment.questionBean.getQid());
        // The label has already shown the raw value. A score of 0 is stored as 999, and every
        // other score is stored unchanged.
        score = score == 0 ? 999 : score;
        if (dbBean != null) {
            dbBean.setScore(score);
        } else {
            dbBean = new PaperDbBean();
            dbBean.setScore(score);
            dbBean.setPaperId(fragment.paperId);
            dbBean.setQid(fragment.questionBean.getQid());
            dbBean.setType(fragment.questionBean.getQuestionType());
            dbBean.setUserId(UserUtils.getCurrentUserId());
        }
        common.log.util.LogUtils.d("===savePaperDbBean===================");
        PaperDbManager.PaperDbDao.savePaperDbBean(dbBean);
        // The record is queried again only for logging. toString is called on the result, so the
        // save must leave the record findable or this line throws.
        common.log.util.LogUtils.d("bean=========" + PaperDbManager.PaperDbDao.queryPaperDbBean(fragment.paperId, fragment.questionBean.getQid()).toString());
    }
}
