/*
 * Loads shop details for one tag id through TagDetailUseCase and displays them on a
 * ShopDetailsView. The string reply is parsed into ShopGetShopDetailsBean. errCode 0 triggers
 * calculatePrice and then showShopDetails, while other codes and transport failures become
 * showError text. setView must precede loadShopDetails, and release disposes the use case and
 * clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopDetailsView;
import com.talsavan.domian.bean.ShopGetShopDetailsBean;
import com.talsavan.domian.usecase.TagDetailUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopDetailsPresenter {

    private ShopDetailsView view;
    TagDetailUseCase useCase;

    public ShopDetailsPresenter(TagDetailUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(ShopDetailsView view) {
        this.view = view;
    }

    public void loadShopDetails(String tagId, boolean refresh){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 shows a fixed connection-failure message, and other codes show the
                // exception text.
                if(t.getCode()==1002)
                    view.showError("网络无法连接,请检查重试");
                else view.showError(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                ShopGetShopDetailsBean bean = JSON.parseObject(data,ShopGetShopDetailsBean.class);
                // calculatePrice runs only on success, before the bean is handed to the view.
                if(bean.errCode==0){
                    bean.calculatePrice();
                    view.showShopDetails(bean);
                }else view.showError(mapErrorMessage(bean.errCode,bean.msg));
            }
        },TagDetailUseCase.Params.of(tagId));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
