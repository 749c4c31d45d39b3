/*
 * Loads a list of goods orders for a seller and passes it to a MyCommodityOrderView. The
 * isLoadMore flag runs through every path: it is passed unchanged to showMyCommodityOrders, and
 * inverted as the second argument of showProgress, so the view can tell whether the first load or
 * a load-more request failed. A successful reply gets its prices calculated, and its order avatars
 * corrected when the list is non-empty. detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.orders.view.MyCommodityOrderView;
import com.talsavan.domian.bean.MyCommodityOrderBean;
import com.talsavan.domian.usecase.SellerOrderUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * Desc : 我的商品订单
 */
public class MyCommodityOrderPresenter {

    private MyCommodityOrderView view;
    public SellerOrderUseCase model;

    public MyCommodityOrderPresenter(SellerOrderUseCase model) {
        this.model = model;
    }

    public void setView(MyCommodityOrderView view) {
        this.view = view;
    }

    /**
     * seller, orderId and stat go into SellerOrderUseCase.Params. isLoadMore is final so the
     * anonymous subscriber can read it.
     */
    public void loadMyCommodityOrders(String seller, String orderId, String stat, final boolean isLoadMore) {
        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // Codes 1008 and 1002 both show the fixed network message. For example, a first
                // load (isLoadMore false) that fails calls showProgress(message, true).
                if (e.getCode() == 1008 || e.getCode() == 1002) {
                    view.showProgress("网络异常,请检查重试", !isLoadMore);
                } else {
                    view.showProgress(e.getMessage(), !isLoadMore);
                }
            }

            public void handleResponse(String o) {
                super.onNext(o);
                MyCommodityOrderBean myCommodityOrderBean = JSON.parseObject(o, MyCommodityOrderBean.class);
                if (myCommodityOrderBean.errCode == 0) {
                    myCommodityOrderBean.calculatePrice();
                    // Avatars are fixed only when totalCount is above 0 and orderList is neither
                    // null nor empty. With totalCount 0, or an empty list, the list passes to the
                    // view unchanged.
                    if (myCommodityOrderBean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(myCommodityOrderBean.data.orderList)) {
                        // The list returned by fixOrderAvatars replaces the bean's list, so the
                        // view sees the corrected entries.
                        myCommodityOrderBean.data.orderList = ImageUrlTransformer.getInstance().fixOrderAvatars(myCommodityOrderBean.data.orderList);
                    }
                    view.showMyCommodityOrders(myCommodityOrderBean, isLoadMore);

                } else {
                    // A server-side error uses the same showProgress path as a network error, with
                    // the text from mapErrorMessage.
                    view.showProgress(mapErrorMessage(myCommodityOrderBean.errCode, myCommodityOrderBean.msg), !isLoadMore);
                }
            }
        }, SellerOrderUseCase.Params.of(seller, orderId, stat));
    }

    public void detach() {
        model.dispose();
        view = null;
    }
}
