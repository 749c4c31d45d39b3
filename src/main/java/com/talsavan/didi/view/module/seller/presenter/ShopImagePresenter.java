/*
 * Loads all images of one shop by id through SellerTokenUseCase and shows them on a ShopImageView.
 * The shopId is wrapped with SellerTokenUseCase.Params.of. The reply is parsed into
 * ShopAllImageBean and shown with the caller's refresh flag when errCode is 0. Other codes and
 * ApiExceptions go to showError without the flag. release disposes the use case and clears the
 * view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopImageView;
import com.talsavan.domian.bean.ShopAllImageBean;
import com.talsavan.domian.usecase.SellerTokenUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopImagePresenter {
    SellerTokenUseCase shopImageUseCase;
    private ShopImageView view;

    public void setView(ShopImageView view) {
        this.view = view;
    }

    public ShopImagePresenter(SellerTokenUseCase shopImageUseCase) {
        this.shopImageUseCase = shopImageUseCase;
    }

    public void loadShopImages(String shopId, boolean refresh) {
        shopImageUseCase.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                // Each item is cast to String, then handed to handleResponse for the
                // BaseSubscriber call and parsing.
                handleResponse((String) s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows a fixed connection-failure message. Other codes show the
                // exception text. Unlike the success path, refresh is not passed.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                ShopAllImageBean shopalbumsBean = JSON.parseObject(strResult, ShopAllImageBean.class);
                if (shopalbumsBean.errCode == 0) {
                    // refresh goes to the view unchanged, not inverted, so the view decides
                    // whether to replace or extend what it shows.
                    view.showShopImages(shopalbumsBean, refresh);
                } else {
                    view.showError(mapErrorMessage(shopalbumsBean.errCode, shopalbumsBean.msg));
                }
            }
        }, SellerTokenUseCase.Params.of(shopId));
    }


    public void release() {
        shopImageUseCase.dispose();
        view = null;
    }
}
