/*
 * Fetches a seller status hint through SellerCommentUseCase and shows it on a SellerHintView. The
 * reply is parsed into DefaultModelBean. A zero errCode shows msg as the hint, and other codes
 * become error text through mapErrorMessage. ApiExceptions show either a fixed connection message
 * for code 1002 or their own message. release clears the view and then disposes the use case.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.SellerHintView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerCommentUseCase;
import com.zhouyou.http.exception.ApiException;

public class SellerStatusPresenter  {
    SellerCommentUseCase sellerStatusUseCase;
    private SellerHintView view;

    public void setView(SellerHintView view) {
        this.view = view;
    }

    public SellerStatusPresenter(SellerCommentUseCase sellerStatusUseCase) {
        this.sellerStatusUseCase = sellerStatusUseCase;
    }


    public void loadSellerStatus(SearchSellerParams params) {
        sellerStatusUseCase.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                // The emission is cast to String and passed on, so the use case must deliver the
                // raw JSON text.
                handleResponse((String) s);
            }

            @Override
            public void onError(ApiException e) {
                // onError here skips super. Code 1002 shows a fixed connection-failure message,
                // and every other code shows e.getMessage().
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
                    // On success the server's msg is the hint itself. Nothing else in
                    // DefaultModelBean is used.
                    view.showSellerHint(defaultModelBean.msg);
                } else {
                    view.showError(mapErrorMessage(defaultModelBean.errCode, defaultModelBean.msg));
                }
            }
        }, SellerCommentUseCase.Params.of(params));
    }


    /**
     * Nulls the view before disposing the use case, which is the reverse order from the other
     * presenters in this package.
     */
    public void release() {
        view = null;
        sellerStatusUseCase.dispose();
    }
}
