/*
 * Fetches home-page detail data through SellerNoteUseCase2 and drives a ShopHomePageView,
 * including its loading state. The loading indicator is hidden both in onError and in onComplete,
 * so it is cleared whichever way the stream ends. Successful replies get calculatePrice before
 * showShopHomePage, and release disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopHomePageView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopBackHomePageDetailBean;
import com.talsavan.domian.usecase.SellerNoteUseCase2;
import com.zhouyou.http.exception.ApiException;

public class ShopBackHomePagePresenter {

    private ShopHomePageView view;
    SellerNoteUseCase2 useCase;

    public ShopBackHomePagePresenter(SellerNoteUseCase2 useCase) {
        this.useCase = useCase;
    }

    public void setView(ShopHomePageView view) {
        this.view = view;
    }

    public void loadBackHomePage(SearchSellerParams params){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // hideLoading comes first so the indicator is gone before the toast appears,
                // whatever the error code is.
                view.hideLoading();
                if(t.getCode()==1002){
                    view.showToast("网络异常,请检查重试");
                }else view.showToast(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                ShopBackHomePageDetailBean bean = JSON.parseObject(data, ShopBackHomePageDetailBean.class);
                // Only errCode 0 reaches calculatePrice and showShopHomePage, and other codes
                // become a toast through mapErrorMessage.
                if(bean.errCode==0){
                    bean.calculatePrice();
                    view.showShopHomePage(bean);
                }else view.showToast(mapErrorMessage(bean.errCode,bean.msg));
            }

            @Override
            public void onComplete() {
                // The base completion handling runs first, and then the view's loading state is
                // hidden.
                super.onComplete();
                view.hideLoading();
            }
        },SellerNoteUseCase2.Params.of(params));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
