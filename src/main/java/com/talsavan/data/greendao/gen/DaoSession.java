package com.talsavan.data.greendao.gen;

import com.talsavan.data.greendao.entity.CityInfoEntity;

import java.util.Map;

import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends c_2 {

    private final org.greenrobot.greendao.b.a_2 cityInfoEntityDaoConfig;
 
    private final CityInfoEntityDao cityInfoEntityDao;
 
    
    public DaoSession(org.greenrobot.greendao.a.a_2 db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, org.greenrobot.greendao.b.a_2>
            daoConfigMap) {
        super(db);

        // The config is copied so that setting the identity scope does not change the master's
        // shared config.
        cityInfoEntityDaoConfig = daoConfigMap.get(CityInfoEntityDao.class).a();
        cityInfoEntityDaoConfig.a(type);

        cityInfoEntityDao = new CityInfoEntityDao(cityInfoEntityDaoConfig, this);
 
        // Registering the DAO lets session-level calls for CityInfoEntity find it.
        a(CityInfoEntity.class, cityInfoEntityDao);
 
    }
    
    public CityInfoEntityDao getCityInfoEntityDao() {
        return cityInfoEntityDao;
    }


}
