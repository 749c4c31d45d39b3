/*
 * Loads a page of followed artificers for a CollectArtificerView and fixes their header image URLs
 * before showing them. loadArtificers executes SellerBannerUseCase with the search params, and the
 * JSON string reply becomes a MyConllectArtificerBean. On errCode 0, when totalCount is above
 * zero, workerFollowList is replaced by ImageUrlTransformer's fixed list. is_refresh goes to
 * showCollectList unchanged and to showError inverted, so both calls know whether this load was a
 * refresh.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.view.module.mine.view.CollectArtificerView;
import com.talsavan.domian.bean.MyConllectArtificerBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerBannerUseCase;
import com.zhouyou.http.exception.ApiException;

public  class MyCollectArtificerPresenter  {
    private CollectArtificerView view;
    SellerBannerUseCase model;

    public MyCollectArtificerPresenter(SellerBannerUseCase model) {
        this.model = model;
    }

    public void setView(CollectArtificerView view) {
        this.view = view;
    }

    public void loadArtificers(SearchSellerParams p, boolean is_refresh) {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object collectArtificerString) {
                handleResponse((String) collectArtificerString);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    // The second argument is the negation of is_refresh: a refresh (true) passes
                    // false, and a non-refresh load (false) passes true.
                    view.showError("网络无法连接,请检查重试", !is_refresh);
                } else {
                    view.showError(e.getMessage(), !is_refresh);
                }
            }

            public void handleResponse(String collectArtificerString) {
                // Hands the raw string to the base subscriber's onNext before parsing.
                super.onNext(collectArtificerString);
                MyConllectArtificerBean collectArtificerBean = JSON
                        .parseObject(collectArtificerString, MyConllectArtificerBean.class);

                if (collectArtificerBean.errCode == 0) {
                    // With totalCount 0 the list reaches the view as parsed, without URL fixing.
                    // data must be present whenever errCode is 0, since it is read here unchecked.
                    if (collectArtificerBean.data.totalCount > 0)
                    collectArtificerBean.data.workerFollowList = ImageUrlTransformer.getInstance().fixFollowedArtificerHeaders(collectArtificerBean.data.workerFollowList);
                    view.showCollectList(collectArtificerBean, is_refresh);
                } else {
                    // A non-zero errCode uses the same inverted flag as the transport-error
                    // branch.
                    view.showError(mapErrorMessage(collectArtificerBean.errCode, collectArtificerBean.msg), !is_refresh);
                }
            }

        }, SellerBannerUseCase.Params.of(p));
    }

    public  void detach() {
        model.dispose();
        view = null;
    }
}
