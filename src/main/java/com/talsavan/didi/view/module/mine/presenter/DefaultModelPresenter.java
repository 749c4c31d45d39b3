/*
 * Sends one request through CouponListUseCase and reports the result to a MessageCenterView.
 * loadDefaultModel executes the use case with no params, and the JSON string it emits is parsed
 * into a DefaultModelBean. On errCode 0 the server's msg is passed to onRedDotCleared; any other
 * code becomes an error text. detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.view.MessageCenterView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.CouponListUseCase;
import com.zhouyou.http.exception.ApiException;

public  class DefaultModelPresenter  {
    private MessageCenterView view;
    CouponListUseCase model;

    public void setView(MessageCenterView view) {
        this.view = view;
    }

    public DefaultModelPresenter(CouponListUseCase model) {
        this.model = model;
    }

    public void loadDefaultModel() {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object baseModelString) {
                handleResponse((String) baseModelString);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows the fixed connection-failure text rather than the exception
                // message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {

                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String baseModelString) {
                super.onNext(baseModelString);
                DefaultModelBean baseModelBean = JSON.parseObject(baseModelString, DefaultModelBean.class);
                if (baseModelBean.errCode == 0) {

                    // On success the bean's msg string, not the bean itself, is what the view
                    // receives.
                    view.onRedDotCleared(baseModelBean.msg);
                } else {
                    // A non-zero errCode is combined with msg by mapErrorMessage to form the shown
                    // text.
                    view.showError(mapErrorMessage(baseModelBean.errCode, baseModelBean.msg));
                }
            }

        }, null);
    }

    public  void detach() {
        model.dispose();
        view = null;
    }
}
