/*
 * Maps PaperTimeDbBean objects to rows of the PAPER_TIME_DB_BEAN table for greenDAO: one time in
 * milliseconds, keyed by user, paper and question ids. Properties, the CREATE TABLE column list,
 * the bind indexes and the cursor offsets all follow one five-column order, so a schema change
 * must touch all of them. bindValues fills an insert or update statement, readEntity reads a row
 * back, and updateKeyAfterInsert stores the id SQLite assigns.
 */
package com.pelralia.educationproject.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelralia.educationproject.bean.PaperTimeDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAPER_TIME_DB_BEAN": the time the user has spent on papers.
 */
public class PaperTimeDbBeanDao extends AbstractDao<PaperTimeDbBean, Long> {

    public static final String TABLENAME = "PAPER_TIME_DB_BEAN";

    /**
     * Properties of entity PaperTimeDbBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's cursor offset; the bind index is one higher. Id maps to the
         * "_id" primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property PaperId = new Property(2, String.class, "paperId", false, "PAPER_ID");
        public final static Property Qid = new Property(3, String.class, "qid", false, "QID");
        /**
         * Millis is a primitive long, so it is always written and cannot be null, matching the NOT
         * NULL column.
         */
        public final static Property Millis = new Property(4, long.class, "millis", false, "MILLIS");
    }


    public PaperTimeDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_TIME_DB_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"PAPER_ID\" TEXT," + // 2: paperId
                "\"QID\" TEXT," + // 3: qid
                "\"MILLIS\" INTEGER NOT NULL );"); // 4: millis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there throws an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_TIME_DB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperTimeDbBean entity) {
        // The reused statement is cleared first, so that a null id, userId, paperId or qid, which
        // is skipped below, is sent as NULL and not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An unbound id stays NULL, and an insert then gets a fresh id from AUTOINCREMENT.
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(3, paperId);
        }

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(4, qid);
        }
        // millis always goes to parameter 5.
        stmt.bindLong(5, entity.getMillis());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperTimeDbBean entity) {
        // This overload matches the DatabaseStatement one for Android's SQLiteStatement, and the
        // two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(3, paperId);
        }

        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(4, qid);
        }
        stmt.bindLong(5, entity.getMillis());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits at offset + 0, where offset skips any columns before this entity's in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PaperTimeDbBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the PaperTimeDbBean constructor's order. The NOT NULL millis column
        // is read with getLong directly.
        PaperTimeDbBean entity = new PaperTimeDbBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paperId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // qid
                cursor.getLong(offset + 4) // millis
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaperTimeDbBean entity, int offset) {
        // Refreshes an instance already in memory rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaperId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMillis(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PaperTimeDbBean entity, long rowId) {
        // Stores the id SQLite assigned, so the same object can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PaperTimeDbBean entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaperTimeDbBean entity) {
        // Needs a non-null entity. A null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
