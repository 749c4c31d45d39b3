/*
 * Sends a follow request for a shop, keyed by one string, through a StringKeyAltTask and reports
 * back on a ToastView. A parsed response uses showToast2 for both outcomes: errCode 0 gives a
 * fixed success text, and other values give the mapped error message. Transport errors use
 * showError instead, with a fixed connection text for code 1002. attachView must run before
 * follow, and detachView disposes the task and drops the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ToastView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.StringKeyAltTask;
import com.zhouyou.http.exception.ApiException;

/**
 * 关注商户
 */

public class FollowShopPresenter {
    StringKeyAltTask model;
    private ToastView view;

    public void attachView(ToastView view) {
        this.view = view;
    }

    public FollowShopPresenter(StringKeyAltTask model) {
        this.model = model;
    }

    public void follow(String key) {
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    FollowShopPresenter.this.view.showError("网络无法连接,请检查重试");
                } else {
                    FollowShopPresenter.this.view.showError(e.getMessage());
                }
            }

            public void handleResponse(String response) {
                // The base onNext runs first, before the JSON is parsed.
                super.onNext(response);
                DefaultModelBean obj = JSON.parseObject(response, DefaultModelBean.class);

                // Only errCode 0 counts as success; any other value, negative included, is mapped
                // through mapErrorMessage with msg.
                if (obj.errCode == 0) {
                    FollowShopPresenter.this.view.showToast2("关注成功!");
                } else {
                    FollowShopPresenter.this.view.showToast2(mapErrorMessage(obj.errCode, obj.msg));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, StringKeyAltTask.Params.of(key));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
