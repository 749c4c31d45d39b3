/*
 * Loads a shop's images through an ItemDetailUseCase keyed by one string and shows them on a
 * ShopImageView. The response is parsed as ShopImageBean. errCode 0 goes to showShopImages with
 * isRefresh, and both transport and server errors go to showError, which receives no refresh flag.
 * attachView must come before loadShopImages, and detachView disposes the task and clears the
 * view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ShopImageView;
import com.talsavan.domian.bean.ShopImageBean;
import com.talsavan.domian.usecase.ItemDetailUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * 作品展示图片
 */

public class ShopImagePresenter {

    private ShopImageView view;
    private ItemDetailUseCase model;

    public void attachView(@NonNull ShopImageView view) {
        this.view = view;
    }

    public ShopImagePresenter(ItemDetailUseCase model) {
        this.model = model;
    }

    public void loadShopImages(String key, final boolean isRefresh) {
        model.execute(new BaseSubscriber<String>() {
            // onStart only calls the base version and adds nothing of its own before the request.
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed connection-failure text; other codes show the exception's
                // message.
                if (e.getCode() == 1002) {
                    ShopImagePresenter.this.view.showError("网络无法连接,请检查重试");
                } else {
                    ShopImagePresenter.this.view.showError(e.getMessage());
                }
            }

            public void handleResponse(String response) {
                ShopImageBean obj = JSON.parseObject(response, ShopImageBean.class);
                // Image URLs reach the view as parsed; no ImageUrlTransformer step runs in this
                // presenter.
                if (obj.errCode == 0) {
                    ShopImagePresenter.this.view.showShopImages(obj, isRefresh);
                } else {
                    ShopImagePresenter.this.view.showError(mapErrorMessage(obj.errCode, obj.msg));
                }

            }
        }, ItemDetailUseCase.Params.of(key));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
