/*
 * Fetches the detail of an opened city region by id through SellerFollowUseCase and shows it on a
 * CityRegionView. On errCode 0, the parsed OpendCityRegionDetailBean goes to showCityRegionDetail
 * with the refresh flag. Otherwise, and on transport errors, a message goes to showError. detach
 * disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.CityRegionView;
import com.talsavan.domian.bean.OpendCityRegionDetailBean;
import com.talsavan.domian.usecase.SellerFollowUseCase;
import com.zhouyou.http.exception.ApiException;

public class OpendCityRegionPresenter {
    private CityRegionView view;
    private SellerFollowUseCase api;

    public void setView(CityRegionView view) {
        this.view = view;
    }

    public OpendCityRegionPresenter(SellerFollowUseCase api) {
        this.api = api;
    }

    public void fetchOpendCityRegion(long regionId, boolean refresh) {
        // With no view attached the call returns at once and no request is started, so fetching
        // before setView or after detach does nothing.
        if (view == null)
            return;

        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 is shown as a fixed network message rather than the exception text.
                if (e.getCode() == 1002)
                    view.showError("网络无法连接,请检查重试");
                else
                    view.showError(e.getMessage());
            }

            public void parseResponse(String response) {
                super.onNext(response);
                OpendCityRegionDetailBean bean = JSON.parseObject(response, OpendCityRegionDetailBean.class);
                if (bean.errCode == 0)
                    view.showCityRegionDetail(bean, refresh);
                else
                    view.showError(mapErrorMessage(bean.errCode, bean.msg));
            }
        }, SellerFollowUseCase.Params.of(regionId));
    }

    public void detach() {
        // 解绑view之前先取消订阅
        api.dispose();
        view = null;
    }
}
