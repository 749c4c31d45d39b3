/*
 * Builds the home page from one FindSellerUseCase reply that carries three JSON documents joined
 * by a separator: two banner sets and a hot-seller list. The reply is split, and each piece is
 * parsed into its own bean. The view receives all three beans only when every errCode is 0. Banner
 * covers and hot-seller logos are rewritten before display. Any failure, including too few pieces,
 * goes to showError. setView must be called before the reply arrives.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.view.HomeView;
import com.talsavan.domian.bean.DidiBannerBean;
import com.talsavan.domian.bean.DidiHotSellerBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.FindSellerUseCase;
import com.zhouyou.http.exception.ApiException;

import timber.log.Timber;

/**
 * 加载两组广告和热门商家的Presenter
 */
public class HomePagePresenter {
    private HomeView view;
    private FindSellerUseCase useCase;

    public void setView(HomeView view) {
        this.view = view;
    }

    public HomePagePresenter(FindSellerUseCase findSellerUseCase) {
        this.useCase = findSellerUseCase;

    }

    /**
     * params is forwarded unchanged to FindSellerUseCase. No refresh state exists, so each reply
     * replaces the whole home view.
     */
    public void loadHomeData(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows a fixed network-retry message. Other codes show the exception's
                // own message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base onNext sees the whole combined string before it is split.
                super.onNext(s);
                // Pieces are taken by position. Index 0 is the first banner set, 1 is the second,
                // and 2 is the hot sellers. Any pieces after index 2 are never read.
                String[] response = s.split("COM.REDS.DIDI");
                // Timber.tag sets the tag for the next logging call only, which here is the
                // Timber.d below.
                Timber.tag("adlist");
                //数据必须至1,2,3,刚好才是正确的
                if (response.length < 3) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    // Only the two banner pieces are logged, not the hot-seller piece.
                    Timber.d("adlist" + response[0] + ",adlist" + response[1], new Object[0]);
                    DidiBannerBean didiBannerBean1 = JSON.parseObject(response[0], DidiBannerBean.class);
                    DidiBannerBean didiBannerBean2 = JSON.parseObject(response[1], DidiBannerBean.class);
                    DidiHotSellerBean didiHotSellerBean = JSON.parseObject(response[2], DidiHotSellerBean.class);
                    // All three errCode values must be 0 before any bean is changed or shown.
                    if (didiBannerBean1.errCode == 0 && didiBannerBean2.errCode == 0 && didiHotSellerBean.errCode == 0) {
                        // Each banner list is rewritten only if it is neither null nor empty. The
                        // two sets are checked independently.
                        if (!ListUtils.isListEmptyOrNull(didiBannerBean1.data.list)) {
                            didiBannerBean1.data.list = ImageUrlTransformer.getInstance().fixBannerCovers(didiBannerBean1.data.list);
                        }
                        if (!ListUtils.isListEmptyOrNull(didiBannerBean2.data.list)) {
                            didiBannerBean2.data.list = ImageUrlTransformer.getInstance().fixBannerCovers(didiBannerBean2.data.list);
                        }
                        // calculatePrice runs whether or not the shop list is later rewritten.
                        didiHotSellerBean.calculatePrice();
                        // Logos are rewritten only when totalCount is above zero and shopList is
                        // non-empty. For example, totalCount 0 skips the rewrite even if the list
                        // has entries.
                        if (didiHotSellerBean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(didiHotSellerBean.data.shopList)) {
                            didiHotSellerBean.data.shopList = ImageUrlTransformer.getInstance().fixHotSellerLogos(didiHotSellerBean.data.shopList);
                        }
                        view.showHomeData(didiBannerBean1, didiBannerBean2, didiHotSellerBean);
                    } else {
                        // The first nonzero errCode in order banner1, banner2, hot sellers is
                        // reported.
                        String msg = "";
                        // This branch runs only when some errCode is nonzero, so one of the checks
                        // below always replaces these defaults. For example, banner2 = 5 and hot
                        // sellers = 7 report code 5 with banner2's msg.
                        int errCode = 0;
                        if (didiBannerBean1.errCode != 0) {
                            msg = didiBannerBean1.msg;
                            errCode = didiBannerBean1.errCode;
                        } else if (didiBannerBean2.errCode != 0) {
                            errCode = didiBannerBean2.errCode;
                            msg = didiBannerBean2.msg;
                        } else if (didiHotSellerBean.errCode != 0) {
                            errCode = didiHotSellerBean.errCode;
                            msg = didiHotSellerBean.msg;
                        }
                        view.showError(mapErrorMessage(errCode, msg));
                    }
                }
            }
        }, FindSellerUseCase.Params.of(params));
    }
}
