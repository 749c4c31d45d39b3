/*
 * Fetches one artificer's detail through a SellerPrivAltTask and hands the result to an
 * ArtificerDetailView. attachView must run before loadArtificerDetail, because the callbacks read
 * view without a null check. detachView disposes the task and clears the view. The response string
 * is parsed as ArtificerDetailBean, and its image list goes through ImageUrlTransformer when it
 * has entries before the bean is shown. Transport errors and non-zero errCode values both end in
 * showProgress with a message.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.view.ArtificerDetailView;
import com.talsavan.domian.bean.ArtificerDetailBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerPrivAltTask;
import com.zhouyou.http.exception.ApiException;

/**
 * 匠人详情
 */

public class ArtificerDetailPresenter {

    private SellerPrivAltTask model;
    private ArtificerDetailView view;

    public ArtificerDetailPresenter(SellerPrivAltTask model) {
        this.model = model;
    }

    public void attachView(@NonNull ArtificerDetailView view) {
        this.view = view;
    }

    /**
     * The callbacks capture isRefresh. showArtificerDetail gets it as it is, while every
     * showProgress call gets its negation, so a refresh passes false there and a non-refresh
     * passes true.
     */
    public void loadArtificerDetail(SearchSellerParams params, final boolean isRefresh) {
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed connection-failure text; any other code shows the
                // exception's own message.
                if (e.getCode() == 1002) {
                    ArtificerDetailPresenter.this.view.showProgress("网络无法连接,请检查重试", !isRefresh);
                } else {
                    ArtificerDetailPresenter.this.view.showProgress(e.getMessage(), !isRefresh);
                }
            }

            public void handleResponse(String response) {
                ArtificerDetailBean obj = JSON.parseObject(response, ArtificerDetailBean.class);
                if (obj.errCode == 0) {
                    // This branch runs only on errCode 0, and obj.data must be non-null there
                    // because it is read directly. A null or empty image list skips the
                    // transformer. Nothing from the call is assigned back to the bean.
                    if (!ListUtils.isListEmptyOrNull(obj.data.imageList)) {
                        ImageUrlTransformer.getInstance().fixArtificerDetailImages(obj.data.imageList);
                    }
                    ArtificerDetailPresenter.this.view.showArtificerDetail(obj, isRefresh);
                } else {
                    ArtificerDetailPresenter.this.view.showProgress(mapErrorMessage(obj.errCode, obj.msg), !isRefresh);
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        }, SellerPrivAltTask.Params.of(params));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }

}
