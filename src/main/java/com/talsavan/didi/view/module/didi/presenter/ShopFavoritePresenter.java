/*
 * Sends a favorite request for a shop, keyed by one string, through a StringKeyTask and reports on
 * an ErrorMessageView. On errCode 0 the server's msg is shown through showErrorMessage. A non-zero
 * errCode goes through mapErrorMessage to showError, and transport errors also reach showError.
 * attachView must come first, and detachView disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ErrorMessageView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.StringKeyTask;
import com.zhouyou.http.exception.ApiException;

/**
 * 收藏商家
 */

public class ShopFavoritePresenter {
    private ErrorMessageView view;
    private StringKeyTask model;

    public void attachView(ErrorMessageView view) {
        this.view = view;
    }

    public ShopFavoritePresenter(StringKeyTask model) {
        this.model = model;
    }

    public void favorite(String key) {
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed connection-failure text; other codes show the exception's
                // message.
                if (e.getCode() == 1002) {
                    ShopFavoritePresenter.this.view.showError("网络无法连接,请检查重试");
                } else {
                    ShopFavoritePresenter.this.view.showError(e.getMessage());
                }
            }

            public void handleResponse(String response) {
                DefaultModelBean obj = JSON.parseObject(response, DefaultModelBean.class);
                if (obj.errCode == 0) {
                    // Success has no fixed text here; the view receives the server's msg as
                    // parsed, even though the method is named showErrorMessage.
                    ShopFavoritePresenter.this.view.showErrorMessage(obj.msg);
                } else {
                    ShopFavoritePresenter.this.view.showError(mapErrorMessage(obj.errCode, obj.msg));
                }

            }
        }, StringKeyTask.Params.of(key));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
