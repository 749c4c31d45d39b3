/*
 * Sends a batch update for a list of seller ids through StringListQuadTask and reports back on a
 * ShopPairView. All four arguments go into the request. On success, the view gets the caller's own
 * shopTitle and shopCrown, not values from the response.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopPairView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.StringListQuadTask;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class SellerBatchPresenter {
    StringListQuadTask useCase;
    private ShopPairView view;

    public SellerBatchPresenter(StringListQuadTask useCase) {
        this.useCase = useCase;
    }

    public void setView(ShopPairView view) {
        this.view = view;
    }

    /**
     * The response body is checked only for errCode. Its msg is used only on failure, through
     * mapErrorMessage.
     */
    public void batchUpdate(List<String> sellerIds, String idString, String shopTitle, String shopCrown) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                if (baseBean.errCode == 0) {
                    view.showShopPair(shopTitle, shopCrown);
                } else {
                    view.showToast(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 maps to a fixed connection message. Other exceptions show their own
                // message through showToast.
                if (t.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(t.getMessage());
                }
            }
        }, StringListQuadTask.Params.of(sellerIds, idString, shopTitle, shopCrown));
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
