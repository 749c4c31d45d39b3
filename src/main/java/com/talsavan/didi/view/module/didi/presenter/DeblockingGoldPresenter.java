/*
 * Requests deblocking-gold data through CountSellersUseCase and shows it on a DeblockingGoldView.
 * loadDeblocking passes the search params with an anonymous subscriber. The reply is parsed into
 * GetDeblockingGoldBean, calculatePrice runs on success, and the bean goes to showDeblockingGold.
 * Transport errors and nonzero errCode values are both reported through showError. setView must
 * precede the reply, and detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.DeblockingGoldView;
import com.talsavan.domian.bean.GetDeblockingGoldBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.CountSellersUseCase;
import com.zhouyou.http.exception.ApiException;

public class DeblockingGoldPresenter {
    private CountSellersUseCase useCase;
    private DeblockingGoldView view;

    public DeblockingGoldPresenter(CountSellersUseCase queryListUseCase) {
        this.useCase = queryListUseCase;
    }

    public void setView(DeblockingGoldView view) {
        this.view = view;
    }

    /**
     * No refresh flag exists here, so every result replaces what the view shows through the same
     * two methods.
     */
    public void loadDeblocking(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 maps to a fixed network-retry message. Any other code passes the
                // exception message through.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base class onNext gets the raw string before parsing.
                super.onNext(s);
                GetDeblockingGoldBean response = JSON.parseObject(s, GetDeblockingGoldBean.class);
                if (response.errCode == 0) {
                    // calculatePrice runs before showDeblockingGold, so the view receives the bean
                    // after the computation.
                    response.calculatePrice();
                    view.showDeblockingGold(response);
                } else {
                    // A server-side failure is mapped from errCode and msg before showError is
                    // called.
                    view.showError(mapErrorMessage(response.errCode, response.msg));
                }
            }
        }, CountSellersUseCase.Params.of(params));
    }

    public void detach() {
        useCase.dispose();
        view = null;
    }
}
