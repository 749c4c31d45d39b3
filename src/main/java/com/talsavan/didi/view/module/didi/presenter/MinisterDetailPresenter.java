/*
 * Loads one minister's detail through SellerFetchTask and shows it on a MinisterDetailView.
 * loadDetail passes the search params with an anonymous subscriber. The reply is parsed, its
 * header image is fixed through ImageUrlTransformer, and on success calculatePrice runs before
 * showMinisterDetail. Transport errors and nonzero errCode values both go to showError. setView
 * must come before the reply, and detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.view.module.didi.view.MinisterDetailView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserGetMinisterDetailBean;
import com.talsavan.domian.usecase.SellerFetchTask;
import com.zhouyou.http.exception.ApiException;

public class MinisterDetailPresenter {
    SellerFetchTask useCase;
    private MinisterDetailView view;

    public void setView(MinisterDetailView view) {
        this.view = view;
    }

    public MinisterDetailPresenter(SellerFetchTask sellerFetchTask) {
        this.useCase = sellerFetchTask;
    }


    /**
     * There is no refresh flag here, so each reply is shown through fixed view methods.
     */
    public void loadDetail(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows a fixed network-retry message. Other codes show the exception
                // message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base onNext runs with the raw string before parsing.
                super.onNext(s);
                UserGetMinisterDetailBean response = JSON.parseObject(s, UserGetMinisterDetailBean.class);
                // The header fix runs before errCode is checked, so it applies to error replies as
                // well. From here on the code uses the bean it returns.
                UserGetMinisterDetailBean response2 = ImageUrlTransformer.getInstance().fixMinisterDetailHeader(response);
                if (response2.errCode == 0) {
                    // Prices are computed on the transformed bean, and that same bean is sent to
                    // the view.
                    response2.calculatePrice();
                    view.showMinisterDetail(response2);
                } else {
                    // On failure, errCode and msg are read from the transformed bean.
                    view.showError(mapErrorMessage(response2.errCode, response2.msg));
                }
            }
        }, SellerFetchTask.Params.of(params));
    }

    public void detach() {
        useCase.dispose();
        view = null;
    }

}
