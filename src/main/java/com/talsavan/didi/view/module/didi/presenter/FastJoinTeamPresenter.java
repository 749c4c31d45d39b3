/*
 * Requests fast-join team data through SellerAddressUseCase and shows it on a FastJoinTeamView.
 * loadFastJoin passes the search params with an anonymous subscriber. On success, calculatePrice
 * runs on the bean's data part before showFastJoinTeam. Every failure, whether transport or
 * server, is shown as a toast. setView must come before the reply, and detach disposes the use
 * case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.FastJoinTeamView;
import com.talsavan.domian.bean.FastAndStartJoinTeamBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerAddressUseCase;
import com.zhouyou.http.exception.ApiException;

public class FastJoinTeamPresenter {
    private FastJoinTeamView view;
    private SellerAddressUseCase useCase;

    public FastJoinTeamPresenter(SellerAddressUseCase queryListUseCase) {
        this.useCase = queryListUseCase;
    }

    /**
     * There is no refresh flag, so both success and failure use fixed view methods.
     */
    public void loadFastJoin(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 becomes a fixed network-retry toast. Other codes show the exception
                // message.
                if (e.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base onNext receives the raw string before parsing.
                super.onNext(s);
                FastAndStartJoinTeamBean response = JSON.parseObject(s, FastAndStartJoinTeamBean.class);
                if (response.errCode == 0) {
                    // calculatePrice is called on response.data rather than on the bean itself, so
                    // data must be present whenever errCode is 0.
                    response.data.calculatePrice();
                    view.showFastJoinTeam(response);
                } else {
                    // The server msg is shown as it arrives, without passing through
                    // mapErrorMessage as most other presenters do.
                    view.showToast(response.msg);
                }
            }
        }, SellerAddressUseCase.Params.of(params));
    }

    public void setView(FastJoinTeamView view) {
        this.view = view;
    }

    public void detach() {
        useCase.dispose();
        view = null;
    }

}
