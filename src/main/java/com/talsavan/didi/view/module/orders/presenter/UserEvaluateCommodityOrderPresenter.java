/*
 * Gets a user's evaluation data for goods orders and shows it through a
 * UserEvaluateCommodityOrderView. loadUserEvaluateCommodityOrders wraps the SearchSellerParams in
 * OrderSearchUseCase.Params and runs the use case. The JSON string reply is parsed into a
 * GetUserEvaluateCommodityOrderBean: errCode 0 goes to showUserEvaluateCommodityOrder, any other
 * code shows the text from mapErrorMessage, and request failures show the exception message. All
 * error text goes through showErrorMessage. detach disposes the use case and drops the view.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.UserEvaluateCommodityOrderView;
import com.talsavan.domian.bean.GetUserEvaluateCommodityOrderBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.OrderSearchUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * Desc : 获取用户的商品订单评价数据
 */
public class UserEvaluateCommodityOrderPresenter {

    private UserEvaluateCommodityOrderView view;
    OrderSearchUseCase model;

    public UserEvaluateCommodityOrderPresenter(OrderSearchUseCase model) {
        this.model = model;
    }

    public void setView(UserEvaluateCommodityOrderView view) {
        this.view = view;
    }

    /**
     * The caller's params are passed on unchanged inside OrderSearchUseCase.Params.
     */
    public void loadUserEvaluateCommodityOrders(SearchSellerParams searchSellerParams) {
        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // A request failure shows the exception message, with no special handling by code.
                view.showErrorMessage(e.getMessage());
            }

            public void handleResponse(String o) {
                super.onNext(o);
                GetUserEvaluateCommodityOrderBean userEvaluateCommodityOrderBean = JSON.parseObject(o, GetUserEvaluateCommodityOrderBean.class);
                if (userEvaluateCommodityOrderBean.errCode == 0) {
                    // The parsed bean is passed on without any price calculation.
                    view.showUserEvaluateCommodityOrder(userEvaluateCommodityOrderBean);

                } else {
                    view.showErrorMessage(mapErrorMessage(userEvaluateCommodityOrderBean.errCode, userEvaluateCommodityOrderBean.msg));
                }
            }

        }, OrderSearchUseCase.Params.of(searchSellerParams));
    }

    public void detach() {
        model.dispose();
        view = null;
    }
}
