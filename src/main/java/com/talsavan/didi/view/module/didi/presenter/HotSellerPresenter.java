/*
 * Loads a hot seller list through SellerFilterUseCase and forwards the outcome to a HotSellerView.
 * fetchHotSeller starts the request with a subscriber whose callbacks parse the JSON reply,
 * calculate prices, rewrite shop logos and call the view, or report the error through
 * showProgress. setView must run before fetching, since every callback uses view without a null
 * check. detach disposes the use case and drops the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.view.HotSellerView;
import com.talsavan.domian.bean.DidiHotSellerBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerFilterUseCase;
import com.zhouyou.http.exception.ApiException;

import java.util.Set;

import timber.log.Timber;

public class HotSellerPresenter {

    private HotSellerView view;
    private final SellerFilterUseCase api;

    public HotSellerPresenter(SellerFilterUseCase api) {
        this.api = api;
    }

    public void setView(@NonNull HotSellerView view) {
        this.view = view;
    }

    /**
     * The callbacks capture refresh: showHotSellers gets it as is, while showProgress gets its
     * negation, so a refresh=true call passes false and a refresh=false call passes true.
     */
    public void fetchHotSeller(SearchSellerParams params, boolean refresh, Set<Integer> showModes) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002)
                    view.showProgress("网络异常,请检查重试", !refresh);
                else
                    view.showProgress(e.getMessage(), !refresh);

                // Timber.tag sets a tag for the next log call only, so it must stay directly
                // before Timber.d.
                Timber.tag("footer");
                Timber.d("footer  onError", new Object[0]);
            }

            public void parseResponse(String response) {
                super.onNext(response);
                DidiHotSellerBean bean = JSON.parseObject(response, DidiHotSellerBean.class);
                if (bean.errCode == 0) {
                    bean.calculatePrice();

                    if (bean.data != null && !ListUtils.isListEmptyOrNull(bean.data.shopList))
                        bean.data.shopList = ImageUrlTransformer.getInstance().fixHotSellerLogos(bean.data.shopList);

                    view.showHotSellers(bean, refresh);
                } else
                    view.showProgress(mapErrorMessage(bean.errCode, bean.msg), !refresh);

                Timber.tag("footer");
                Timber.d("footer  onNext", new Object[0]);
            }

        }, SellerFilterUseCase.Params.of(params, showModes));
    }

    public void detach() {
        // 取消订阅
        api.dispose();
        view = null;
    }


}
