package com.pelralia.educationproject.utils.paperdb;

import com.pelralia.educationproject.bean.CourseDbBean;
import com.pelralia.educationproject.dao.CourseDbBeanDao;
import com.pelralia.educationproject.utils.PaperDbManager;

import java.util.List;

/**
 * The watch records of courses, kept in the answer store's database.
 */
public class PaperDbDao {

    /**
     * Stores where the user stopped watching the course. A record without id takes the place of
     * the stored record of the same user and course, so a course keeps one record per user.
     */
    public static void save(CourseDbBean bean) {
        CourseDbBeanDao dao = PaperDbManager.getDaoSession().getCourseDbBeanDao();
        if (bean.getId() == null) {
            List<CourseDbBean> stored = dao.queryBuilder()
                    .where(PaperDbManager.eqOrNull(CourseDbBeanDao.Properties.CourseId, bean.getCourseId()),
                            PaperDbManager.eqOrNull(CourseDbBeanDao.Properties.UserId, bean.getUserId()))
                    .limit(1)
                    .list();
            if (!stored.isEmpty()) {
                bean.setId(stored.get(0).getId());
            }
        }
        dao.insertOrReplace(bean);
    }
}
