/*
 * Loads the orders for which a group purchase succeeded, for one item in a shop, and shows them in
 * a SuccessTeamOrderListView. loadSuccessTeamOrders runs the ItemPairUseCase with shopNo and
 * itemId. A successful reply has its prices calculated and is shown with the isLoadMore flag, and
 * any failure goes to showProgress with the flag inverted. Both callbacks log under the tag
 * "viewstate". detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.SuccessTeamOrderListView;
import com.talsavan.domian.bean.SuccessTeamOrderListBean;
import com.talsavan.domian.usecase.ItemPairUseCase;
import com.zhouyou.http.exception.ApiException;

import timber.log.Timber;

/**
 * Desc : 拼团成功订单列表
 */
public class SuccessTeamOrderListPresenter {

    private SuccessTeamOrderListView view;
    ItemPairUseCase model;

    public SuccessTeamOrderListPresenter(ItemPairUseCase model) {
        this.model = model;
    }

    public void setView(SuccessTeamOrderListView view) {
        this.view = view;
    }

    /**
     * 获取拼单成功的订单
     */
    public void loadSuccessTeamOrders(String shopNo, String itemId, final boolean isLoadMore) {
        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // Only code 1002 is replaced, here with "network cannot connect, please check and
                // retry". For example, a failed load-more (isLoadMore true) calls
                // showProgress(message, false).
                if (e.getCode() == 1002) {
                    view.showProgress("网络无法连接,请检查重试", !isLoadMore);
                } else {
                    view.showProgress(e.getMessage(), !isLoadMore);
                }
                // Timber.tag applies only to the next log call, so it must come directly before
                // Timber.d for the "viewstate" tag to be used.
                Timber.tag("viewstate");
                Timber.d("onError", new Object[0]);
            }

            public void handleResponse(String o) {
                super.onNext(o);
                SuccessTeamOrderListBean successTeamOrderListBean = JSON.parseObject(o, SuccessTeamOrderListBean.class);
                if (successTeamOrderListBean.errCode == 0) {
                    // Prices are calculated before the view receives the bean. A nonzero errCode
                    // shows the text from mapErrorMessage instead.
                    successTeamOrderListBean.calculatePrice();
                    view.showSuccessTeamOrders(successTeamOrderListBean, isLoadMore);

                } else {
                    view.showProgress(mapErrorMessage(successTeamOrderListBean.errCode, successTeamOrderListBean.msg), !isLoadMore);
                }
                Timber.tag("viewstate");
                Timber.d("onNext", new Object[0]);
            }
        }, ItemPairUseCase.Params.of(shopNo, itemId));
    }

    public void detach() {
        model.dispose();
        view = null;
    }
}
