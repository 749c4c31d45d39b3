package com.talsavan.data.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.a.d;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends org.greenrobot.greendao.b_2 {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        // Add each new entity's table here and in dropAllTables, or it will never be created.
        CityInfoEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        CityInfoEntityDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.a.b_2 {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Schema version 1. Raising it triggers the upgrade callback, which in DevOpenHelper
            // deletes data.
            super(context, name, factory, 1);
        }

        @Override
        public void a(org.greenrobot.greendao.a.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // false means the table must not exist yet; this only runs for a new database file.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void a(org.greenrobot.greendao.a.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every upgrade drops all tables and recreates them, so all stored cities are lost.
            dropAllTables(db, true);
            a(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // The raw SQLiteDatabase is wrapped in greenDAO's database abstraction.
        this(new d(db));
    }

    public DaoMaster(org.greenrobot.greendao.a.a_2 db) {
        super(db, 1);
        // Every DAO must be registered here, or DaoSession cannot find its config.
        a(CityInfoEntityDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope: within one session, the same row returns the same object.
        return new DaoSession(a, IdentityScopeType.Session, c);
    }
    
}
