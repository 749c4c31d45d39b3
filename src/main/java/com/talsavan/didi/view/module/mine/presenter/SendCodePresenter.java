/*
 * Requests an SMS code for a phone number through a task and reports the reply message to a view.
 * The reply is parsed as a DefaultModelBean. errCode 0 shows its msg through showMessage, and
 * other codes are mapped with mapErrorMessage and sent to showError. Transport errors also go to
 * showError, with a fixed text for code 1002. setView must run before sendSmsCode's reply arrives.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.contract.SendCodeView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.StringIdAltTask;
import com.zhouyou.http.exception.ApiException;

public class SendCodePresenter {

    private SendCodeView view;

    StringIdAltTask repository;

    public SendCodePresenter(StringIdAltTask repository) {
        this.repository = repository;
    }

    public void setView(SendCodeView view) {
        this.view = view;
    }

    public void sendSmsCode(String phoneNo) {
        repository.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                this.handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {

                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base class's onNext runs before the bean is read. On success the server's
                // msg is shown as it is.
                super.onNext(s);
                DefaultModelBean bean = JSON.parseObject(s, DefaultModelBean.class);
                if (bean.errCode == 0) {
                    view.showMessage(bean.msg);
                } else {
                    view.showError(mapErrorMessage(bean.errCode, bean.msg));
                }
            }
        }, StringIdAltTask.Params.of(phoneNo));
    }

}
