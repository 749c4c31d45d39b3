/*
 * Sends search parameters and a list of integer seller ids through SellerIndexTask and reports the
 * outcome on a ShopErrorView. Success shows the server msg through showSuccess, while server
 * errors and exceptions go to showError. release disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopErrorView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerIndexTask;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

public class SellerSelectPresenter {
    SellerIndexTask useCase;
    private ShopErrorView view;

    public SellerSelectPresenter(SellerIndexTask useCase) {
        this.useCase = useCase;
    }

    public void setView(ShopErrorView view) {
        this.view = view;
    }

    /**
     * params and sellerIdList are wrapped together by SellerIndexTask.Params.of. The list is
     * passed exactly as given, including when it is empty.
     */
    public void loadSellers(SearchSellerParams params, ArrayList<Integer> sellerIdList) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                if (baseBean.errCode == 0) {
                    view.showSuccess(baseBean.msg);
                } else {
                    view.showError(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                if (t.getCode() == 1002) {
                    // Code 1002 gets a fixed connection message. Other codes show the exception
                    // text.
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(t.getMessage());
                }
            }

            // Only calls the base implementation, so completion behaves exactly as in
            // BaseSubscriber.
            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, SellerIndexTask.Params.of(params, sellerIdList));
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
