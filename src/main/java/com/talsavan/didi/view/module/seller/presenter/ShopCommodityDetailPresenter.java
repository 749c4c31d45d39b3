/*
 * Loads one commodity's detail by serve id and tag id through CommodityDetailUseCase and shows it
 * on a CommodityDetailView. Unlike the string-based presenters here, the use case emits a
 * ShopGetCommodityDetailBean directly, so no JSON parsing or errCode check happens, and every
 * emitted bean is shown. release disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.CommodityDetailView;
import com.talsavan.domian.bean.ShopGetCommodityDetailBean;
import com.talsavan.domian.usecase.CommodityDetailUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopCommodityDetailPresenter {

    private CommodityDetailView view;
    CommodityDetailUseCase useCase;

    public void setView(CommodityDetailView view) {
        this.view = view;
    }

    public ShopCommodityDetailPresenter(CommodityDetailUseCase useCase) {
        this.useCase = useCase;
    }

    public void loadCommodityDetail(String serveId,String tagId,final boolean refresh){
        useCase.execute(new BaseSubscriber<ShopGetCommodityDetailBean>() {
            @Override
            public void onNext(ShopGetCommodityDetailBean data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                if(t.getCode()==1002)
                    view.showError("网络无法连接,请检查重试");
                else view.showError(mapErrorMessage(t.getCode(),t.getMessage()));
            }

            public void handleResponse(ShopGetCommodityDetailBean data) {
                super.onNext(data);
                // calculatePrice is called on the bean before the view receives it together with
                // refresh.
                data.calculatePrice();
                view.showCommodityDetail(data,refresh);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        },CommodityDetailUseCase.Params.of(serveId,tagId));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
