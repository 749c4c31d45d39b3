/*
 * Fetches a shop report for a seller nick through ItemCountUseCase and shows it on a
 * ShopReportView. Replies with errCode 0 reach showShopReport. A non-zero errCode is mapped
 * through mapErrorMessage and, like transport errors, goes to showError. setView must run before
 * fetchShopReport because the callbacks dereference view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ShopReportView;
import com.talsavan.domian.bean.GetShopReportBean;
import com.talsavan.domian.usecase.ItemCountUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopReportPresenter {

    ItemCountUseCase api;
    private ShopReportView view;

    public ShopReportPresenter(ItemCountUseCase api) {
        this.api = api;
    }


    public void setView(ShopReportView view) {
        this.view = view;
    }

    public void fetchShopReport(String sellerNick) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                // Codes 1008 and 1002 both collapse to the same fixed network message; any other
                // code shows the exception's text.
                if (e.getCode() == 1008 || e.getCode() == 1002)
                    view.showError("网络异常,请检查重试");
                else
                    view.showError(e.getMessage());
            }

            public void parseResponse(String response) {
                super.onNext(response);
                // The reply arrives as a JSON String and is mapped to GetShopReportBean by
                // fastjson.
                GetShopReportBean bean = JSON.parseObject(response, GetShopReportBean.class);
                if (bean.errCode == 0)
                    view.showShopReport(bean);
                else
                    view.showError(mapErrorMessage(bean.errCode, bean.msg));
            }

        }, ItemCountUseCase.Params.of(sellerNick));
    }

}
