/*
 * Submits an add-minister request through SellerStatUseCase and reports the outcome to a
 * ShopMinisterView. Success hands the parsed ShopAddMinisterOrManageWokerBean to
 * showAddMinisterResult, while transport errors and non-zero server codes both end as a toast, so
 * the view has one failure path. setView must come before addMinister, and release disposes the
 * use case and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopMinisterView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopAddMinisterOrManageWokerBean;
import com.talsavan.domian.usecase.SellerStatUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopAddMinisterPresenter {

    private ShopMinisterView view;
    SellerStatUseCase useCase;

    public void setView(ShopMinisterView view) {
        this.view = view;
    }

    public ShopAddMinisterPresenter(SellerStatUseCase useCase) {
        this.useCase = useCase;
    }

    public void addMinister(SearchSellerParams param) {
        useCase.execute(new BaseSubscriber<String>() {

            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 shows a fixed connection-failure toast instead of the exception text.
                if (t.getCode() == 1002)
                    view.showToast("网络无法连接,请检查重试");
                else view.showToast(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                ShopAddMinisterOrManageWokerBean bean = JSON.parseObject(data, ShopAddMinisterOrManageWokerBean.class);
                // Success needs errCode to be exactly 0, and any other value is mapped with the
                // server msg through mapErrorMessage.
                if (bean.errCode == 0) {
                    view.showAddMinisterResult(bean);
                } else {
                    view.showToast(mapErrorMessage(bean.errCode, bean.msg));
                }
            }
        }, SellerStatUseCase.Params.of(param));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
