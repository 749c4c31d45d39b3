/*
 * Builds a combined market-data view from two server results returned together through
 * SellerRatingUseCase. The single response string is split on a marker into two JSON documents.
 * The first part is parsed as GetMinisterDataBean and the second as GetPromotionNumBean. Both must
 * have errCode 0; then calculatePrice runs on each and they are wrapped in a MarketAllDataBean for
 * the MarketDataView. Every failure hides the loading state and shows a toast. release disposes
 * the use case and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.model.MarketAllDataBean;
import com.talsavan.didi.view.module.seller.view.MarketDataView;
import com.talsavan.domian.bean.GetMinisterDataBean;
import com.talsavan.domian.bean.GetPromotionNumBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerRatingUseCase;
import com.zhouyou.http.exception.ApiException;

public class SellerDataPresenter {
    private SellerRatingUseCase dataUseCase;
    private MarketDataView view;

    public void setView(MarketDataView view) {
        this.view = view;
    }

    public SellerDataPresenter(SellerRatingUseCase dataUseCase) {
        this.dataUseCase = dataUseCase;
    }

    /**
     * Errors hide the loading layer and reach the user as toasts; nothing about a refresh state is
     * passed on.
     */
    public void loadData(SearchSellerParams params) {
        dataUseCase.execute(new BaseSubscriber() {
            @Override
            public void onError(ApiException e) {
                // hideLoading comes before the toast, so the loading layer is gone even when the
                // error message is empty.
                view.hideLoading();
                if (e.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
            }

            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                // the response holds two JSON documents joined by a marker
                String[] result = strResult.split("COM.REDS.DIDI");
                // When the marker is missing, split returns the whole string as one element. For
                // example, "{...}" gives length 1, and that case takes this error branch instead
                // of reaching result[1].
                if (result.length < 2) {
                    view.hideLoading();
                    // Both failure branches pass a fixed code 1002 and a fixed network message to
                    // mapErrorMessage, whatever errCode the parts carried.
                    view.showToast(mapErrorMessage(1002, "网络异常,请检查重试"));
                } else {
                    GetMinisterDataBean getMinisterDataBean = JSON.parseObject(result[0], GetMinisterDataBean.class);
                    GetPromotionNumBean getPromotionNumBean = JSON.parseObject(result[1], GetPromotionNumBean.class);
                    // Both parts must succeed. If either errCode is non-zero, nothing is shown,
                    // even when the other part parsed fine.
                    if (getPromotionNumBean.errCode == 0 && getMinisterDataBean.errCode == 0) {
                        getMinisterDataBean.calculatePrice();
                        getPromotionNumBean.calculatePrice();
                        // On success hideLoading is not called here; only the failure paths call
                        // it directly.
                        view.showMarketData(new MarketAllDataBean(getPromotionNumBean, getMinisterDataBean));
                    } else {
                        view.hideLoading();
                        view.showToast(mapErrorMessage(1002, "网络异常,请检查重试"));
                    }
                }
            }
        }, SellerRatingUseCase.Params.of(params));
    }

    public void release() {
        dataUseCase.dispose();
        view = null;
    }
}
