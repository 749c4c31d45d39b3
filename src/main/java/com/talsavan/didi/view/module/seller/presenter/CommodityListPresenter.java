/*
 * Loads a commodity list through SellerSearchUseCase3 and drives a CommodityListView, keeping full
 * refreshes apart from incremental loads. Each successful result is parsed and priced. Its logo
 * URLs go through ImageUrlTransformer when the list has entries, and then the result is shown.
 * release disposes the use case and clears the view reference.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.seller.view.CommodityListView;
import com.talsavan.domian.bean.CommodityListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerSearchUseCase3;
import com.zhouyou.http.exception.ApiException;

public class CommodityListPresenter {
    SellerSearchUseCase3 useCase;
    private CommodityListView view;

    public CommodityListPresenter(SellerSearchUseCase3 useCase) {
        this.useCase = useCase;
    }

    public void setView(CommodityListView view) {
        this.view = view;
    }

    /**
     * The subscriber captures isFullyRefresh, so each response is shown or reported with the
     * refresh mode of the call that started it.
     */
    public void loadCommodities(SearchSellerParams params, boolean isFullyRefresh) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                CommodityListBean baseBean = JSON.parseObject(t, CommodityListBean.class);
                if (baseBean.errCode == 0) {
                    baseBean.calculatePrice();
                    // Logo fixing is skipped when totalCount is 0 or when the list is null or
                    // empty. For example, a totalCount of 5 with an empty list still skips it.
                    if (baseBean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(baseBean.data.shopCommodityList)) {
                        ImageUrlTransformer.getInstance().fixCommodityLogos(baseBean.data.shopCommodityList);
                    }
                    view.showCommodityList(baseBean, isFullyRefresh);
                } else {
                    // On failure, the second argument is the inverse of isFullyRefresh. A full
                    // refresh passes false and a follow-up load passes true.
                    view.showProgress(super.mapErrorMessage(baseBean.errCode, baseBean.msg), !isFullyRefresh);
                }
            }

            @Override
            public void onError(ApiException t) {
                if (t.getCode() == 1002) {
                    view.showProgress("网络无法连接,请检查重试", !isFullyRefresh);
                } else {
                    view.showProgress(t.getMessage(), !isFullyRefresh);
                }
            }
        }, SellerSearchUseCase3.SearchParams.of(params));
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
