/*
 * Loads a single fast-buy commodity through SellerSearchV2UseCase and shows it on a FastBuyView.
 * On errCode 0, prices are calculated on bean.data, not on the bean, before showFastBuyCommodity;
 * otherwise the reply's msg is shown as a toast. Transport errors also end as a toast. setView
 * must precede fetching, since the callbacks use view unchecked. detach disposes the use case
 * before dropping the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.FastBuyView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.SingleFastBuyCommodityBean;
import com.talsavan.domian.usecase.SellerSearchV2UseCase;
import com.zhouyou.http.exception.ApiException;

public class SingleFastBuyPresenter {

    public SellerSearchV2UseCase api;
    private FastBuyView view;

    public void setView(FastBuyView view) {
        this.view = view;
    }

    public void fetchSingleFastBuy(SearchSellerParams params) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002)
                    view.showToast("网络无法连接,请检查重试");
                else
                    view.showToast(e.getMessage());
            }

            public void parseResponse(String response) {
                super.onNext(response);
                SingleFastBuyCommodityBean bean = JSON.parseObject(response, SingleFastBuyCommodityBean.class);
                if (bean.errCode == 0) {
                    // calculatePrice is called on data, so data must be non-null whenever errCode
                    // is 0.
                    bean.data.calculatePrice();
                    view.showFastBuyCommodity(bean);
                } else
                    view.showToast(bean.msg);
            }

            @Override
            public void onComplete() {
                // hideLoading runs only here, on completion; onError shows a toast without calling
                // it.
                super.onComplete();
                view.hideLoading();
            }

        }, SellerSearchV2UseCase.Params.of(params));
    }

    public SingleFastBuyPresenter(SellerSearchV2UseCase api) {
        this.api = api;
    }

    public void detach() {
        // 解绑view之前先取消订阅
        api.dispose();
        view = null;
    }
}
