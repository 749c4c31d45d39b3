/*
 * Loads a team-order listing through SellerListUseCase2 and shows it on a MinisterTeamOrderView.
 * setView must come before the reply arrives, because the subscriber callbacks write to the view.
 * loadCommodityOrders passes the search params to the use case. The JSON reply is parsed, and on
 * success calculatePrice runs before showMinisterTeamOrders. Network and server errors both go to
 * showProgress with the refresh flag inverted. detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.MinisterTeamOrderView;
import com.talsavan.domian.bean.GetCommodityTeamOrderByMinisterIdListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerListUseCase2;
import com.zhouyou.http.exception.ApiException;

public class CommodityOrderPresenter {
    SellerListUseCase2 useCase;
    private MinisterTeamOrderView view;

    public void setView(MinisterTeamOrderView view) {
        this.view = view;
    }

    public CommodityOrderPresenter(SellerListUseCase2 useCase) {
        this.useCase = useCase;
    }


    /**
     * refresh is final so the anonymous subscriber can read it. It is forwarded unchanged on
     * success and negated for error display.
     */
    public void loadCommodityOrders(SearchSellerParams params,final boolean refresh) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows a fixed network-retry message. Other codes show the exception's
                // message. In both cases the second argument is !refresh.
                if (e.getCode() == 1002) {
                    view.showProgress("网络无法连接,请检查重试", !refresh);
                } else {
                    view.showProgress(e.getMessage(), !refresh);
                }
            }

            public void handleResponse(String s) {
                // The base class onNext runs with the raw string before it is parsed.
                super.onNext(s);
                GetCommodityTeamOrderByMinisterIdListBean response = JSON.parseObject(s,
                        GetCommodityTeamOrderByMinisterIdListBean.class);
                if (response.errCode == 0) {
                    // calculatePrice runs on the parsed bean before the view receives it, so the
                    // view gets the bean after that call.
                    response.calculatePrice();
                    view.showMinisterTeamOrders(response,refresh);

                } else {
                    // A nonzero errCode is passed with the server msg through mapErrorMessage. It
                    // is then shown through the same showProgress path used for transport errors.
                    view.showProgress(mapErrorMessage(response.errCode, response.msg), !refresh);
                }
            }
        }, SellerListUseCase2.ListParams.of(params));
    }

    /**
     * Disposal of the use case comes before the view reference is set to null.
     */
    public void detach() {
        useCase.dispose();
        view = null;
    }

}
