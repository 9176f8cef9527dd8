/*
 * Receives a score picked in ScoreDialog for AnswerTypeFourFragment, shows it on the score button
 * and stores it in the local paper database. An existing row for the fragment's paper id and
 * question id is updated. Otherwise, a new row is filled with the paper, question, question type
 * and current user before it is saved.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.ScoreDialog;

class ScorePickerListener implements ScoreDialog.ScoreSelectListener {
  final AnswerTypeFourFragment fragment;

  ScorePickerListener(AnswerTypeFourFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScoreSelected(int score) {
    fragment.scoreButton.setText(score+"分");
    //查询数据库中是否有该题的数据
    PaperDbBean paperDbBean = PaperDbManager.PaperDbDao.queryBean(fragment.paperId,fragment.question.getQid());
    // A score of 0 is stored as 999, while the button set above still shows 0. For example,
    // picking 0 shows "0分" but saves 999.
    if (score==0)
      score = 999;
    //根据状态保存对应的数据
    if (paperDbBean!=null){
      paperDbBean.setScore(score);
    }else {
      paperDbBean = new PaperDbBean();
      paperDbBean.setScore(score);
      paperDbBean.setPaperId(fragment.paperId);
      paperDbBean.setQid(fragment.question.getQid());
      paperDbBean.setType(fragment.question.getQuestionType());
      paperDbBean.setUserId(UserUtils.getCurrentUserId());
    }
    common.log.util.LogUtils.d("===savePaperDbBean===================");
    PaperDbManager.PaperDbDao.saveBean(paperDbBean);
    // The row is read back after saving only so it can be logged.
    paperDbBean = PaperDbManager.PaperDbDao.queryBean(fragment.paperId,fragment.question.getQid());
    common.log.util.LogUtils.d("bean========="+paperDbBean.toString());
  }
}
