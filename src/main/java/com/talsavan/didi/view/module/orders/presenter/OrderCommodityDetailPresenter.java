/*
 * Fetches the details of one goods order and shows them through an OrderCommodityDetailView.
 * loadOrderDetail wraps the given SearchSellerParams in SellerPageUseCase.PageParams and runs the
 * use case. The JSON string reply is parsed; errCode 0 goes to showOrderDetail, any other code
 * shows the text from mapErrorMessage, and request failures show the exception message.
 * hideLoading runs in onComplete. detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.OrderCommodityDetailView;
import com.talsavan.domian.bean.OrderCommodityDetailBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerPageUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * Desc : 订单详情
 */
public class OrderCommodityDetailPresenter {

    private OrderCommodityDetailView view;
    public SellerPageUseCase model;

    public OrderCommodityDetailPresenter(SellerPageUseCase model) {
        this.model = model;
    }

    public void setView(OrderCommodityDetailView view) {
        this.view = view;
    }

    /**
     * The caller fills searchSellerParams; this method only wraps it with PageParams.of.
     */
    public void loadOrderDetail(SearchSellerParams searchSellerParams) {
        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // A request failure shows the exception message, with no special handling by code.
                view.showError(e.getMessage());
            }

            public void handleResponse(String o) {
                super.onNext(o);
                OrderCommodityDetailBean detailBean = JSON.parseObject(o, OrderCommodityDetailBean.class);
                if (detailBean.errCode == 0) {
                    // The bean is passed on as parsed; no price calculation runs here.
                    view.showOrderDetail(detailBean);
                } else {
                    view.showError(mapErrorMessage(detailBean.errCode, detailBean.msg));
                }
            }

            @Override
            public void onComplete() {
                // The base onComplete runs first, then the loading indicator is hidden.
                super.onComplete();
                view.hideLoading();
            }
        }, SellerPageUseCase.PageParams.of(searchSellerParams));
    }

    public void detach() {
        model.dispose();
        view = null;
    }
}
