/*
 * Loads a page of items through SellerRecommendUseCase and shows it on an SItemsView. On errCode 0
 * prices are calculated and showSItems gets the bean with refresh. Errors of both kinds go to
 * showProgress with the negated refresh flag. Only setView sets the view, and it must be set
 * before fetching because the callbacks use it unchecked.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.SItemsView;
import com.talsavan.domian.bean.GetSItemsListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerRecommendUseCase;
import com.zhouyou.http.exception.ApiException;

public class SItemsListPresenter2 {

    private SItemsView view;
    private SellerRecommendUseCase api;

    public SItemsListPresenter2(SellerRecommendUseCase api) {
        this.api = api;
    }

    public void setView(SItemsView view) {
        this.view = view;
    }

    public void fetchSItemsList(SearchSellerParams params, boolean refresh) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                // The second argument is !refresh: a refresh call passes false, and a call with
                // refresh false passes true.
                if (e.getCode() == 1002)
                    view.showProgress("网络无法连接,请检查重试", !refresh);
                else
                    view.showProgress(e.getMessage(), !refresh);
            }

            public void parseResponse(String response) {
                super.onNext(response);
                GetSItemsListBean bean = JSON.parseObject(response, GetSItemsListBean.class);
                if (bean.errCode == 0) {
                    // calculatePrice runs before showSItems so the view sees the computed prices.
                    bean.calculatePrice();
                    view.showSItems(bean, refresh);
                } else
                    view.showProgress(mapErrorMessage(bean.errCode, bean.msg), !refresh);

            }

        }, SellerRecommendUseCase.Params.of(params));
    }

}
