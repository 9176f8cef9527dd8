package com.pelralia.educationproject.utils;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperTimeDbBean;
import com.pelralia.educationproject.dao.DaoMaster;
import com.pelralia.educationproject.dao.DaoSession;
import com.pelralia.educationproject.dao.PaperDbBeanDao;
import com.pelralia.educationproject.dao.PaperTimeDbBeanDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * The local answer store: a greenDAO database holding, for the signed-in user, the answers given
 * to the questions of a paper and the time spent on it, until the paper is submitted.
 */
public class PaperDbManager {

    /**
     * File name of the database in the app's database folder.
     */
    public static final String DB_NAME = "paper_answer.db";

    private static DaoSession daoSession;

    /**
     * The session of the answer database, opened on first use.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * Matches the rows of the signed-in user (or the rows without a user when nobody is signed in).
     */
    static WhereCondition currentUser(Property userIdProperty) {
        return eqOrNull(userIdProperty, UserUtils.getCurrentUserId());
    }

    /**
     * property = value, or property IS NULL for a null value (a null can't be bound).
     */
    public static WhereCondition eqOrNull(Property property, Object value) {
        return value == null ? property.isNull() : property.eq(value);
    }

    /**
     * Reads and writes the answers and times of papers. Every query is limited to the signed-in
     * user's rows.
     */
    public static class PaperDbDao {

        /**
         * Question types whose answers are sent in the radio list: single choice and true/false.
         */
        public static final int[] RADIO_TYPES = {1, 6};
        /**
         * Question types whose answers are sent in the check list: multiple choice.
         */
        public static final int[] CHECK_TYPES = {2};
        /**
         * Question types whose answers are sent in the material list: reading material.
         */
        public static final int[] MATERIAL_TYPES = {12};

        private static PaperDbBeanDao answerDao() {
            return getDaoSession().getPaperDbBeanDao();
        }

        private static PaperTimeDbBeanDao timeDao() {
            return getDaoSession().getPaperTimeDbBeanDao();
        }

        private static QueryBuilder<PaperDbBean> paperAnswers(String paperId) {
            return answerDao().queryBuilder()
                    .where(eqOrNull(PaperDbBeanDao.Properties.PaperId, paperId),
                            currentUser(PaperDbBeanDao.Properties.UserId))
                    .orderAsc(PaperDbBeanDao.Properties.Id);
        }

        // ---- one answer ----

        /**
         * The stored answer to question qid of the paper, or null.
         */
        public static PaperDbBean queryAnswer(String paperId, String qid) {
            List<PaperDbBean> list = paperAnswers(paperId)
                    .where(eqOrNull(PaperDbBeanDao.Properties.Qid, qid))
                    .limit(1)
                    .list();
            return list.isEmpty() ? null : list.get(0);
        }

        public static PaperDbBean queryBean(String paperId, String qid) {
            return queryAnswer(paperId, qid);
        }

        public static PaperDbBean queryPaperDbBean(String paperId, String qid) {
            return queryAnswer(paperId, qid);
        }

        /**
         * Stores the answer: a new row when it has no id yet, else it replaces the row with its id.
         */
        public static void saveAnswer(PaperDbBean bean) {
            answerDao().insertOrReplace(bean);
        }

        public static void saveBean(PaperDbBean bean) {
            saveAnswer(bean);
        }

        public static void savePaperDbBean(PaperDbBean bean) {
            saveAnswer(bean);
        }

        public static void deleteAnswer(PaperDbBean bean) {
            answerDao().delete(bean);
        }

        /**
         * Stores a list of answers (the answers of a paper's history) in one transaction.
         */
        public static void insertList(List<PaperDbBean> list) {
            answerDao().insertOrReplaceInTx(list);
        }

        // ---- answers of a paper ----

        /**
         * Every stored row of the paper, answered or not, in the order they were stored.
         */
        public static List<PaperDbBean> queryPaperList(String paperId) {
            return paperAnswers(paperId).list();
        }

