/*
 * Sends SearchSellerParams through ProductDetailUseCase and reports the outcome to a SellerView.
 * searchSeller executes the use case, and the emitted JSON string is parsed into a
 * DefaultModelBean. On errCode 0 only the bean's msg is passed to onSuccess; other codes and
 * transport errors reach showError. detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.view.SellerView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.ProductDetailUseCase;
import com.zhouyou.http.exception.ApiException;

public class SellerPresenter {
    private SellerView view;
    private ProductDetailUseCase model;


    public SellerPresenter(ProductDetailUseCase model) {
        this.model = model;
    }

    public void setView(SellerView view) {
        this.view = view;
    }

    public void searchSeller(SearchSellerParams p) {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object sellerString) {
                handleResponse((String) sellerString);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 maps to the fixed connection-failure text; other codes show the
                // exception message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String sellerString) {
                super.onNext(sellerString);
                DefaultModelBean baseBean = JSON.parseObject(sellerString, DefaultModelBean.class);
                if (baseBean.errCode == 0) {

                    // The view gets the server message string, not the bean.
                    view.onSuccess(baseBean.msg);


                } else {
                    // A non-zero errCode is combined with msg by mapErrorMessage to form the shown
                    // text.
                    view.showError(mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

        }, ProductDetailUseCase.Params.of(p));
    }

    public  void detach() {
        model.dispose();
        view = null;
    }
}
