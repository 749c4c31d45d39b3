/*
 * Loads the team detail for an order through SellerShopUseCase, keyed by order id and user id, and
 * shows it on a TeamDetailView. On errCode 0 the bean's prices are calculated before
 * showTeamDetail; any other errCode shows the reply's msg as a toast. setView must come before
 * fetchOrderSuccess because the callbacks use view unchecked. detach disposes the use case and
 * drops the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.TeamDetailView;
import com.talsavan.domian.bean.OrderSuccessCreateTeamGetTeamDetailBean;
import com.talsavan.domian.usecase.SellerShopUseCase;
import com.zhouyou.http.exception.ApiException;

public class OrderSuccessPresenter {

    SellerShopUseCase api;

    private TeamDetailView view;

    public OrderSuccessPresenter(SellerShopUseCase api) {
        this.api = api;
    }


    public void setView(TeamDetailView view) {
        this.view = view;
    }

    public void fetchOrderSuccess(String orderId, String userId) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002)
                    view.showToast("网络无法连接,请检查重试");
                else
                    view.showToast(e.getMessage());
            }

            public void parseResponse(String response) {
                super.onNext(response);
                OrderSuccessCreateTeamGetTeamDetailBean bean = JSON.parseObject(response, OrderSuccessCreateTeamGetTeamDetailBean.class);
                if (bean.errCode == 0) {
                    // Prices are computed before the bean reaches the view, so the view gets the
                    // calculated values.
                    bean.calculatePrice();
                    view.showTeamDetail(bean);
                } else
                    view.showToast(bean.msg);
            }

        }, SellerShopUseCase.Params.of(orderId, userId));
    }

    public void detach() {
        // 解绑view之前先取消订阅
        api.dispose();
        view = null;
    }

}
