/*
 * Loads the hardware search list through a SellerClearCacheUseCase and shows it on a
 * SearchHardwareView. The response is parsed as SearchHardwareListBean. errCode 0 goes to
 * showSearchHardware with isRefresh, and anything else goes to showProgress. attachView has to
 * come first, because the callbacks read view directly. detachView disposes the task and clears
 * the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.SearchHardwareView;
import com.talsavan.domian.bean.SearchHardwareListBean;
import com.talsavan.domian.usecase.SellerClearCacheUseCase;
import com.zhouyou.http.exception.ApiException;

public class HardwareListPresenter {
    private SearchHardwareView view;
    private SellerClearCacheUseCase model;

    public HardwareListPresenter(SellerClearCacheUseCase model) {
        this.model = model;
    }

    public void attachView(@NonNull SearchHardwareView view) {
        this.view = view;
    }

    public void loadHardwareList(final boolean isRefresh) {
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                // On transport errors showProgress gets the negation of isRefresh, so a refresh
                // passes false here. Code 1002 gets a fixed connection-failure text.
                if (e.getCode() == 1002) {
                    HardwareListPresenter.this.view.showProgress("网络无法连接,请检查重试", !isRefresh);
                } else {
                    HardwareListPresenter.this.view.showProgress(e.getMessage(), !isRefresh);
                }
            }

            public void handleResponse(String response) {
                SearchHardwareListBean obj = JSON.parseObject(response, SearchHardwareListBean.class);
                // Only errCode 0 counts as success. No image URLs are rewritten for this list; the
                // bean goes to the view as parsed.
                if (obj.errCode == 0) {
                    HardwareListPresenter.this.view.showSearchHardware(obj, isRefresh);
                } else {
                    HardwareListPresenter.this.view.showProgress(mapErrorMessage(obj.errCode, obj.msg), isRefresh);
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        }, null);
    }

    public void detachView() {
        model.dispose();
        view = null;
    }

}
