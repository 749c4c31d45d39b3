/*
 * Loads the order details shown on the evaluation screen and passes them to an
 * EvaluateOrderDetailView. loadEvaluateOrderDetail runs the SellerContactUseCase with the user,
 * shop and order numbers. The subscriber parses the JSON string reply; when errCode is 0 it runs
 * calculatePrice and shows the bean, otherwise it shows an error text. setView must be called
 * before a reply or error arrives, because every callback writes to view.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.EvaluateOrderDetailView;
import com.talsavan.domian.bean.GetEvaluateOrderDetailBean;
import com.talsavan.domian.usecase.SellerContactUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * Desc : 评价
 */
public class EvaluateOrderDetailPresenter {

    private EvaluateOrderDetailView view;
    SellerContactUseCase model;

    public void setView(EvaluateOrderDetailView view) {
        this.view = view;
    }

    public EvaluateOrderDetailPresenter(SellerContactUseCase model) {
        this.model = model;
    }

    /**
     * 评价界面请求订单详情数据
     */
    public void loadEvaluateOrderDetail(String userId, String shopNo, String orderNo) {
        // onNext casts the value to String, so this use case must deliver its raw JSON reply as a
        // String.
        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // Error code 1008 is replaced by a fixed network message ("network error, please
                // check and retry"); every other code shows the exception's own message.
                if (e.getCode() == 1008) {
                    view.showError("网络异常,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String o) {
                super.onNext(o);
                GetEvaluateOrderDetailBean detailBean = JSON.parseObject(o, GetEvaluateOrderDetailBean.class);
                // calculatePrice runs before the bean is handed on, so the view always receives it
                // after that step. A nonzero errCode shows the text from mapErrorMessage for that
                // code and server msg.
                if (detailBean.errCode == 0) {
                    detailBean.calculatePrice();
                    view.showEvaluateOrderDetail(detailBean);
                } else {
                    view.showError(mapErrorMessage(detailBean.errCode, detailBean.msg));
                }
            }

        }, SellerContactUseCase.Params.of(userId, shopNo, orderNo));
    }
}
