/*
 * Sends a cancel request for one order, given its order number and freight token, through
 * PairFetchV2UseCase, and reports the outcome to an OrderActionListener. The response string is
 * parsed into DefaultModelBean with fastjson. An errCode of 0 gives a fixed success message; any
 * other code gives the text from mapErrorMessage, and an ApiException passes its own message.
 * setView must be called before a response or error arrives, because both paths call the listener
 * without a null check.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.OrderActionListener;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.PairFetchV2UseCase;
import com.zhouyou.http.exception.ApiException;

public class CancelOrderPresenter {

    private OrderActionListener view;
    PairFetchV2UseCase model;

    public CancelOrderPresenter(PairFetchV2UseCase model) {
        this.model = model;
    }

    public void setView(OrderActionListener view) {
        this.view = view;
    }

    public void cancelOrder(String orderNo, String freightToken) {
        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException ex) {
                view.onActionFailure(ex.getMessage());
            }

            public void handleResponse(String response) {
                // The raw response goes to the base subscriber's onNext before it is parsed.
                super.onNext(response);
                DefaultModelBean bean = JSON.parseObject(response, DefaultModelBean.class);
                if (bean.errCode == 0) {
                    view.onActionSuccess("取消订单成功");
                } else {
                    view.onActionFailure(mapErrorMessage(bean.errCode, bean.msg));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, PairFetchV2UseCase.Params.of(orderNo, freightToken));
    }
}
