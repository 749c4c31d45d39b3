/*
 * Submits seller ids, eat times and search parameters together through StringListSellerTask and
 * shows the reply on a SellerMessageView. The three inputs go into one Params object. Success
 * shows the server msg, while failures use showError. release disposes the task and clears the
 * view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.SellerMessageView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.StringListSellerTask;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class SellerFilterPresenter {
    StringListSellerTask useCase;
    private SellerMessageView view;

    public SellerFilterPresenter(StringListSellerTask useCase) {
        this.useCase = useCase;
    }

    public void setView(SellerMessageView view) {
        this.view = view;
    }

    /**
     * The two lists are wrapped without checks here, so empty or null lists reach the task exactly
     * as given.
     */
    public void filterSellers(List<String> sellerIds, List<String> eatTimes, SearchSellerParams params) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                // Only errCode 0 counts as success. Other codes are turned into text by
                // mapErrorMessage.
                if (baseBean.errCode == 0) {
                    view.showSellerMessage(baseBean.msg);
                } else {
                    view.showError(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                if (t.getCode() == 1002) {
                    // Code 1002 gets a fixed connection message, and other codes show the
                    // exception text.
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(t.getMessage());
                }
            }
        }, StringListSellerTask.Params.of(sellerIds, eatTimes, params));
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
