/*
 * Maps PaperDbBean objects to rows of the PAPER_DB_BEAN table for greenDAO. Properties supplies
 * the column names and indexes used by queries, and createTable and dropTable manage the schema.
 * bindValues writes an entity into statement parameters, and the readEntity methods turn cursor
 * columns back into an entity. One column order is shared by the Properties ordinals, the CREATE
 * TABLE columns, the bind indexes (ordinal plus one) and the cursor offsets, so adding or moving a
 * column means changing all four. The id stays null until an insert, after which
 * updateKeyAfterInsert stores the new row id.
 */
package com.pelralia.educationproject.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelralia.educationproject.bean.PaperDbBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAPER_DB_BEAN": the user's answers to the questions of papers.
 */
public class PaperDbBeanDao extends AbstractDao<PaperDbBean, Long> {

    public static final String TABLENAME = "PAPER_DB_BEAN";

    /**
     * Properties of entity PaperDbBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is also this column's cursor offset and, plus one, its bind index. Id is the
         * primary key, stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property PaperId = new Property(2, String.class, "paperId", false, "PAPER_ID");
        public final static Property Qid = new Property(3, String.class, "qid", false, "QID");
        public final static Property OptionId = new Property(4, String.class, "optionId", false, "OPTION_ID");
        /**
         * Position, Type, Score and IsShowAnalysis are primitives, so they can never be null,
         * matching their NOT NULL columns.
         */
        public final static Property Position = new Property(5, int.class, "position", false, "POSITION");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Score = new Property(7, double.class, "score", false, "SCORE");
        /**
         * A boolean is stored in an INTEGER column as 0 or 1.
         */
        public final static Property IsShowAnalysis = new Property(8, boolean.class, "isShowAnalysis", false, "IS_SHOW_ANALYSIS");
    }


    public PaperDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on "_id" lets SQLite pick the id when the entity's id is left unbound, and
        // it never reuses ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_DB_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"PAPER_ID\" TEXT," + // 2: paperId
                "\"QID\" TEXT," + // 3: qid
                "\"OPTION_ID\" TEXT," + // 4: optionId
                "\"POSITION\" INTEGER NOT NULL ," + // 5: position
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"SCORE\" REAL NOT NULL ," + // 7: score
                "\"IS_SHOW_ANALYSIS\" INTEGER NOT NULL );"); // 8: isShowAnalysis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws an error from the
        // database.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_DB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperDbBean entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first makes a skipped parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so an insert gets a new row id from SQLite.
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

        String optionId = entity.getOptionId();
        if (optionId != null) {
            stmt.bindString(5, optionId);
        }
        // The primitive fields are always bound, at indexes 6 to 9.
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getType());
        stmt.bindDouble(8, entity.getScore());
        // true is written as 1L and false as 0L. Reading treats any nonzero value as true.
        stmt.bindLong(9, entity.getIsShowAnalysis() ? 1L : 0L);
    }

    /**
     * This is the same binding for Android's own SQLiteStatement. Both overloads must change
     * together, or rows will differ depending on which statement type the library uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperDbBean entity) {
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

        String optionId = entity.getOptionId();
        if (optionId != null) {
            stmt.bindString(5, optionId);
        }
        stmt.bindLong(6, entity.getPosition());
        stmt.bindLong(7, entity.getType());
        stmt.bindDouble(8, entity.getScore());
        stmt.bindLong(9, entity.getIsShowAnalysis() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is non-zero when other
        // columns come first. The id is the first column, so a NULL there reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PaperDbBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the PaperDbBean constructor's parameter order. Nullable text
        // columns become null, and the NOT NULL columns are read directly.
        PaperDbBean entity = new PaperDbBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paperId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // qid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // optionId
                cursor.getInt(offset + 5), // position
                cursor.getInt(offset + 6), // type
                cursor.getDouble(offset + 7), // score
                cursor.getShort(offset + 8) != 0 // isShowAnalysis
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaperDbBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, so an entity already held
        // in memory is refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaperId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOptionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.getInt(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setScore(cursor.getDouble(offset + 7));
        entity.setIsShowAnalysis(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(PaperDbBean entity, long rowId) {
        // The row id is written back so that later updates and deletes can find the row. For
        // example, inserting an entity with a null id that SQLite stores as row 42 sets the
        // entity's id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PaperDbBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaperDbBean entity) {
        // Expects a non-null entity. false means the entity has no id yet, as before its first
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that entities have setters, which the in-place readEntity and
        // updateKeyAfterInsert depend on.
        return true;
    }

}
