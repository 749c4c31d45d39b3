/*
 * Loads one page of managed assets through SellerNoteUseCase and hands the parsed result to a
 * ManageAssetView. The response text is parsed as a ManageAssetBean, has its prices calculated,
 * and is then shown. Failures go to showError.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ManageAssetView;
import com.talsavan.domian.bean.ManageAssetBean;
import com.talsavan.domian.usecase.SellerNoteUseCase;
import com.zhouyou.http.exception.ApiException;

public class AssetManagePresenter {
    SellerNoteUseCase useCase;
    private ManageAssetView view;

    public AssetManagePresenter(SellerNoteUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(ManageAssetView view) {
        this.view = view;
    }

    public void loadAssets(String page) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                // The use case must emit a String, since any other type makes this cast throw
                // ClassCastException.
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                ManageAssetBean baseBean = JSON.parseObject(t, ManageAssetBean.class);
                if (baseBean.errCode == 0) {
                    // Prices are computed on the bean before the view receives it, so the view
                    // only ever gets already-calculated values.
                    baseBean.calculatePrice();
                    view.showManageAsset(baseBean);
                } else {
                    view.showError(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                // Exception code 1002 gets a fixed connection message. Every other code shows the
                // exception's own message.
                if (t.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(t.getMessage());
                }
            }
        }, SellerNoteUseCase.Params.of(page));
    }
}
