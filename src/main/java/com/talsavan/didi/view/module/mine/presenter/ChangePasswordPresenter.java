/*
 * Sends a password change with two password strings through a task and reports the outcome to a
 * view. The callback parses the reply as a DefaultModelBean. errCode 0 shows its msg as the
 * result, and any other code goes through mapErrorMessage to showError. Transport errors reach
 * showError too. setView must be called before a reply arrives, and detachView disposes the task
 * and drops the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.contract.ChangePasswordView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.StringPairDraftTask;
import com.zhouyou.http.exception.ApiException;

public class ChangePasswordPresenter {

    private ChangePasswordView view;
    StringPairDraftTask repository;

    public ChangePasswordPresenter(StringPairDraftTask repository) {
        this.repository = repository;
    }


    public void setView(ChangePasswordView view) {
        this.view = view;
    }


    public void changePassword(String pwd1, String pwd2) {
        repository.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                // The task must emit a String, since any other type fails this cast.
                this.handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // For error code 1002, a fixed network message replaces the exception's own text.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // super.onNext runs BaseSubscriber's handling. Calling onNext here would loop back
                // into handleResponse.
                super.onNext(s);
                DefaultModelBean bean = JSON.parseObject(s, DefaultModelBean.class);
                if (bean.errCode == 0) {
                    view.showResult(bean.msg);
                } else {
                    view.showError(mapErrorMessage(bean.errCode, bean.msg));
                }
            }

        }, StringPairDraftTask.Params.of(pwd1, pwd2));
    }


    public void detachView() {
        repository.dispose();
        view = null;

    }
}
