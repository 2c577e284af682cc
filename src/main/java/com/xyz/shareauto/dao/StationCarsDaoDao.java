/*
 * Maps StationCarsDao entities to the STATION_CARS_DAO SQLite table for greenDAO: three columns, a
 * Long row id as key plus the car id and electricity text. Static helpers create or drop the
 * table. The bind methods copy an entity into an insert or update statement in column order, and
 * the read methods rebuild or refill an entity from a cursor row starting at a given offset. After
 * an insert, greenDAO passes back the row id, which is written into the entity so later updates
 * and deletes can find it.
 */
package com.xyz.shareauto.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STATION_CARS_DAO".
*/
public class StationCarsDaoDao extends AbstractDao<StationCarsDao, Long> {

    public static final String TABLENAME = "STATION_CARS_DAO";

    /**
     * Properties of entity StationCarsDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the cursor column offset and the statement bind index minus one; the
         * true flag marks "_id" as the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CarId = new Property(1, String.class, "carId", false, "CAR_ID");
        public final static Property CarElectricity = new Property(2, String.class, "carElectricity", false, "CAR_ELECTRICITY");
    }


    public StationCarsDaoDao(DaoConfig config) {
        super(config);
    }
    
    public StationCarsDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns a value when
        // the id is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"STATION_CARS_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CAR_ID\" TEXT," + // 1: carId
                "\"CAR_ELECTRICITY\" TEXT);"); // 2: carElectricity
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STATION_CARS_DAO_CAR_ID ON \"STATION_CARS_DAO\"" +
                " (\"CAR_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATION_CARS_DAO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StationCarsDao entity) {
        // Clearing first makes each skipped null bind as SQL NULL instead of a value left over
        // from the previous entity on a reused statement.
        stmt.clearBindings();
 
        // Bind indexes are 1-based and follow column order: 1 is id, 2 is CAR_ID and 3 is
        // CAR_ELECTRICITY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String carId = entity.getCarId();
        if (carId != null) {
            stmt.bindString(2, carId);
        }
 
        String carElectricity = entity.getCarElectricity();
        if (carElectricity != null) {
            stmt.bindString(3, carElectricity);
        }
    }

    /**
     * Same binding as the method above, for the raw Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StationCarsDao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String carId = entity.getCarId();
        if (carId != null) {
            stmt.bindString(2, carId);
        }
 
        String carElectricity = entity.getCarElectricity();
        if (carElectricity != null) {
            stmt.bindString(3, carElectricity);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is the key; a NULL there yields null rather than the 0 that getLong
        // would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StationCarsDao readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so joined queries can read it
        // from later columns; with offset 3, id comes from column 3, carId from 4 and electricity
        // from 5.
        StationCarsDao entity = new StationCarsDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // carElectricity
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StationCarsDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCarElectricity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StationCarsDao entity, long rowId) {
        // The id is set from the new rowid, so an entity inserted with a null id carries its
        // assigned key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StationCarsDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StationCarsDao entity) {
        // Expects a non-null entity; an entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
