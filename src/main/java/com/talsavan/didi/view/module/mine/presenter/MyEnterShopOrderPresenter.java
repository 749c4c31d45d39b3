/*
 * Loads a GetMyEnterShopOrderBean and shows it on a MyEnterShopOrderView. loadEnterShopOrders
 * executes SellerCategoryUseCase with no params, and the JSON string it emits is parsed into the
 * bean. errCode 0 leads to showEnterShopStatus; any other code becomes a mapped error text.
 * setView must come before the load, since the callbacks use the view. detach disposes the use
 * case and clears the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.view.MyEnterShopOrderView;
import com.talsavan.domian.bean.GetMyEnterShopOrderBean;
import com.talsavan.domian.usecase.SellerCategoryUseCase;
import com.zhouyou.http.exception.ApiException;

public  class MyEnterShopOrderPresenter  {
    private MyEnterShopOrderView view;
    SellerCategoryUseCase model;

    public void setView(MyEnterShopOrderView view) {
        this.view = view;
    }

    public MyEnterShopOrderPresenter(SellerCategoryUseCase model) {
        this.model = model;
    }

    public void loadEnterShopOrders() {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object mOrderString) {
                handleResponse((String) mOrderString);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    // Code 1002 shows the fixed connection-failure text; other codes show the
                    // exception message.
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String mOrderString) {
                super.onNext(mOrderString);
                GetMyEnterShopOrderBean mOrderBean = JSON.parseObject(mOrderString, GetMyEnterShopOrderBean.class);
                // Only errCode 0 shows the status; any other code goes through mapErrorMessage
                // with the server msg.
                if (mOrderBean.errCode == 0) {
                    view.showEnterShopStatus(mOrderBean);
                } else {
                    view.showError(mapErrorMessage(mOrderBean.errCode, mOrderBean.msg));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

        }, null);
    }

    public  void detach() {
        model.dispose();
        view = null;
    }
}
