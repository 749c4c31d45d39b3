/*
 * Loads a seller's default model through SellerTask and shows it on a DefaultModelView. loadSeller
 * passes the search params with an anonymous subscriber. On success the parsed bean is shown along
 * with the "type" entry from the request's urlParamsMap and the caller's int type. Transport
 * errors and nonzero errCode replies both go to showError. setView must be called before the reply
 * arrives.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.DefaultModelView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerTask;
import com.zhouyou.http.exception.ApiException;

public class SellerModelPresenter {
    SellerTask useCase;
    private DefaultModelView view;

    public void setView(DefaultModelView view) {
        this.view = view;
    }

    public SellerModelPresenter(SellerTask defaultModelUseCase) {
        this.useCase = defaultModelUseCase;
    }


    /**
     * params is read again inside the subscriber, so it must stay effectively final. type is
     * declared final so the subscriber can pass it on.
     */
    public void loadSeller(SearchSellerParams params, final int type) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows a fixed network-retry message. Other codes show the exception
                // message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base onNext receives the raw string before parsing.
                super.onNext(s);
                DefaultModelBean response = JSON.parseObject(s, DefaultModelBean.class);
                if (response.errCode == 0) {
                    // The "type" value is looked up in the request's urlParamsMap when the reply
                    // arrives. It is passed next to the int type argument, and the two values are
                    // separate.
                    view.showDefaultModel(response, params.urlParamsMap.get("type"), type);
                } else {
                    // A nonzero errCode is mapped with the server msg before showError is called.
                    view.showError(mapErrorMessage(response.errCode, response.msg));
                }
            }
        }, SellerTask.Params.of(params));
    }

}
