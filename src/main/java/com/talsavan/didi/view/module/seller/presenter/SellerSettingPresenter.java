/*
 * Sends a seller settings request through SellerProfileUseCase2 and shows the reply text on a
 * SellerInfoView. Each emitted string is parsed into DefaultModelBean. With errCode 0, msg is
 * shown as the seller info. Other codes and ApiExceptions become error text. release disposes the
 * use case and clears the view, so setView must run again before another load.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.SellerInfoView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerProfileUseCase2;
import com.zhouyou.http.exception.ApiException;

public class SellerSettingPresenter {
    SellerProfileUseCase2 sellerSettingUseCase;
    private SellerInfoView view;

    public void setView(SellerInfoView view) {
        this.view = view;
    }

    public SellerSettingPresenter(SellerProfileUseCase2 sellerSettingUseCase) {
        this.sellerSettingUseCase = sellerSettingUseCase;
    }


    /**
     * The parameter named url is a SearchSellerParams object and is wrapped whole by
     * SellerProfileUseCase2.Params.of.
     */
    public void loadSellerSetting(SearchSellerParams url) {
        sellerSettingUseCase.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            @Override
            public void onError(ApiException e) {
                // A 1002 code yields a fixed connection-failure message, and all other codes show
                // the exception's message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                // The local is named sellerInfoBean but is a DefaultModelBean. Only errCode and
                // msg are read, and on success msg is the displayed info text.
                DefaultModelBean sellerInfoBean = JSON.parseObject(strResult, DefaultModelBean.class);
                if (sellerInfoBean.errCode == 0) {
                    view.showSellerInfo(sellerInfoBean.msg);
                } else {
                    view.showError(mapErrorMessage(sellerInfoBean.errCode, sellerInfoBean.msg));
                }
            }
        }, SellerProfileUseCase2.Params.of(url));
    }


    public void release() {
        sellerSettingUseCase.dispose();
        view = null;
    }
}
