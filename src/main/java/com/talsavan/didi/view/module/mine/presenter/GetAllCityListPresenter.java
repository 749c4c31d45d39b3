/*
 * Loads the city list and hands it to a GetAllCityListView. loadCityList executes CityListTask
 * with no params. Unlike the string-based presenters, onNext receives an already built
 * GetAllCityListBean, so no JSON parsing or errCode check happens here. A non-null list means
 * success; a null one shows the same connection-failure text used for code 1002.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.view.GetAllCityListView;
import com.talsavan.domian.bean.GetAllCityListBean;
import com.talsavan.domian.usecase.CityListTask;
import com.zhouyou.http.exception.ApiException;

public  class GetAllCityListPresenter  {
    private GetAllCityListView view;
    private CityListTask model;


    public void setView(GetAllCityListView view) {
        this.view = view;
    }

    public GetAllCityListPresenter(CityListTask model) {
        this.model = model;

    }

    public void loadCityList() {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object getAllCityListBean) {
                // The cast requires the task to emit a GetAllCityListBean; any other type here
                // throws ClassCastException.
                handleResponse((GetAllCityListBean) getAllCityListBean);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(GetAllCityListBean getAllCityListBean) {
                super.onNext(getAllCityListBean);

                // Success is judged only by list being non-null, so an empty list still goes to
                // showCityList.
                if (getAllCityListBean.list != null) {

                    view.showCityList(getAllCityListBean);

                } else {
                    view.showError("网络无法连接,请检查重试");
                }
            }

        }, null);
    }


}
