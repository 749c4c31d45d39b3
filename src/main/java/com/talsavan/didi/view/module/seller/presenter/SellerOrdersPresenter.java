/*
 * Loads a page of manager orders for a SearchSellerParams through SellerStatsUseCase and passes it
 * to a ManagerOrdersView. The refresh flag goes with the list on success. On failure its inverse
 * goes with the message through showProgress. The reply is parsed into
 * SellerManagerOrdersListBean, and errCode 0 is the only success value. setView must come before
 * loadOrders. release disposes the use case and then drops the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ManagerOrdersView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.SellerManagerOrdersListBean;
import com.talsavan.domian.usecase.SellerStatsUseCase;
import com.zhouyou.http.exception.ApiException;

public class SellerOrdersPresenter {
    SellerStatsUseCase ordersUseCase;
    private ManagerOrdersView view;

    public SellerOrdersPresenter(SellerStatsUseCase ordersUseCase) {
        this.ordersUseCase = ordersUseCase;
    }


    public void loadOrders(SearchSellerParams params, boolean refresh) {
        ordersUseCase.execute(new BaseSubscriber() {
            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    // Errors pass !refresh. For example, a refresh call (true) sends false, and a
                    // follow-up page load (false) sends true. The success path passes refresh
                    // itself.
                    view.showProgress("网络无法连接,请检查重试", !refresh);
                } else {
                    view.showProgress(e.getMessage(), !refresh);
                }
            }

            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                // The reply string is mapped onto SellerManagerOrdersListBean, whose errCode picks
                // between showing the list and showing an error message.
                SellerManagerOrdersListBean sellerManagerOrdersListBean = JSON.parseObject(strResult, SellerManagerOrdersListBean.class);
                if (sellerManagerOrdersListBean.errCode == 0) {
                    view.showManagerOrders(sellerManagerOrdersListBean, refresh);
                } else {
                    // A non-zero errCode and the server msg are turned into text by
                    // mapErrorMessage. The text goes out with the same inverted flag that onError
                    // uses.
                    view.showProgress(mapErrorMessage(sellerManagerOrdersListBean.errCode, sellerManagerOrdersListBean.msg), !refresh);
                }
            }

            @Override
            public void onComplete() {
                // Only delegates to BaseSubscriber's onComplete; no view call is made when the
                // stream ends.
                super.onComplete();
            }
        }, SellerStatsUseCase.Params.of(params));
    }

    public void setView(ManagerOrdersView view) {
        this.view = view;
    }

    public void release() {
        ordersUseCase.dispose();
        view = null;
    }
}
