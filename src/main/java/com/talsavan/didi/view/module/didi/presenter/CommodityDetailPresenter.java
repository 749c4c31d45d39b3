/*
 * Fetches one shop commodity's detail, keyed by commodityId and muId, through a StringPairPrivTask
 * and shows it on a ShopCommodityDetailView. A successful response is parsed as
 * UserGetShopCommodityDetailBean. Its material list is then rewritten by ImageUrlTransformer when
 * it has entries, its prices are computed with calculatePrice, and the bean is shown together with
 * isRefresh. Transport errors and non-zero errCode values reach showError only, and isRefresh
 * plays no part there. Call attachView first, because the callbacks use view without a null check.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.view.ShopCommodityDetailView;
import com.talsavan.domian.bean.UserGetShopCommodityDetailBean;
import com.talsavan.domian.usecase.StringPairPrivTask;
import com.zhouyou.http.exception.ApiException;

public class CommodityDetailPresenter {
    private ShopCommodityDetailView view;
    private StringPairPrivTask model;

    public CommodityDetailPresenter(StringPairPrivTask model) {
        this.model = model;
    }

    public void attachView(@NonNull ShopCommodityDetailView view) {
        this.view = view;
    }

    public void loadCommodityDetail(String commodityId, String muId, final boolean isRefresh) {
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed connection-failure text; other codes show the exception's
                // message.
                if (e.getCode() == 1002) {
                    CommodityDetailPresenter.this.view.showError("网络无法连接,请检查重试");
                } else {
                    CommodityDetailPresenter.this.view.showError(e.getMessage());
                }
            }

            public void handleResponse(String response) {
                UserGetShopCommodityDetailBean obj = JSON.parseObject(response, UserGetShopCommodityDetailBean.class);
                if (obj.errCode == 0) {
                    if (!ListUtils.isListEmptyOrNull(obj.data.materialList)) {
                        // The transformer's result replaces materialList, so the bean holds
                        // whatever list it returns. obj.data must be non-null on errCode 0.
                        obj.data.materialList = ImageUrlTransformer.getInstance().fixCommodityMaterials(obj.data.materialList);
                    }
                    // calculatePrice runs on every success, after the material step and before the
                    // view receives the bean.
                    obj.calculatePrice();
                    CommodityDetailPresenter.this.view.showShopCommodityDetail(obj, isRefresh);
                } else {
                    CommodityDetailPresenter.this.view.showError(mapErrorMessage(obj.errCode, obj.msg));
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, StringPairPrivTask.Params.of(commodityId, muId));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
