/*
 * Fetches an existing team's details through SellerCouponUseCase and shows them on an
 * ExistTeamView, or shows a toast on failure. The subscriber parses the JSON reply, runs
 * calculatePrice, turns the shop logo into a full URL and passes the bean to showExistTeam.
 * setView must be called before fetchJoinExistTeam because the callbacks use view without a null
 * check. detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.view.module.didi.view.ExistTeamView;
import com.talsavan.domian.bean.JoinExistTeamBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerCouponUseCase;
import com.zhouyou.http.exception.ApiException;

public class JoinExistTeamPresenter {

    private ExistTeamView view;
    public SellerCouponUseCase api;

    public JoinExistTeamPresenter(SellerCouponUseCase api) {
        this.api = api;
    }

    public void fetchJoinExistTeam(SearchSellerParams params) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                // The use case must emit the raw JSON as a String; any other object fails this
                // cast with ClassCastException.
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002)
                    view.showToast("网络无法连接,请检查重试");
                else
                    view.showToast(e.getMessage());
                view.hideLoading();
            }

            public void parseResponse(String response) {
                super.onNext(response);
                JoinExistTeamBean bean = JSON.parseObject(response, JoinExistTeamBean.class);
                if (bean.errCode == 0) {
                    bean.calculatePrice();

                    // The path from toImagePath is appended to ApiConfig.photoBaseUrl, so the
                    // stored logo becomes a URL under that base.
                    bean.data.shopLogo = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.data.shopLogo);

                    view.showExistTeam(bean);
                } else
                    view.showToast(mapErrorMessage(bean.errCode, bean.msg));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The loading indicator is hidden on completion and on error.
                view.hideLoading();
            }

        }, SellerCouponUseCase.Params.of(params));
    }

    public void setView(ExistTeamView view) {
        this.view = view;
    }

    public void detach() {
        api.dispose();
        view = null;
    }

}
