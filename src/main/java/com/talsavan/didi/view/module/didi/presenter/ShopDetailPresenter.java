/*
 * Loads a shop's detail page through one SellerReportUseCase call, whose response string carries
 * four JSON documents joined by a separator. handleResponse splits the string and parses each part
 * into its own bean type in a fixed order. It shows all four on a ShopDetailView only when each
 * reports errCode 0. Before display it rebuilds the shop logo URL from ApiConfig.photoBaseUrl,
 * computes prices on the detail and team-buy beans, and fixes team-buy commodity logos. Every
 * error path ends in showError through mapErrorMessage, and attachView must come first.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.view.ShopDetailView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopDetailBean;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;
import com.talsavan.domian.bean.ShopEvaluateBean2;
import com.talsavan.domian.bean.UserGetArtificerHeadImagsBean;
import com.talsavan.domian.usecase.SellerReportUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopDetailPresenter {
    private ShopDetailView view;
    private SellerReportUseCase model;

    public ShopDetailPresenter(SellerReportUseCase model) {
        this.model = model;
    }

    public void attachView(@NonNull ShopDetailView view) {
        this.view = view;
    }

    public void loadShopDetail(SearchSellerParams params, final boolean isRefresh) {
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                // Transport errors pass both the code and the display message through
                // mapErrorMessage, with no separate branch for code 1002.
                ShopDetailPresenter.this.view.showError(mapErrorMessage(e.getCode(), e.getDisplayMessage()));
            }

            public void handleResponse(String response) {
                // four combined responses: team buy, shop detail, artificer heads, evaluations
                String[] split = response.split("COM.REDS.DIDI");
                // Any part count other than four skips parsing entirely. String.split drops
                // trailing empty parts, so a response that ends with the separator gives three
                // parts and takes the error branch.
                if (split.length == 4) {
                    ShopDetailTeamBuyBean obj1 = JSON.parseObject(split[0], ShopDetailTeamBuyBean.class);
                    ShopDetailBean obj2 = JSON.parseObject(split[1], ShopDetailBean.class);
                    UserGetArtificerHeadImagsBean obj3 = JSON.parseObject(split[2], UserGetArtificerHeadImagsBean.class);
                    ShopEvaluateBean2 obj4 = JSON.parseObject(split[3], ShopEvaluateBean2.class);
                    // All four beans must report errCode 0. If any of them fails, the message
                    // comes from the shop-detail bean's msg, with 1002 as the code, even when
                    // another part was the one that failed.
                    if (obj2.errCode == 0 && obj1.errCode == 0 && obj3.errCode == 0 && obj4.errCode == 0) {

                        // The stored logo is replaced by the photo base URL followed by what
                        // toImagePath returns for the old value. obj2.data must therefore be
                        // non-null on success.
                        obj2.data.shopLogo = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(obj2.data.shopLogo);
                        obj2.calculatePrice();
                        obj1.calculatePrice();
                        // The team-buy logos are fixed only when data exists, totalCount is
                        // positive and the commodity list is non-empty. calculatePrice on obj1 has
                        // already run before this check.
                        if (obj1.data != null && obj1.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(obj1.data.shopCommodityList)) {
                            ImageUrlTransformer.getInstance().fixTeamBuyCommodityLogos(obj1);
                        }

                        ShopDetailPresenter.this.view.showShopDetail(obj1, obj2, obj3, obj4, isRefresh);
                    } else {
                        ShopDetailPresenter.this.view.showError(mapErrorMessage(1002, obj2.msg));
                    }
                } else {
                    // A response that does not split into four parts is reported with code 1002
                    // and an empty message.
                    ShopDetailPresenter.this.view.showError(mapErrorMessage(1002, ""));
                }

            }
        }, SellerReportUseCase.Params.of(params));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
