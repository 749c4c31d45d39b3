/*
 * Loads the voucher order list through ShopInfoUseCase, with null params, and shows it on a
 * VoucherOrderListView. On errCode 0, prices are calculated on bean.data before showVoucherOrders
 * gets the bean with the caller's refresh flag. Other errCodes and transport errors go to
 * showError. setView must come before fetchVoucherOrder, since the callbacks use view unchecked.
 * detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.VoucherOrderListView;
import com.talsavan.domian.bean.VoucherOrderListBean;
import com.talsavan.domian.usecase.ShopInfoUseCase;
import com.zhouyou.http.exception.ApiException;

public class VoucherOrderPresenter {

    public ShopInfoUseCase api;
    private VoucherOrderListView view;

    public void fetchVoucherOrder(boolean refresh) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002)
                    view.showError("网络无法连接,请检查重试");
                else
                    view.showError(e.getMessage());

            }

            public void parseResponse(String response) {
                super.onNext(response);
                VoucherOrderListBean bean = JSON.parseObject(response, VoucherOrderListBean.class);
                if (bean.errCode == 0) {
                    // Prices are computed on data, so data must be present whenever errCode is 0.
                    bean.data.calculatePrice();
                    view.showVoucherOrders(bean, refresh);
                } else
                    view.showError(mapErrorMessage(bean.errCode, bean.msg));
            }

        }, null);
    }

    public VoucherOrderPresenter(ShopInfoUseCase api) {
        this.api = api;
    }

    public void setView(VoucherOrderListView view) {
        this.view = view;
    }

    public void detach() {
        api.dispose();
        view = null;
    }

}
