/*
 * Holds the CityInfoEntityDao for one session, built from the config DaoMaster registered, and
 * registers it with the base session.
 */
package com.talsavan.data.greendao.gen;

import com.talsavan.data.greendao.entity.CityInfoEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityInfoEntityDaoConfig;
 
    private final CityInfoEntityDao cityInfoEntityDao;
 
    
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session gets its own identity scope instead of sharing one
        // through DaoMaster; the map lookup returns null if CityInfoEntityDao was not registered,
        // and clone would then throw.
        cityInfoEntityDaoConfig = daoConfigMap.get(CityInfoEntityDao.class).clone();
        cityInfoEntityDaoConfig.initIdentityScope(type);

        cityInfoEntityDao = new CityInfoEntityDao(cityInfoEntityDaoConfig, this);
 
        // Maps the entity class to its DAO so the session's generic insert, load and delete
        // methods find it.
        registerDao(CityInfoEntity.class, cityInfoEntityDao);
 
    }
    
    public CityInfoEntityDao getCityInfoEntityDao() {
        return cityInfoEntityDao;
    }


}
