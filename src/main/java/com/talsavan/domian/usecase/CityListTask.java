/*
 * Wraps fetchAllCities as a UseCase that emits GetAllCityListBean values; execute subscribes the
 * observer and keeps the disposable until dispose.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.GetAllCityListBean;
import com.talsavan.domian.repository.CityListApi;

public class CityListTask extends UseCase<GetAllCityListBean, CityListTask.Params> {
    CityListApi repository ;

    public CityListTask(CityListApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<GetAllCityListBean> buildObservable(Params params) {
        return repository.fetchAllCities() ;
    }


    public static final class Params { }
}
