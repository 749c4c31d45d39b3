/*
 * Loads gold data through AccountTask without parameters and shows the parsed UserGetMyGoldBean on
 * a UserGoldView. setView must be called before the response arrives. release disposes the task
 * and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.UserGoldView;
import com.talsavan.domian.bean.UserGetMyGoldBean;
import com.talsavan.domian.usecase.AccountTask;
import com.zhouyou.http.exception.ApiException;

public class MyGoldPresenter {
    AccountTask useCase;
    private UserGoldView view;

    public void setView(UserGoldView view) {
        this.view = view;
    }

    public MyGoldPresenter(AccountTask useCase) {
        this.useCase = useCase;
    }

    public void loadMyGold() {
        // Passes null as the task parameter. The subscriber parses the String response, sends
        // errCode 0 results to showMyGold and sends everything else to showError.
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                UserGetMyGoldBean baseBean = JSON.parseObject(t, UserGetMyGoldBean.class);
                if (baseBean.errCode == 0) {
                    view.showMyGold(baseBean);
                } else {
                    view.showError(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 gets a fixed connection message instead of the exception text.
                if (t.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(t.getMessage());
                }
            }
        }, null);
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
