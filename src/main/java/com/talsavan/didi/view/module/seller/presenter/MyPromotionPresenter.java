/*
 * Fetches promotion data through SellerCountUseCase and hands it to a PromotionView. The refresh
 * flag tells a refresh apart from a follow-up load. A successful response is parsed into
 * GetMyPromotionBean, has calculatePrice run on it, and is shown together with the flag. Server
 * errors and ApiExceptions both go to showProgress with a message and the inverse of the flag.
 * release disposes the use case and clears the view, so setView must be called again before the
 * next load.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.PromotionView;
import com.talsavan.domian.bean.GetMyPromotionBean;
import com.talsavan.domian.usecase.SellerCountUseCase;
import com.zhouyou.http.exception.ApiException;

public class MyPromotionPresenter {
    private SellerCountUseCase myPromotionUseCase;
    private PromotionView view;

    public MyPromotionPresenter(SellerCountUseCase myPromotionUseCase) {
        this.myPromotionUseCase = myPromotionUseCase;
    }

    public void setView(PromotionView view) {
        this.view = view;
    }

    public void loadMyPromotion(boolean refresh) {
        myPromotionUseCase.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                GetMyPromotionBean myPromotionBean = JSON.parseObject(strResult, GetMyPromotionBean.class);
                if (myPromotionBean.errCode == 0) {
                    // calculatePrice runs before showPromotion so that the view gets a bean whose
                    // derived price values are already filled in.
                    myPromotionBean.calculatePrice();
                    view.showPromotion(myPromotionBean, refresh);
                } else {
                    // The second argument is !refresh. For example, a refresh call (true) passes
                    // false, and a follow-up load (false) passes true. The same inversion is used
                    // in onError.
                    view.showProgress(mapErrorMessage(myPromotionBean.errCode, myPromotionBean.msg), !refresh);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    view.showProgress("网络无法连接,请检查重试", !refresh);
                } else {
                    view.showProgress(e.getMessage(), !refresh);
                }
            }
        }, null);
    }

    /**
     * Disposes the use case first, then drops the view reference.
     */
    public void release() {
        myPromotionUseCase.dispose();
        view = null;
    }
}
