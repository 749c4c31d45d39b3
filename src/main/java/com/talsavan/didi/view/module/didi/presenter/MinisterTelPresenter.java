/*
 * Requests a minister's phone data through SellerLookupTask and shows it on a MinisterTelView.
 * loadTel passes the search params with an anonymous subscriber. The JSON reply is parsed into
 * UerGetMinisterTelBean, and on success the bean goes unchanged to showMinisterTel. All failures,
 * whether transport or server, appear as toasts. setView must precede the reply, and detach
 * disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.MinisterTelView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UerGetMinisterTelBean;
import com.talsavan.domian.usecase.SellerLookupTask;
import com.zhouyou.http.exception.ApiException;

public class MinisterTelPresenter {
    SellerLookupTask useCase;
    private MinisterTelView view;

    public void setView(MinisterTelView view) {
        this.view = view;
    }

    public MinisterTelPresenter(SellerLookupTask useCase) {
        this.useCase = useCase;
    }


    /**
     * No refresh flag exists here, so the view always receives the reply through the same methods.
     */
    public void loadTel(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows a fixed network-retry toast. Other codes show the exception
                // message.
                if (e.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base onNext sees the raw string before parsing.
                super.onNext(s);
                UerGetMinisterTelBean response = JSON.parseObject(s, UerGetMinisterTelBean.class);
                if (response.errCode == 0) {
                    // No price calculation or image rewrite is applied before the bean is shown.
                    view.showMinisterTel(response);
                } else {
                    // A nonzero errCode is mapped with the server msg before it is toasted.
                    view.showToast(mapErrorMessage(response.errCode, response.msg));
                }
            }
        }, SellerLookupTask.Params.of(params));
    }

    public void detach() {
        useCase.dispose();
        view = null;
    }

}
