/*
 * Gets the counts of the user's voucher orders and shows them through a UserVoucherOrderCountView.
 * loadUserVoucherOrderCount runs the TopicListUseCase with null params, so the use case itself
 * decides whose counts it fetches. The JSON reply is parsed: errCode 0 goes to
 * showUserVoucherOrderCount, any other code shows the text from mapErrorMessage, and request
 * failures show the exception message. hideLoading runs in onComplete. detach disposes the use
 * case and clears the view.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.UserVoucherOrderCountView;
import com.talsavan.domian.bean.GetUserVoucherOrderCountBean;
import com.talsavan.domian.usecase.TopicListUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * 用户优惠券订单数量
 */
public class UserVoucherOrderCountPresenter {

    private UserVoucherOrderCountView view;
    private TopicListUseCase model;

    public UserVoucherOrderCountPresenter(TopicListUseCase model){
        this.model = model;
    }

    public void setView(UserVoucherOrderCountView view) {
        this.view = view;
    }

    /**
     * Takes no arguments; the request carries no params.
     */
    public void loadUserVoucherOrderCount(){

        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                view.showError(e.getMessage());
            }
            public void handleResponse(String o){
                super.onNext(o);
                GetUserVoucherOrderCountBean countBean = JSON.parseObject(o, GetUserVoucherOrderCountBean.class);
                // Only errCode 0 reaches showUserVoucherOrderCount; the bean is passed on as
                // parsed.
                if (countBean.errCode == 0){
                    view.showUserVoucherOrderCount(countBean);
                }else {
                    view.showError(mapErrorMessage(countBean.errCode,countBean.msg));
                }

            }

            @Override
            public void onComplete() {
                // The base onComplete runs first, then the loading indicator is hidden.
                super.onComplete();
                view.hideLoading();
            }

        },null);
    }

    public void detach() {
        model.dispose();
        view = null;
    }
}
