/*
 * Static pass-throughs for the question pages to PaperDbManager.PaperDbDao: one answer lookup by
 * paper id and question id under three names, a single answer save, a list insert and a paper-time
 * save. The class holds no state of its own, so its calls may come in any order.
 */
package com.pelralia.educationproject.utils.db;

import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperTimeDbBean;
import com.pelralia.educationproject.utils.PaperDbManager;

import java.util.List;

/**
 * The answer store as the question pages use it: the same store as PaperDbManager.PaperDbDao.
 */
public class PaperDbDao {

    /**
     * query, find and findAnswer all call queryAnswer with the same arguments and return its
     * result unchanged.
     */
    public static PaperDbBean query(String paperId, String qid) {
        return PaperDbManager.PaperDbDao.queryAnswer(paperId, qid);
    }

    public static PaperDbBean find(String paperId, String qid) {
        return PaperDbManager.PaperDbDao.queryAnswer(paperId, qid);
    }

    public static PaperDbBean findAnswer(String paperId, String qid) {
        return PaperDbManager.PaperDbDao.queryAnswer(paperId, qid);
    }

    public static void save(PaperDbBean bean) {
        PaperDbManager.PaperDbDao.saveAnswer(bean);
    }

    public static void savePapers(List<PaperDbBean> list) {
        PaperDbManager.PaperDbDao.insertList(list);
    }

    public static void savePaperTime(PaperTimeDbBean bean) {
        PaperDbManager.PaperDbDao.savePaperTime(bean);
    }
}
