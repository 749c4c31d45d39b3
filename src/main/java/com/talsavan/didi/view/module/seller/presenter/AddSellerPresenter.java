/*
 * Sends a seller-add request through SellerIdTask and reports the outcome on a ShopTipView.
 * setView must be called before a response arrives, because every callback writes to the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopTipView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerIdTask;
import com.zhouyou.http.exception.ApiException;

public class AddSellerPresenter {
    SellerIdTask useCase;
    private ShopTipView view;

    public AddSellerPresenter(SellerIdTask useCase) {
        this.useCase = useCase;
    }

    public void setView(ShopTipView view) {
        this.view = view;
    }

    /**
     * Wraps params in SellerIdTask.Params and runs the task. The anonymous subscriber gets the raw
     * response as a String, parses it with fastjson and picks which view method to call.
     */
    public void addSeller(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                // An errCode of 0 shows a fixed success tip. Any other code is turned into text by
                // the base subscriber's mapErrorMessage, using errCode and msg.
                if (baseBean.errCode == 0) {
                    view.showTip("添加成功!");
                } else {
                    view.showError(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                // Exception code 1002 is replaced by a fixed connection message. Other codes show
                // the exception's own message.
                if (t.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(t.getMessage());
                }
            }
        }, SellerIdTask.Params.of(params));
    }
}
