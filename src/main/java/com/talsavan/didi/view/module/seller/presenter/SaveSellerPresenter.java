/*
 * Saves a seller's tag ids and eat time through TripleStringAltTask and reports the result on a
 * ShopOperationView. Only sellerId, tagIds and eatTime go into the request. status stays local and
 * is echoed back with the server message on success.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopOperationView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.TripleStringAltTask;
import com.zhouyou.http.exception.ApiException;

public class SaveSellerPresenter {
    TripleStringAltTask useCase;
    private ShopOperationView view;

    public SaveSellerPresenter(TripleStringAltTask useCase) {
        this.useCase = useCase;
    }

    public void setView(ShopOperationView view) {
        this.view = view;
    }

    /**
     * The subscriber captures status and passes it to showOperationResult unchanged. For example,
     * a call with status 1 reports (msg, 1).
     */
    public void saveSeller(String sellerId, String tagIds, String eatTime, int status) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                if (baseBean.errCode == 0) {
                    view.showOperationResult(baseBean.msg, status);
                } else {
                    // Both a non-zero errCode and an exception end in showToast, so the view
                    // receives no status on failure.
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
        }, TripleStringAltTask.Params.of(sellerId, tagIds, eatTime));
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
