/*
 * Loads a shop's evaluations through a SellerVisitUseCase with SearchSellerParams and shows them
 * on a ShopEvaluateView. The JSON is parsed as ShopEvaluateBean2. On errCode 0 the evaluate list
 * goes through fixEvaluateHeads, and the bean is shown with isRefresh. Transport failures and
 * non-zero errCode values go to showProgress with the negated flag. attachView must come before
 * loadEvaluate, and detachView disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.view.ShopEvaluateView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopEvaluateBean2;
import com.talsavan.domian.usecase.SellerVisitUseCase;
import com.zhouyou.http.exception.ApiException;

public class EvaluatePresenter {
    private ShopEvaluateView view;
    private SellerVisitUseCase model;

    public EvaluatePresenter(SellerVisitUseCase model) {
        this.model = model;
    }

    public void attachView(@NonNull ShopEvaluateView view) {
        this.view = view;
    }

    public void loadEvaluate(SearchSellerParams params, final boolean isRefresh) {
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
                    EvaluatePresenter.this.view.showProgress("网络无法连接,请检查重试", !isRefresh);
                } else {
                    EvaluatePresenter.this.view.showProgress(e.getMessage(), !isRefresh);
                }
            }

            public void handleResponse(String response) {
                ShopEvaluateBean2 obj = JSON.parseObject(response, ShopEvaluateBean2.class);
                if (obj.errCode == 0) {
                    // Here a null data is tolerated. The transformer runs only when data exists,
                    // totalCount is positive and the list is non-empty. With totalCount 0 but a
                    // filled list, the list is shown unchanged.
                    if (obj.data != null && obj.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(obj.data.evaluateList)) {
                        ImageUrlTransformer.getInstance().fixEvaluateHeads(obj.data.evaluateList);
                    }
                    EvaluatePresenter.this.view.showShopEvaluate(obj, isRefresh);
                } else {
                    EvaluatePresenter.this.view.showProgress(mapErrorMessage(obj.errCode, obj.msg), !isRefresh);
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();

            }
        }, SellerVisitUseCase.Params.of(params));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
