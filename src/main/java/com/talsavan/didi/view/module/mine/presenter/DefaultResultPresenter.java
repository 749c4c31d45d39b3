/*
 * Submits SearchSellerParams through SellerFilterUseCase2 and tells a DefaultResultView whether it
 * worked. sendRequest builds the request from p alone. user_phone and default_flag are only
 * captured by the subscriber and echoed to showResult when the parsed DefaultModelBean has errCode
 * 0. Errors from the call or a non-zero errCode reach the view as toasts. detach disposes the use
 * case and drops the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.view.DefaultResultView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerFilterUseCase2;
import com.zhouyou.http.exception.ApiException;

public  class DefaultResultPresenter  {
    private DefaultResultView view;
    SellerFilterUseCase2 model;

    public void setView(DefaultResultView view) {
        this.view = view;
    }

    public DefaultResultPresenter(SellerFilterUseCase2 model) {
        this.model = model;
    }


    /**
     * The two strings are final so the anonymous subscriber can read them when the response
     * arrives. They are not part of the request.
     */
    public void sendRequest(SearchSellerParams p, final String user_phone, final String default_flag) {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 toasts the fixed connection-failure text; other codes toast the
                // exception message.
                if (e.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                super.onNext(s);

                DefaultModelBean baseBean = JSON.parseObject(s, DefaultModelBean.class);
                if (baseBean.errCode == 0) {
                    view.showResult(user_phone, default_flag);
                } else {
                    // A non-zero errCode is turned into toast text by mapErrorMessage with the
                    // server msg.
                    view.showToast(mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

        }, SellerFilterUseCase2.Params.of(p));
    }

    public  void detach() {
        model.dispose();
        view = null;
    }
}
