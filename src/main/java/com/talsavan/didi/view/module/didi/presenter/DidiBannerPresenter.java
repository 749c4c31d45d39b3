/*
 * Loads banner data through SellerPrivTask and shows it on a BannerView. loadBanner passes the
 * search params to the use case. The JSON reply is parsed into DidiBannerBean, and on success the
 * bean and the refresh flag go to showBanners. Transport errors and server errors both go to
 * showError. setView must come before the reply, and detach disposes the use case and clears the
 * view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.BannerView;
import com.talsavan.domian.bean.DidiBannerBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerPrivTask;
import com.zhouyou.http.exception.ApiException;

public class DidiBannerPresenter {
    private BannerView view;
    private SellerPrivTask useCase;

    public DidiBannerPresenter(SellerPrivTask getDidiBannerUseCase) {
        this.useCase = getDidiBannerUseCase;
    }

    public void setView(@NonNull BannerView view) {
        this.view = view;
    }

    /**
     * refresh reaches only showBanners. Error paths ignore it.
     */
    public void loadBanner(SearchSellerParams params, boolean refresh) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows a fixed network message whose wording differs from the other
                // presenters. Other codes show the exception message.
                if(e.getCode() == 1002){
                    view.showError("网络异常,请检查重试");
                }else{
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // This handler parses the string directly without calling the base onNext.
                DidiBannerBean response = JSON.parseObject(s, DidiBannerBean.class);
                if (response.errCode == 0) {
                    // The bean goes to the view as parsed. No image URL rewrite or price
                    // calculation is applied here.
                    view.showBanners(response, refresh);
                } else {
                    // A nonzero errCode is mapped together with the server msg before display.
                    view.showError(mapErrorMessage(response.errCode, response.msg));
                }
            }
        }, SellerPrivTask.Params.of(params));
    }

    public void detach() {
        useCase.dispose();
        view = null;
    }
}
