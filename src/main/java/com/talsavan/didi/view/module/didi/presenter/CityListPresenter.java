/*
 * Loads the list of open cities through a SellerHistoryUseCase and shows it on an OpenCityView.
 * The response is parsed as OpendCityListBean. errCode 0 goes to showOpenCityList, and every
 * failure, whether transport or server, goes to showFailure. detachView disposes the task and
 * drops the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.OpenCityView;
import com.talsavan.domian.bean.OpendCityListBean;
import com.talsavan.domian.usecase.SellerHistoryUseCase;
import com.zhouyou.http.exception.ApiException;

public class CityListPresenter {

    private OpenCityView view;
    private SellerHistoryUseCase model;

    public void attachView(@NonNull OpenCityView view) {
        this.view = view;
    }

    public CityListPresenter(SellerHistoryUseCase model) {
        this.model = model;
    }

    public void loadCityList() {
        // With no attached view the call returns before any request starts, since every callback
        // writes to view.
        if (view == null) {
            return;
        }
        // null is passed as the task's parameters for this request.
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed connection-failure text; other codes show the exception's
                // message.
                if (e.getCode() == 1002) {
                    CityListPresenter.this.view.showFailure("网络无法连接,请检查重试");
                } else {
                    CityListPresenter.this.view.showFailure(e.getMessage());
                }
            }

            public void handleResponse(String response) {
                OpendCityListBean cityList = JSON.parseObject(response, OpendCityListBean.class);
                if (cityList.errCode == 0) {
                    CityListPresenter.this.view.showOpenCityList(cityList);
                } else {
                    // A non-zero errCode and its msg go through mapErrorMessage before being
                    // shown.
                    CityListPresenter.this.view.showFailure(mapErrorMessage(cityList.errCode, cityList.msg));
                }
            }
        }, null);
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
