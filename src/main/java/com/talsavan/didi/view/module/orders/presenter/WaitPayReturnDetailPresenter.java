/*
 * Loads the detail of a goods order that is waiting for payment or return, selected by id, and
 * shows it through a CommodityWaitPayReturnDetailView. loadWaitPayReturnDetail runs the
 * GetSellerByIdUseCase with the id. The JSON reply is parsed into a
 * CommodityWaitPayReturnDetailBean: errCode 0 has its prices calculated and is shown, otherwise
 * the server msg is shown. hideLoading runs in onComplete. detach disposes the use case and clears
 * the view.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.CommodityWaitPayReturnDetailView;
import com.talsavan.domian.bean.CommodityWaitPayReturnDetailBean;
import com.talsavan.domian.usecase.GetSellerByIdUseCase;
import com.zhouyou.http.exception.ApiException;

public class WaitPayReturnDetailPresenter {

    private CommodityWaitPayReturnDetailView view;
    GetSellerByIdUseCase model;

    public void setView(CommodityWaitPayReturnDetailView view) {
        this.view = view;
    }

    public WaitPayReturnDetailPresenter(GetSellerByIdUseCase model) {
        this.model = model;
    }

    /**
     * id is passed through GetSellerByIdUseCase.Params.of and is not checked here.
     */
    public void loadWaitPayReturnDetail(String id) {
        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                view.showError(e.getMessage());
            }

            public void handleResponse(String o) {
                super.onNext(o);
                CommodityWaitPayReturnDetailBean detailBean = JSON.parseObject(o, CommodityWaitPayReturnDetailBean.class);
                if (detailBean.errCode == 0) {
                    // calculatePrice runs before the bean is handed on. A nonzero errCode shows
                    // the server msg as sent, with no mapping by code.
                    detailBean.calculatePrice();
                    view.showWaitPayReturnDetail(detailBean);
                } else {
                    view.showError(detailBean.msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The base onComplete runs first, then the loading indicator is hidden.
                view.hideLoading();
            }
        }, GetSellerByIdUseCase.Params.of(id));
    }

    public void detach() {
        model.dispose();
        view = null;
    }
}
