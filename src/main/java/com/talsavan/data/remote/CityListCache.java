package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.GetAllCityListBean;
import com.talsavan.domian.repository.CityListApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

/**
 * The city list is cached under a key built from the prefix plus the bean's class name. Changing
 * either starts a fresh cache entry.
 */
public class CityListCache implements CityListApi {
    @Override
    public Observable<GetAllCityListBean> fetchAllCities() {
        return EasyHttp.b(ApiConfig.CITY_LIST_URL)
                .a(ApiConfig.CACHE_KEY_PREFIX + String.valueOf(GetAllCityListBean.class))
                .a(ApiConfig.CACHE_MODE)
                .a(604800L)
                .execute(GetAllCityListBean.class);
    }
}
