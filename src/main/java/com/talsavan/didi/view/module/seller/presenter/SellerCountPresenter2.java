/*
 * Sends a seller query through SellerGoodsUseCase2 and shows the server's reply text as an alert
 * on a SellerAlertView. The reply is parsed into DefaultModelBean, and only its errCode and msg
 * are read. A zero code shows msg as the alert. Other codes and ApiExceptions become error text
 * through showError. setView must be called before loadSellerCount's response arrives.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.SellerAlertView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerGoodsUseCase2;
import com.zhouyou.http.exception.ApiException;

public class SellerCountPresenter2 {
    private SellerGoodsUseCase2 sellerCountUseCase;
    private SellerAlertView view;

    public void setView(SellerAlertView view) {
        this.view = view;
    }

    public SellerCountPresenter2(SellerGoodsUseCase2 sellerCountUseCase) {
        this.sellerCountUseCase = sellerCountUseCase;
    }


    public void loadSellerCount(SearchSellerParams params) {
        sellerCountUseCase.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                // Each emission is cast to String and handled by handleResponse, which calls
                // BaseSubscriber's onNext before parsing.
                handleResponse((String) s);
            }

            @Override
            public void onError(ApiException e) {
                // A 1002 code shows a fixed connection-failure message, and any other code shows
                // e.getMessage().
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                DefaultModelBean defaultModelBean = JSON.parseObject(strResult, DefaultModelBean.class);
                if (defaultModelBean.errCode == 0) {
                    // On success the msg field itself is the content of the alert. For example,
                    // errCode 0 with msg "ok" shows "ok" through showSellerAlert, not through
                    // showError.
                    view.showSellerAlert(defaultModelBean.msg);
                } else {
                    view.showError(mapErrorMessage(defaultModelBean.errCode, defaultModelBean.msg));
                }
            }
        }, SellerGoodsUseCase2.Params.of(params));
    }


}
