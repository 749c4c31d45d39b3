/*
 * Sends the search parameters through SellerDetailTask and shows the reply's msg on a
 * SellerFailureView. The response string is parsed as a DefaultModelBean and routed by its
 * errCode.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.SellerFailureView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerDetailTask;
import com.zhouyou.http.exception.ApiException;

public class SellerDetailPresenter {
    SellerDetailTask useCase;
    private SellerFailureView view;

    public void setView(SellerFailureView view) {
        this.view = view;
    }

    public SellerDetailPresenter(SellerDetailTask useCase) {
        this.useCase = useCase;
    }

    /**
     * On errCode 0, the server's msg goes to showSellerFailure as-is. A non-zero errCode goes
     * through mapErrorMessage to showError.
     */
    public void loadSellerDetail(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                // The emitted item must be a String for this cast to succeed.
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                if (baseBean.errCode == 0) {
                    view.showSellerFailure(baseBean.msg);
                } else {
                    view.showError(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 is replaced by a fixed connection message. Other ApiException codes
                // show getMessage.
                if (t.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(t.getMessage());
                }
            }
        }, SellerDetailTask.Params.of(params));
    }
}
