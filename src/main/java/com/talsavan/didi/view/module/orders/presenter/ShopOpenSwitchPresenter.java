/*
 * Gets a shop's open or closed switch state and shows it through a ShopOpenSwitchView.
 * loadShopOpenSwitch wraps the SearchSellerParams in SellerSearchUseCase2.Params and runs the use
 * case. The JSON reply is parsed into a ShopOpenSwitchBean: errCode 0 goes to showShopOpenSwitch,
 * otherwise the server msg is shown as a toast. Every error path uses showToast. detach disposes
 * the use case and clears the view.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.ShopOpenSwitchView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopOpenSwitchBean;
import com.talsavan.domian.usecase.SellerSearchUseCase2;
import com.zhouyou.http.exception.ApiException;

/**
 * Desc : 获取商家营业开关状态
 */
public class ShopOpenSwitchPresenter {

    private ShopOpenSwitchView view;
    SellerSearchUseCase2 model;

    public void setView(ShopOpenSwitchView view) {
        this.view = view;
    }

    public ShopOpenSwitchPresenter(SellerSearchUseCase2 model) {
        this.model = model;
    }

    /**
     * 获取商家营业开关状态
     */
    public void loadShopOpenSwitch(SearchSellerParams searchSellerParams) {
        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows the fixed network message, and the return stops the raw
                // exception message from being shown as a second toast.
                if (e.getCode() == 1002) {
                    view.showToast("网络异常,请检查重试");
                    return;
                }
                view.showToast(e.getMessage());
            }

            public void handleResponse(String o) {
                super.onNext(o);
                ShopOpenSwitchBean shopOpenSwitchBean = JSON.parseObject(o, ShopOpenSwitchBean.class);
                if (shopOpenSwitchBean.errCode == 0) {
                    view.showShopOpenSwitch(shopOpenSwitchBean);

                } else {
                    // The server's msg is shown as sent, with no mapping by errCode.
                    view.showToast(shopOpenSwitchBean.msg);
                }
            }

        }, SellerSearchUseCase2.Params.of(searchSellerParams));
    }

    public void detach() {
        model.dispose();
        view = null;
    }
}
