/*
 * Fetches a page of ministers through SellerOrderSearchUseCase and shows it on a
 * MinistersListView. loadMinister passes the search params with an anonymous subscriber. A
 * successful reply has its worker head images rewritten when it is non-empty, and it is passed
 * with the refresh flag to showMinisters. Network errors and server errors go to showProgress with
 * the refresh flag inverted. setView must come before the reply, and detach disposes the use case
 * and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.view.module.didi.view.MinistersListView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserGetMinisterBean;
import com.talsavan.domian.usecase.SellerOrderSearchUseCase;
import com.zhouyou.http.exception.ApiException;

public class MinisterListPresenter {
    private SellerOrderSearchUseCase useCase;
    private MinistersListView view;

    public MinisterListPresenter(SellerOrderSearchUseCase getMinisterListUseCase) {
        this.useCase = getMinisterListUseCase;
    }

    public void setView(@NonNull MinistersListView view) {
        this.view = view;
    }

    /**
     * refresh is forwarded unchanged on success and negated on both error paths. For example,
     * refresh=false sends true to showProgress.
     */
    public void loadMinister(SearchSellerParams params, boolean refresh) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 becomes a fixed network-retry message. Other codes show the
                // exception's message.
                if(e.getCode() == 1002){
                    view.showProgress("网络无法连接,请检查重试",!refresh);
                }else{
                    view.showProgress(e.getMessage(), !refresh);
                }
            }

            public void handleResponse(String s) {
                // This handler parses the string directly without calling the base onNext.
                UserGetMinisterBean response = JSON.parseObject(s, UserGetMinisterBean.class);
                if (response.errCode == 0) {
                    //有大咖
                    if(response.data.totalCount > 0){
                        response.data.workerList = ImageUrlTransformer.
                                getInstance().fixMinisterHeaders(response.data.workerList);
                    }
                    // The view receives the bean on every errCode 0 reply, including one with zero
                    // ministers.
                    view.showMinisters(response, refresh);
                } else {
                    // A server failure is mapped from errCode and msg and shown through
                    // showProgress.
                    view.showProgress(mapErrorMessage(response.errCode, response.msg), !refresh);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        },SellerOrderSearchUseCase.Params.of(params));
    }

    /**
     * The use case is disposed before the view reference is cleared.
     */
    public void detach() {
        useCase.dispose();
        view = null;
    }
}
