/*
 * Loads a page of followed shops for a CollectShopView. loadShops runs SellerGoodsUseCase with the
 * params, and the JSON reply is parsed into a MyCollectShopListBean. Prices are computed with
 * calculatePrice. When totalCount is above zero, followShopList is replaced by
 * ImageUrlTransformer's logo-fixed list before showCollectList. Errors from the call or a non-zero
 * errCode go to showError with is_refresh inverted. detach disposes the use case and clears the
 * view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.view.module.mine.view.CollectShopView;
import com.talsavan.domian.bean.MyCollectShopListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerGoodsUseCase;
import com.zhouyou.http.exception.ApiException;

public  class MyCollectShopListPresenter  {
    private CollectShopView view;
    SellerGoodsUseCase model;

    public void setView(CollectShopView view) {
        this.view = view;
    }

    public MyCollectShopListPresenter(SellerGoodsUseCase model) {
        this.model = model;
    }

    public void loadShops(SearchSellerParams p, boolean is_refresh) {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object collectShopsString) {
                handleResponse((String) collectShopsString);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows the fixed connection-failure text; the flag passed is the
                // negation of is_refresh.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试", !is_refresh);
                } else {
                    view.showError(e.getMessage(), !is_refresh);
                }
            }

            public void handleResponse(String collectShopsString) {
                super.onNext(collectShopsString);
                MyCollectShopListBean collectShopsBean = JSON.parseObject(collectShopsString, MyCollectShopListBean.class);
                if (collectShopsBean.errCode == 0) {
                    // calculatePrice runs before the list is replaced and before the view sees the
                    // bean, so the view receives the computed prices.
                    collectShopsBean.calculatePrice();
                    // Only a positive totalCount triggers logo fixing; 0 leaves followShopList as
                    // parsed.
                    if (collectShopsBean.data.totalCount > 0)
                        collectShopsBean.data.followShopList = ImageUrlTransformer.getInstance().fixFollowedShopLogos(collectShopsBean.data.followShopList);
                    view.showCollectList(collectShopsBean, is_refresh);
                } else {
                    // The inverted flag matches the transport-error branch, e.g. is_refresh false
                    // gives showError(text, true).
                    view.showError(mapErrorMessage(collectShopsBean.errCode, collectShopsBean.msg), !is_refresh);
                }
            }

        }, SellerGoodsUseCase.Params.of(p));
    }

    public  void detach() {
        model.dispose();
        view = null;
    }
}
