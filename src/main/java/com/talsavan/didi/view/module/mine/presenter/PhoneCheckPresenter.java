/*
 * Sends a phone number through a task and hands the parsed reply to a view. The reply is parsed as
 * a JudeTelephoneHasRegisterBean. When errCode is 0 the whole bean goes to onPhoneChecked, while
 * other codes become a mapped message for showError. Transport errors also go to showError, with a
 * fixed text for code 1002. detachView disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.contract.PhoneCheckView;
import com.talsavan.domian.bean.JudeTelephoneHasRegisterBean;
import com.talsavan.domian.usecase.FollowStateUseCase;
import com.zhouyou.http.exception.ApiException;

public class PhoneCheckPresenter {
    private PhoneCheckView view;
    FollowStateUseCase repository;

    public PhoneCheckPresenter(FollowStateUseCase repository) {
        this.repository = repository;
    }

    public void setView(PhoneCheckView view) {
        this.view = view;
    }


    /**
     * 检查电话号码是否注册
     */
    public void checkPhone(String phoneNo) {
        repository.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                // The cast requires the task to emit the reply as a String.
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
                super.onNext(s);

                JudeTelephoneHasRegisterBean bean = JSON
                        .parseObject(s, JudeTelephoneHasRegisterBean.class);
                if (bean.errCode == 0) {
                    // The whole bean is passed on, so the view reads the result fields itself.
                    view.onPhoneChecked(bean);
                } else {
                    view.showError(mapErrorMessage(bean.errCode, bean.msg));
                }

            }
        }, FollowStateUseCase.Params.of(phoneNo));
    }

    public void detachView() {
        repository.dispose();
        view = null;
    }
}
