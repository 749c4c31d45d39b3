/*
 * Loads a shop's team-buy commodity list through a SellerBlockUseCase with SearchSellerParams and
 * shows it on a TeamBuyView. On errCode 0 the bean's prices are computed, the commodity logos are
 * fixed when any exist, and the bean is shown with isRefresh. Failures go to showProgress with the
 * negated flag. The callbacks read view directly, so attachView must come first. detachView
 * disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.view.TeamBuyView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;
import com.talsavan.domian.usecase.SellerBlockUseCase;
import com.zhouyou.http.exception.ApiException;

public class TeamBuyPresenter {
    private TeamBuyView view;
    private SellerBlockUseCase model;

    public TeamBuyPresenter(SellerBlockUseCase model) {
        this.model = model;
    }

    public void attachView(@NonNull TeamBuyView view) {
        this.view = view;
    }

    public void loadTeamBuy(SearchSellerParams params, final boolean isRefresh) {
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed connection-failure text; other codes show the exception's
                // message, and a refresh passes false.
                if (e.getCode() == 1002) {
                    TeamBuyPresenter.this.view.showProgress("网络无法连接,请检查重试", !isRefresh);
                } else {
                    TeamBuyPresenter.this.view.showProgress(e.getMessage(), !isRefresh);
                }
            }

            public void handleResponse(String response) {
                ShopDetailTeamBuyBean obj = JSON.parseObject(response, ShopDetailTeamBuyBean.class);
                if (obj.errCode == 0) {
                    // calculatePrice runs on every success, before the logo step and before
                    // display.
                    obj.calculatePrice();
                    // obj.data is read without a null check, so a success response must carry
                    // data. With totalCount 0 the list is shown without the logo step.
                    if (obj.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(obj.data.shopCommodityList)) {
                        ImageUrlTransformer.getInstance().fixShopCommodityLogos(obj.data.shopCommodityList);
                    }
                    TeamBuyPresenter.this.view.showTeamBuy(obj, isRefresh);
                } else {
                    // A server error passes !isRefresh, like the transport error path.
                    TeamBuyPresenter.this.view.showProgress(mapErrorMessage(obj.errCode, obj.msg), !isRefresh);
                }
            }
        }, SellerBlockUseCase.Params.of(params));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
