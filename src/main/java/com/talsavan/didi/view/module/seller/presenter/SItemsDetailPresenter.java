/*
 * Loads the detail of seller items that match a SearchSellerParams through SellerSearchUseCase and
 * shows it on an ItemsDetailView. The params are wrapped with SellerSearchUseCase.Params.of. The
 * JSON reply is parsed into GetSItemsDetailBean, and on errCode 0 calculatePrice runs before
 * display. Every failure path, whether a server error code or an ApiException, ends in showError.
 * release disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ItemsDetailView;
import com.talsavan.domian.bean.GetSItemsDetailBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerSearchUseCase;
import com.zhouyou.http.exception.ApiException;

public class SItemsDetailPresenter {
    private SellerSearchUseCase sItemsDetailUseCase;
    private ItemsDetailView view;

    public SItemsDetailPresenter(SellerSearchUseCase sItemsDetailUseCase) {
        this.sItemsDetailUseCase = sItemsDetailUseCase;
    }

    public void setView(ItemsDetailView view) {
        this.view = view;
    }

    public void loadSItemsDetail(SearchSellerParams params) {
        sItemsDetailUseCase.execute(new BaseSubscriber() {
            @Override
            public void onError(ApiException e) {
                // Here onError does not call super. Code 1002 maps to a fixed connection message,
                // and any other code shows the exception's message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            public void handleResponse(String strResult) {
                super.onNext(strResult);
                // JSON.parseObject maps the reply onto GetSItemsDetailBean, whose errCode and msg
                // fields decide the branch below.
                GetSItemsDetailBean getSItemsDetailBean = JSON.parseObject(strResult, GetSItemsDetailBean.class);
                if (getSItemsDetailBean.errCode == 0) {
                    // Prices are computed on the bean before showItemsDetail, so the view reads
                    // the derived values and not only the raw fields.
                    getSItemsDetailBean.calculatePrice();
                    view.showItemsDetail(getSItemsDetailBean);
                } else {
                    view.showError(mapErrorMessage(getSItemsDetailBean.errCode, getSItemsDetailBean.msg));
                }
            }
        }, SellerSearchUseCase.Params.of(params));
    }

    /**
     * Disposes the running use case, then nulls the view.
     */
    public void release() {
        sItemsDetailUseCase.dispose();
        view = null;
    }
}
