/*
 * Queries one team's order list through PairQueryUseCase, keyed by a team id and a user token, and
 * shows it on a TeamOrderListView. setView must come before the reply, because the callbacks write
 * to the view. A successful reply is parsed, calculatePrice runs on it, and it is passed to
 * showTeamOrders. Transport errors and nonzero errCode replies both go to showError.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.TeamOrderListView;
import com.talsavan.domian.bean.CommodityTeamOrderListBean;
import com.talsavan.domian.usecase.PairQueryUseCase;
import com.zhouyou.http.exception.ApiException;

public class CommodityTeamListPresenter {
    private PairQueryUseCase useCase;
    private TeamOrderListView view;

    public CommodityTeamListPresenter(PairQueryUseCase queryListUseCase) {
        this.useCase = queryListUseCase;
    }

    public void setView(TeamOrderListView view) {
        this.view = view;
    }

    /**
     * teamId and userToken are packed into TwoKeyParams in that order. refresh reaches only the
     * success path, and error display does not use it.
     */
    public void loadOrderList(String teamId,String userToken,final boolean refresh) {

        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows a fixed network-retry message. Any other code shows the
                // exception's own message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base class onNext sees the raw string before fastjson parses it.
                super.onNext(s);
                CommodityTeamOrderListBean response = JSON.parseObject(s, CommodityTeamOrderListBean.class);
                if (response.errCode == 0) {
                    // Prices are computed on the bean before showTeamOrders is called.
                    response.calculatePrice();
                    view.showTeamOrders(response,refresh);

                } else {
                    // A nonzero errCode is mapped together with the server msg before it is shown.
                    view.showError(mapErrorMessage(response.errCode, response.msg));
                }
            }
        }, PairQueryUseCase.TwoKeyParams.of(teamId,userToken));
    }
}
