/*
 * Loads the data held in ShopGetShopXiaoxinImageBean through SellerOrderListUseCase and shows it
 * on a ShopXiaoxinImageView. The string reply is parsed with fastjson. errCode 0 passes the bean
 * to showShopXiaoxinImage, and other codes and transport errors go to showError. The view must be
 * set before loadXiaoxinImage, since both callbacks call it.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopXiaoxinImageView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetShopXiaoxinImageBean;
import com.talsavan.domian.usecase.SellerOrderListUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopXiaoxinImagePresenter {

    private ShopXiaoxinImageView view;
    private SellerOrderListUseCase useCase;

    public void setView(ShopXiaoxinImageView view) {
        this.view = view;
    }

    public ShopXiaoxinImagePresenter(SellerOrderListUseCase useCase) {
        this.useCase = useCase;
    }

    public void loadXiaoxinImage(SearchSellerParams param){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 shows a fixed connection-failure message instead of the exception
                // text.
                if(t.getCode()==1002)
                    view.showError("网络无法连接,请检查重试");
                else view.showError(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                ShopGetShopXiaoxinImageBean bean = JSON.parseObject(data,ShopGetShopXiaoxinImageBean.class);
                // A non-zero errCode is turned into text by mapErrorMessage using the server msg.
                if(bean.errCode == 0){
                    view.showShopXiaoxinImage(bean);
                }else view.showError(mapErrorMessage(bean.errCode,bean.msg));
            }
        },SellerOrderListUseCase.Params.of(param));
    }
}