        /**
         * The rows of the paper that hold an answer: a chosen option or a given score.
         */
        public static List<PaperDbBean> queryAnsweredList(String paperId) {
            List<PaperDbBean> answered = new ArrayList<>();
            for (PaperDbBean bean : queryPaperList(paperId)) {
                if (isAnswered(bean)) {
                    answered.add(bean);
                }
            }
            return answered;
        }

        /**
         * The answered rows of the paper for questions of one type.
         */
        public static List<PaperDbBean> queryAnsweredByType(String paperId, int type) {
            List<PaperDbBean> answered = new ArrayList<>();
            for (PaperDbBean bean : queryAnsweredList(paperId)) {
                if (bean.getType() == type) {
                    answered.add(bean);
                }
            }
            return answered;
        }

        public static List<PaperDbBean> queryRadioPaperList(String paperId) {
            return paperAnswers(paperId).where(PaperDbBeanDao.Properties.Type.in(box(RADIO_TYPES))).list();
        }

        public static List<PaperDbBean> queryCheckPaperList(String paperId) {
            return paperAnswers(paperId).where(PaperDbBeanDao.Properties.Type.in(box(CHECK_TYPES))).list();
        }

        public static List<PaperDbBean> queryMaterialPaperList(String paperId) {
            return paperAnswers(paperId).where(PaperDbBeanDao.Properties.Type.in(box(MATERIAL_TYPES))).list();
        }

        /**
         * The rows of every other question type: questions answered in words and scored by the
         * user.
         */
        public static List<PaperDbBean> queryAnswerPaperList(String paperId) {
            List<Object> listed = new ArrayList<>();
            listed.addAll(box(RADIO_TYPES));
            listed.addAll(box(CHECK_TYPES));
            listed.addAll(box(MATERIAL_TYPES));
            return paperAnswers(paperId).where(PaperDbBeanDao.Properties.Type.notIn(listed)).list();
        }

        /**
         * Deletes every answer of the paper.
         */
        public static void resetPaperAnswers(String paperId) {
            answerDao().queryBuilder()
                    .where(eqOrNull(PaperDbBeanDao.Properties.PaperId, paperId),
                            currentUser(PaperDbBeanDao.Properties.UserId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            getDaoSession().clear();
        }

        public static void removePaper(String paperId) {
            resetPaperAnswers(paperId);
        }

        // ---- time of a paper ----

        public static PaperTimeDbBean queryPaperTime(String paperId) {
            List<PaperTimeDbBean> list = timeDao().queryBuilder()
                    .where(eqOrNull(PaperTimeDbBeanDao.Properties.PaperId, paperId),
                            currentUser(PaperTimeDbBeanDao.Properties.UserId))
                    .limit(1)
                    .list();
            return list.isEmpty() ? null : list.get(0);
        }

        /**
         * Stores the time of a paper. A new row without id takes the place of the paper's stored
         * row, so a paper keeps one time.
         */
        public static void savePaperTime(PaperTimeDbBean bean) {
            if (bean.getId() == null) {
                List<PaperTimeDbBean> stored = timeDao().queryBuilder()
                        .where(eqOrNull(PaperTimeDbBeanDao.Properties.PaperId, bean.getPaperId()),
                                eqOrNull(PaperTimeDbBeanDao.Properties.UserId, bean.getUserId()))
                        .limit(1)
                        .list();
                if (!stored.isEmpty()) {
                    bean.setId(stored.get(0).getId());
                }
            }
            timeDao().insertOrReplace(bean);
        }

        /**
         * Deletes the stored time of the paper.
         */
        public static void resetPaperTime(String paperId) {
            timeDao().queryBuilder()
                    .where(eqOrNull(PaperTimeDbBeanDao.Properties.PaperId, paperId),
                            currentUser(PaperTimeDbBeanDao.Properties.UserId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            getDaoSession().clear();
        }

        public static void cachePaper(String paperId) {
            resetPaperTime(paperId);
        }

        private static boolean isAnswered(PaperDbBean bean) {
            return (bean.getOptionId() != null && bean.getOptionId().length() > 0) || bean.getScore() != 0;
        }

        private static List<Object> box(int[] types) {
            List<Object> list = new ArrayList<>();
            for (int type : types) {
                list.add(type);
            }
            return list;
        }
    }
}
