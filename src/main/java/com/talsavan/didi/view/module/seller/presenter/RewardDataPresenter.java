/*
 * Fetches reward data for the given search parameters through AccountSellerTask and shows the
 * parsed UserGetRewardDataBean on a UserRewardView. The use case is fixed at construction. release
 * disposes it and nulls the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.UserRewardView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserGetRewardDataBean;
import com.talsavan.domian.usecase.AccountSellerTask;
import com.zhouyou.http.exception.ApiException;

public class RewardDataPresenter {
    private AccountSellerTask useCase;
    private UserRewardView view;

    public RewardDataPresenter(AccountSellerTask useCase) {
        this.useCase = useCase;
    }

    public void setView(UserRewardView view) {
        this.view = view;
    }

    /**
     * Wraps params with AccountSellerTask.Params.of. The String response is parsed and routed by
     * errCode: 0 goes to showRewardData, and anything else goes to showError after
     * mapErrorMessage.
     */
    public void loadRewardData(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                UserGetRewardDataBean baseBean = JSON.parseObject(t, UserGetRewardDataBean.class);
                if (baseBean.errCode == 0) {
                    view.showRewardData(baseBean);
                } else {
                    view.showError(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                // ApiException failures arrive here instead of in onSuccess. Code 1002 gets a
                // fixed connection message, and other codes show getMessage.
                if (t.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(t.getMessage());
                }
            }
        }, AccountSellerTask.Params.of(params));
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
