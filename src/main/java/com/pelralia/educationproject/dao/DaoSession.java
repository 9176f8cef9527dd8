/*
 * Builds one DAO per table (course, paper answer and paper time), all over the same database. Each
 * DAO gets its own copy of its configuration, with an identity scope of the given type. It is
 * registered under its entity class, so the inherited entity-typed session methods can find it.
 * clear() empties all three identity scopes, so the next loads read rows again instead of
 * returning instances held in memory.
 */
package com.pelralia.educationproject.dao;

import com.pelralia.educationproject.bean.CourseDbBean;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperTimeDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig courseDbBeanDaoConfig;
    private final DaoConfig paperDbBeanDaoConfig;
    private final DaoConfig paperTimeDbBeanDaoConfig;

    private final CourseDbBeanDao courseDbBeanDao;
    private final PaperDbBeanDao paperDbBeanDao;
    private final PaperTimeDbBeanDao paperTimeDbBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning lets initIdentityScope change this session's copy and leave the shared map's
        // entry alone. A map without an entry for the DAO class gives null here, and clone() on it
        // throws NullPointerException.
        courseDbBeanDaoConfig = daoConfigMap.get(CourseDbBeanDao.class).clone();
        courseDbBeanDaoConfig.initIdentityScope(type);

        paperDbBeanDaoConfig = daoConfigMap.get(PaperDbBeanDao.class).clone();
        paperDbBeanDaoConfig.initIdentityScope(type);

        paperTimeDbBeanDaoConfig = daoConfigMap.get(PaperTimeDbBeanDao.class).clone();
        paperTimeDbBeanDaoConfig.initIdentityScope(type);

        // The configs must be set up before this point, because each DAO keeps the config it is
        // given along with this session.
        courseDbBeanDao = new CourseDbBeanDao(courseDbBeanDaoConfig, this);
        paperDbBeanDao = new PaperDbBeanDao(paperDbBeanDaoConfig, this);
        paperTimeDbBeanDao = new PaperTimeDbBeanDao(paperTimeDbBeanDaoConfig, this);

        // Registration keys each DAO by entity class. For example, an inherited insert of a
        // PaperDbBean is routed to paperDbBeanDao.
        registerDao(CourseDbBean.class, courseDbBeanDao);
        registerDao(PaperDbBean.class, paperDbBeanDao);
        registerDao(PaperTimeDbBean.class, paperTimeDbBeanDao);
    }

    public void clear() {
        // Only cached instances are dropped; table rows are untouched.
        courseDbBeanDaoConfig.clearIdentityScope();
        paperDbBeanDaoConfig.clearIdentityScope();
        paperTimeDbBeanDaoConfig.clearIdentityScope();
    }

    public CourseDbBeanDao getCourseDbBeanDao() {
        return courseDbBeanDao;
    }

    public PaperDbBeanDao getPaperDbBeanDao() {
        return paperDbBeanDao;
    }

    public PaperTimeDbBeanDao getPaperTimeDbBeanDao() {
        return paperTimeDbBeanDao;
    }

}
