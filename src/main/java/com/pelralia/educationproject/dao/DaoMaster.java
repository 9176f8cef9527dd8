/*
 * Sets up the greenDAO database layer for three entity DAOs: course, paper and paper-time tables.
 * A DaoMaster wraps a Database, registers each DAO class in its constructor, and hands out
 * DaoSession objects that share its config map. OpenHelper creates the tables when the database is
 * first created. DevOpenHelper's upgrade drops every table and recreates it, so stored rows are
 * lost on any schema version change. Calls go in order: open helper, then DaoMaster, then
 * newSession.
 */
package com.pelralia.educationproject.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 一个使用greenDAO DAO和实体的DaoMaster
 * 您可以使用静态方法来获取这个类的实例。
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and the superclass; raising it sends an existing database
     * through onUpgrade, which for DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * 创建数据库时建立所有表的DatabaseOpenHelper
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a newly created database file,
            // where none of the tables exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file and runs onCreate or onUpgrade as needed before the
        // DaoMaster is built on it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CourseDbBeanDao.class);
        registerDaoClass(PaperDbBeanDao.class);
        registerDaoClass(PaperTimeDbBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session identity scope caches entities per session, so loading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 通过创建所有表来调用一次来准备空数据库。
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CourseDbBeanDao.createTable(db, ifNotExists);
        PaperDbBeanDao.createTable(db, ifNotExists);
        PaperTimeDbBeanDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有表
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        CourseDbBeanDao.dropTable(db, ifExists);
        PaperDbBeanDao.dropTable(db, ifExists);
        PaperTimeDbBeanDao.dropTable(db, ifExists);
    }

    /**
     * 警告:升级时删除所有表!
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a missing table does not abort the upgrade; onCreate then
            // rebuilds the empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
