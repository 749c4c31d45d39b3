/*
 * Runs a seller search through AccountSellerAltTask and passes the server message to a
 * SellerNoticeView. The reply is parsed as a DefaultModelBean, and only its errCode and msg are
 * used.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.SellerNoticeView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.AccountSellerAltTask;
import com.zhouyou.http.exception.ApiException;

public class SellerSearchPresenter {
    AccountSellerAltTask useCase;
    private SellerNoticeView view;

    public void setView(SellerNoticeView view) {
        this.view = view;
    }

    public SellerSearchPresenter(AccountSellerAltTask useCase) {
        this.useCase = useCase;
    }

    /**
     * The subscriber sends errCode 0 to showSellerNotice with msg unchanged. Any other errCode
     * goes through mapErrorMessage to showError.
     */
    public void searchSellers(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                // A non-String item would throw ClassCastException at this cast.
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                if (baseBean.errCode == 0) {
                    view.showSellerNotice(baseBean.msg);
                } else {
                    view.showError(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                if (t.getCode() == 1002) {
                    // Code 1002 becomes a fixed connection message. Other exceptions show
                    // getMessage.
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(t.getMessage());
                }
            }
        }, AccountSellerAltTask.Params.of(params));
    }
}
