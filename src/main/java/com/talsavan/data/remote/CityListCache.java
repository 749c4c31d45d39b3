/*
 * Fetches the full city list as a GetAllCityListBean through EasyHttp's cache, using the
 * remote-first cache mode from ApiConfig.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.GetAllCityListBean;
import com.talsavan.domian.repository.CityListApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class CityListCache implements CityListApi {
    @Override
    public Observable<GetAllCityListBean> fetchAllCities() {
        return EasyHttp.get(ApiConfig.allCityListPath)
                .cacheKey(ApiConfig.allCityListPath + String.valueOf(GetAllCityListBean.class))
                .cacheMode(ApiConfig.firstRemoteMode)
                .cacheTime(604800L)
                .execute(GetAllCityListBean.class);
    }
}
