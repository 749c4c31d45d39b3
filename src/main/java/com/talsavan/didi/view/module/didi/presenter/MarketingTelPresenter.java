/*
 * Asks through SellerReviewUseCase2 whether a marketing phone number is available and hands the
 * parsed IfGetMarketingTelBean to a MarketingTelView. Transport errors and non-zero errCode
 * replies both end as a toast; only errCode 0 reaches showMarketingTel. Every callback
 * dereferences the view, so setView must come before fetchMarketingTel. detach disposes the use
 * case before dropping the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.MarketingTelView;
import com.talsavan.domian.bean.IfGetMarketingTelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerReviewUseCase2;
import com.zhouyou.http.exception.ApiException;

public class MarketingTelPresenter {

    SellerReviewUseCase2 api;

    private MarketingTelView view;

    public void setView(MarketingTelView view) {
        this.view = view;
    }

    public MarketingTelPresenter(SellerReviewUseCase2 api) {
        this.api = api;
    }

    public void fetchMarketingTel(SearchSellerParams params) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                // Only code 1002 is replaced by a fixed network message; other codes show the
                // exception's text.
                if (e.getCode() == 1002)
                    view.showToast("网络无法连接,请检查重试");
                else
                    view.showToast(e.getMessage());
            }

            public void parseResponse(String response) {
                // The base subscriber's onNext runs first with the raw string, before parsing.
                super.onNext(response);
                IfGetMarketingTelBean bean = JSON.parseObject(response, IfGetMarketingTelBean.class);
                if (bean.errCode == 0)
                    view.showMarketingTel(bean);
                else
                    view.showToast(mapErrorMessage(bean.errCode, bean.msg));
            }

        }, SellerReviewUseCase2.Params.of(params));
    }

    public void detach() {
        api.dispose();
        view = null;
    }

}
