/*
 * Loads the caller's minister card through SellerSummaryUseCase and passes either the parsed card
 * or an error text to a MinisterCardView. The use case runs with null params. An anonymous
 * BaseSubscriber receives each emission, parses it as JSON into GetMyMinisterCardBean, and picks
 * the view call from errCode. Call setView before loadMyMinisterCard, because every callback uses
 * the view field directly.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.MinisterCardView;
import com.talsavan.domian.bean.GetMyMinisterCardBean;
import com.talsavan.domian.usecase.SellerSummaryUseCase;
import com.zhouyou.http.exception.ApiException;

public class MyMinisterCardPresenter {
    SellerSummaryUseCase myMinisterCardUseCase;
    private MinisterCardView view;

    public void setView(MinisterCardView view) {
        this.view = view;
    }

    public MyMinisterCardPresenter(SellerSummaryUseCase myMinisterCardUseCase) {
        this.myMinisterCardUseCase = myMinisterCardUseCase;
    }

    public void loadMyMinisterCard() {
        myMinisterCardUseCase.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                // The cast means the use case must emit the raw JSON text as a String. Any other
                // type throws here, before parsing starts.
                handleResponse((String) s);
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                GetMyMinisterCardBean getMyMinisterCardBean = JSON.parseObject(strResult, GetMyMinisterCardBean.class);
                // Only errCode 0 counts as success. Any other code, together with the server's
                // msg, goes through the inherited mapErrorMessage, and its result is shown.
                if (getMyMinisterCardBean.errCode == 0) {
                    view.showMinisterCard(getMyMinisterCardBean);
                } else {
                    view.showError(mapErrorMessage(getMyMinisterCardBean.errCode, getMyMinisterCardBean.msg));
                }
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 is replaced by a fixed connection-failure message. Any other
                // ApiException shows its own getMessage text.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }
        }, null);
    }
}
