/*
 * Sends a refund request for a user at a shop and reports the result through an
 * OrderActionCallback. requestRefund runs the PairFetchUseCase with the user id and shop number.
 * The JSON reply is parsed into a DefaultModelBean: errCode 0 calls onCancelSuccess with a fixed
 * "refund succeeded" text, while any other code, or a request failure, calls onCancelFailure.
 * detach disposes the use case and clears the callback.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.OrderActionCallback;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.PairFetchUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * Desc : 申请退款
 */
public class RefundPresenter {

    private OrderActionCallback view;
    PairFetchUseCase model;

    public RefundPresenter(PairFetchUseCase model) {
        this.model = model;
    }

    public void setView(OrderActionCallback view) {
        this.view = view;
    }

    public void requestRefund(String userId, String shopNo) {
        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // A request failure and a server-side rejection both end in onCancelFailure, so
                // the callback sees one failure path.
                view.onCancelFailure(e.getMessage());
            }

            public void handleResponse(String o) {
                super.onNext(o);
                DefaultModelBean defaultModelBean = JSON.parseObject(o, DefaultModelBean.class);
                // Only errCode 0 counts as success.
                if (0 == defaultModelBean.errCode) {
                    view.onCancelSuccess("退款成功!");
                } else {
                    view.onCancelFailure(mapErrorMessage(defaultModelBean.errCode, defaultModelBean.msg));
                }
            }

            @Override
            public void onComplete() {
                // Only defers to the base class; nothing is shown to the view on completion.
                super.onComplete();
            }

        }, PairFetchUseCase.Params.of(userId,shopNo));
    }

    public void detach() {
        model.dispose();
        view = null;
    }

}
