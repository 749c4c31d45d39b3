/*
 * Sends a seller query through SellerDetailUseCase and shows the returned text on a
 * SellerTextView. The reply is parsed into DefaultModelBean. With errCode 0, its msg is shown as
 * the seller text. Any other code is passed with msg to mapErrorMessage and shown as an error.
 * ApiExceptions first reach BaseSubscriber's onError and then the view. release disposes the use
 * case and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.SellerTextView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerDetailUseCase;
import com.zhouyou.http.exception.ApiException;

public class SellerDefaultPresenter {
    SellerDetailUseCase sellerDefaultUseCase;
    private SellerTextView view;

    public void setView(SellerTextView view) {
        this.view = view;
    }

    public SellerDefaultPresenter(SellerDetailUseCase sellerDefaultUseCase) {
        this.sellerDefaultUseCase = sellerDefaultUseCase;
    }


    public void loadSellerDefault(SearchSellerParams params) {
        sellerDefaultUseCase.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                // Only errCode and msg are read from the bean. On success msg carries the text to
                // display, not an error.
                DefaultModelBean defaultModelBean = JSON.parseObject(strResult, DefaultModelBean.class);
                if (defaultModelBean.errCode == 0) {
                    view.showSellerText(defaultModelBean.msg);
                } else {
                    view.showError(mapErrorMessage(defaultModelBean.errCode, defaultModelBean.msg));
                }
            }

            @Override
            public void onError(ApiException e) {
                // super.onError runs first, so BaseSubscriber handles the exception before the
                // view shows its message.
                super.onError(e);
                // Code 1002 is swapped for a fixed connection-failure message, and other codes
                // show the exception text.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }
        }, SellerDetailUseCase.Params.of(params));
    }


    public void release() {
        sellerDefaultUseCase.dispose();
        view = null;
    }
}
