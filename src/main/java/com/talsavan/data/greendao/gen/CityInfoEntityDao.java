/*
 * Maps CityInfoEntity objects to rows of the CITY_INFO_ENTITY table for greenDAO, with the Long id
 * as primary key. Properties fixes the column order as id, cid, cname at indexes 0 to 2.
 * createTable, bindValues and readEntity all follow that same order, so changing one without the
 * others puts values in the wrong columns. DaoMaster calls createTable and dropTable, DaoSession
 * constructs the DAO with its config, and AbstractDao calls the bind, read and key methods while
 * it inserts, loads and updates.
 */
package com.talsavan.data.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talsavan.data.greendao.entity.CityInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_INFO_ENTITY".
*/
public class CityInfoEntityDao extends AbstractDao<CityInfoEntity, Long> {

    public static final String TABLENAME = "CITY_INFO_ENTITY";

    /**
     * Properties of entity CityInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal, used as the cursor offset; true
         * marks id as the primary key, stored in the _id column.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long cannot be null, which matches the NOT NULL constraint on CID.
         */
        public final static Property cid = new Property(1, long.class, "cid", false, "CID");
        public final static Property cname = new Property(2, String.class, "cname", false, "CNAME");
    }


    public CityInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "CITY_INFO_ENTITY", so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER NOT NULL ," + // 1: cid
                "\"CNAME\" TEXT);"); // 2: cname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityInfoEntity entity) {
        // clearBindings drops values left from the previous entity on a reused statement, so a
        // null id or cname here binds SQL NULL rather than the last row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving _id unbound on insert makes SQLite assign the next AUTOINCREMENT key, which
        // updateKeyAfterInsert then writes back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(3, cname);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityInfoEntity entity) {
        // Same binding order as the SQLiteStatement overload, for greenDAO's Database wrapper;
        // both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(3, cname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so a query with other
        // columns before them still reads id at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CityInfoEntity readEntity(Cursor cursor, int offset) {
        // Index 1 is read without a null check because the CID column is NOT NULL.
        CityInfoEntity entity = new CityInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // cname
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityInfoEntity entity, int offset) {
        // Refreshes an existing entity in place from the cursor instead of building a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getLong(offset + 1));
        entity.setCname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(CityInfoEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert; for this INTEGER PRIMARY KEY table it
        // equals the new _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityInfoEntity entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CityInfoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao run UPDATE statements for these entities.
        return true;
    }
    

}
