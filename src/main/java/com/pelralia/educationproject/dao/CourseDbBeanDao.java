/*
 * Maps CourseDbBean rows to and from the COURSE_DB_BEAN table for greenDAO. createTable and
 * dropTable manage the table, and bindValues writes an entity into a statement. readEntity and
 * readKey read a row back from a cursor starting at a given column. updateKeyAfterInsert copies
 * the new row id into the entity. The column order in Properties, the CREATE TABLE text, the bind
 * slots and the cursor offsets must all agree, so adding a column means changing all four.
 */
package com.pelralia.educationproject.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelralia.educationproject.bean.CourseDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURSE_DB_BEAN": where the user stopped watching courses.
 */
public class CourseDbBeanDao extends AbstractDao<CourseDbBean, Long> {

    public static final String TABLENAME = "COURSE_DB_BEAN";

    /**
     * Properties of entity CourseDbBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Id is the only key and maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ProductId = new Property(2, String.class, "productId", false, "PRODUCT_ID");
        public final static Property CourseId = new Property(3, String.class, "courseId", false, "COURSE_ID");
        /**
         * Position and duration are primitive ints stored NOT NULL, so they always have a value,
         * while the three text columns may be null.
         */
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
    }


    public CourseDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never hand out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_DB_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"PRODUCT_ID\" TEXT," + // 2: productId
                "\"COURSE_ID\" TEXT," + // 3: courseId
                "\"POSITION\" INTEGER NOT NULL ," + // 4: position
                "\"DURATION\" INTEGER NOT NULL );"); // 5: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "COURSE_DB_BEAN", which fails when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_DB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseDbBean entity) {
        // Clearing is needed because statements are reused and a null field below is simply not
        // bound. Without it, a null userId would keep the previous entity's value in slot 2.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind slots count from 1, one above the property ordinal: id has ordinal 0 and goes
            // to slot 1, and duration has ordinal 5 and goes to slot 6.
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(4, courseId);
        }
        stmt.bindLong(5, entity.getPosition());
        stmt.bindLong(6, entity.getDuration());
    }

    /**
     * Same binding as the DatabaseStatement version above, for the Android statement type; the two
     * must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseDbBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(4, courseId);
        }
        stmt.bindLong(5, entity.getPosition());
        stmt.bindLong(6, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CourseDbBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward: with offset 3, id comes from column 3 and duration
        // from column 8. Text columns stay null when NULL.
        CourseDbBean entity = new CourseDbBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // courseId
                cursor.getInt(offset + 4), // position
                cursor.getInt(offset + 5) // duration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseDbBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CourseDbBean entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so later updates and deletes
        // find the row. An insert that got row 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CourseDbBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseDbBean entity) {
        // A null id means no key yet. bindValues then leaves _id unbound, so on insert SQLite
        // assigns one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write keys back into entities after insert through
        // updateKeyAfterInsert.
        return true;
    }

}
