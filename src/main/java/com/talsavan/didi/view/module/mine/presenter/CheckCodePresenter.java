/*
 * Submits a phone number through a task and reports the result to a view through onResetSuccess
 * and onResetFailed. The reply string is parsed as a DefaultModelBean. errCode 0 passes its msg to
 * onResetSuccess, while any other code is mapped with mapErrorMessage and sent to onResetFailed.
 * Transport errors go to onResetFailed as well. setView must run before the reply arrives, and
 * detachView disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.contract.CheckCodeView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.StringIdTask;
import com.zhouyou.http.exception.ApiException;

public class CheckCodePresenter {

    private CheckCodeView view;

    private StringIdTask repository;


    public CheckCodePresenter(StringIdTask repository) {
        this.repository = repository;
    }

    public void submit(String phone) {
        repository.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                this.handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {

                // Error code 1002 gets a fixed network message instead of the exception's text.
                if (e.getCode() == 1002) {
                    view.onResetFailed("网络无法连接,请检查重试");
                } else {
                    view.onResetFailed(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // This calls BaseSubscriber's onNext, not the override above, so it does not
                // recurse.
                super.onNext(s);
                DefaultModelBean bean = JSON.parseObject(s, DefaultModelBean.class);
                if (bean.errCode == 0) {
                    view.onResetSuccess(bean.msg);
                } else {
                    view.onResetFailed(mapErrorMessage(bean.errCode, bean.msg));
                }
            }


        }, StringIdTask.Params.of(phone));
    }


    public void setView(CheckCodeView view) {
        this.view = view;
    }

    public void detachView() {
        this.repository.dispose();
        this.view = null;
    }
}
