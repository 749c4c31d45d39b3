/*
 * Fetches commodity status through CityUseCase, keyed by the page string, and shows it on a
 * CommodityStatusView together with the caller's currentPage. Every failure goes to showToast.
 * release disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.CommodityStatusView;
import com.talsavan.domian.bean.GetCommodityStatueBean;
import com.talsavan.domian.usecase.CityUseCase;
import com.zhouyou.http.exception.ApiException;

public class CommodityStatusPresenter {
    private CityUseCase useCase;
    private CommodityStatusView view;

    public void setView(CommodityStatusView view) {
        this.view = view;
    }

    public CommodityStatusPresenter(CityUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * page is the request key sent to the use case. currentPage is never sent; it is only handed
     * back to showCommodityStatus along with the parsed result.
     */
    public void loadCommodityStatus(String page, int currentPage) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                GetCommodityStatueBean baseBean = JSON.parseObject(t, GetCommodityStatueBean.class);
                // errCode 0 is the only success case. Any other code goes through mapErrorMessage
                // and is shown as a toast, as are exception messages.
                if (baseBean.errCode == 0) {
                    view.showCommodityStatus(baseBean, currentPage);
                } else {
                    view.showToast(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                if (t.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(t.getMessage());
                }
            }
        }, CityUseCase.KeyParams.of(page));
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
