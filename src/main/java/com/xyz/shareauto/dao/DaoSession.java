/*
 * Wires one greenDAO session around the STATION_CARS_DAO entity: the constructor prepares a
 * per-session config, builds the DAO on it and registers it, clear() drops cached entities, and
 * the getter exposes the DAO.
 */
package com.xyz.shareauto.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig stationCarsDaoDaoConfig;

    private final StationCarsDaoDao stationCarsDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so each session owns its identity scope; if the map lacks this DAO class, get
        // returns null and clone throws.
        stationCarsDaoDaoConfig = daoConfigMap.get(StationCarsDaoDao.class).clone();
        stationCarsDaoDaoConfig.initIdentityScope(type);

        stationCarsDaoDao = new StationCarsDaoDao(stationCarsDaoDaoConfig, this);

        registerDao(StationCarsDao.class, stationCarsDaoDao);
    }

    public void clear() {
        stationCarsDaoDaoConfig.clearIdentityScope();
    }

    public StationCarsDaoDao getStationCarsDaoDao() {
        return stationCarsDaoDao;
    }

}
