/*
 * No-argument contract whose stream carries GetAllCityListBean objects, not Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.GetAllCityListBean;

import io.reactivex.Observable;

public interface CityListApi {

    Observable<GetAllCityListBean> fetchAllCities();

}
