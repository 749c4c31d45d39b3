/*
 * Loads a shop's account-water list through SellerRankUseCase and hands it to a
 * ShopAccountWaterView, keeping track of whether the load was a refresh. The same refresh flag
 * goes to the success callback, and inverted to every error path, so the view can tell a failed
 * refresh from another failed load. release disposes the use case and drops the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopAccountWaterView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetShopAccountWaterBean;
import com.talsavan.domian.usecase.SellerRankUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopAccountWaterPresenter {

    private ShopAccountWaterView view;
    SellerRankUseCase useCase;

    public void setView(ShopAccountWaterView view) {
        this.view = view;
    }

    public ShopAccountWaterPresenter(SellerRankUseCase useCase) {
        this.useCase = useCase;
    }

    public void loadAccountWater(SearchSellerParams param, final boolean refresh) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // Errors call showProgress with !refresh, so a refresh (true) passes false and a
                // non-refresh load (false) passes true.
                if (t.getCode() == 1002)
                    view.showProgress("网络无法连接,请检查重试", !refresh);
                else view.showProgress(t.getMessage(), !refresh);
            }

            public void handleResponse(String data) {
                super.onNext(data);
                ShopGetShopAccountWaterBean bean = JSON.parseObject(data, ShopGetShopAccountWaterBean.class);
                // calculatePrice runs on the parsed bean only on success and before the view sees
                // it, so showShopAccountWater receives the bean after that call.
                if (bean.errCode == 0) {
                    bean.calculatePrice();
                    view.showShopAccountWater(bean, refresh);
                } else view.showProgress(mapErrorMessage(bean.errCode, bean.msg), !refresh);
            }
        }, SellerRankUseCase.Params.of(param));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
