/*
 * Loads a shop's other-worker list through SellerRecommendUseCase2, rewrites worker header image
 * URLs, and passes the list with the refresh flag to an OtherWorkerListView. The reply is parsed
 * into ShopGetOtherWorkerListBean. On errCode 0 the list goes through ImageUrlTransformer before
 * display, and failures go to showError. setView must precede loading, and release disposes the
 * use case and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.view.module.seller.view.OtherWorkerListView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetOtherWorkerListBean;
import com.talsavan.domian.usecase.SellerRecommendUseCase2;
import com.zhouyou.http.exception.ApiException;

public class ShopOtherWorkerListPresenter {

    private OtherWorkerListView view;
    SellerRecommendUseCase2 useCase;

    public void setView(OtherWorkerListView view) {
        this.view = view;
    }

    public ShopOtherWorkerListPresenter(SellerRecommendUseCase2 useCase) {
        this.useCase = useCase;
    }

    public void loadOtherWorkerList(SearchSellerParams param,final boolean refresh){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                if(t.getCode() == 1002)
                    view.showError("网络无法连接,请检查重试");
                else view.showError(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                ShopGetOtherWorkerListBean bean = JSON.parseObject(data, ShopGetOtherWorkerListBean.class);
                if(bean.errCode == 0){
                    // The URL rewrite runs only when totalCount is above 0, so a count of 0 leaves
                    // workerList as parsed, and it still reaches the view.
                    if(bean.data.totalCount>0){
                        // The transformer's returned list is stored back into the bean, and that
                        // result is what the view receives.
                        bean.data.workerList = ImageUrlTransformer.getInstance().fixShopOtherWorkerHeaders(bean.data.workerList);
                    }
                    view.showOtherWorkerList(bean,refresh);
                } else view.showError(mapErrorMessage(bean.errCode, bean.msg));
            }
        },SellerRecommendUseCase2.Params.of(param));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
