package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopRatioView;
import com.talsavan.domian.bean.ShopAllRatioBean;
import com.talsavan.domian.usecase.SellerLikeUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * Loads shop ratio data for a url through SellerLikeUseCase and shows it on a ShopRatioView.
 * Errors of every kind are shown as toasts, not through an error view. The reply is parsed into
 * ShopAllRatioBean and shown when errCode is 0. loadShopRatio returns at once if no view is set,
 * so setView must come first. release disposes the use case and clears the view.
 */
public class ShopRatioPresenter {
    private SellerLikeUseCase shopRatioUseCase;
    private ShopRatioView view;

    public void setView(ShopRatioView view) {
        this.view = view;
    }

    public ShopRatioPresenter(SellerLikeUseCase shopRatioUseCase) {
        this.shopRatioUseCase = shopRatioUseCase;
    }

    public void loadShopRatio(String url) {
        // Without a view no request is started at all. For example, calling this after release
        // does nothing.
        if (view == null) return;
        shopRatioUseCase.execute(new BaseSubscriber() {
            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    // Code 1002 shows a fixed network message as a toast. Other codes toast the
                    // exception's own message.
                    view.showToast("网络异常,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
            }

            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                ShopAllRatioBean shopRatioBean = JSON.parseObject(strResult, ShopAllRatioBean.class);
                if (shopRatioBean.errCode == 0) {
                    view.showShopRatio(shopRatioBean);
                } else {
                    // Non-zero errCode and msg go through mapErrorMessage, and the result is shown
                    // as a toast.
                    view.showToast(mapErrorMessage(shopRatioBean.errCode, shopRatioBean.msg));
                }
            }
        }, SellerLikeUseCase.Params.of(url));
    }

    public void release() {
        shopRatioUseCase.dispose();
        view = null;
    }
}
