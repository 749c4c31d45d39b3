/*
 * Submits SearchSellerParams together with a list of selected model strings through a
 * SellerListTask and reports the result on an ErrorView. Success shows the server's own msg
 * through showError5. Failures use showError, and code 1002 is replaced by a fixed connection
 * text. The callbacks use view directly, so attachView must run first. detachView disposes the
 * task and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ErrorView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerListTask;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 商户收藏
 */
public class SellerListPresenter {
    SellerListTask model;
    private ErrorView view;

    public void attachView(ErrorView view) {
        this.view = view;
    }

    public SellerListPresenter(SellerListTask model) {
        this.model = model;
    }

    /**
     * selectedModels is passed to the task with params without being checked here, so an empty or
     * null list is still sent.
     */
    public void submit(SearchSellerParams params, List<String> selectedModels) {
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    SellerListPresenter.this.view.showError("网络无法连接,请检查重试");
                } else {
                    SellerListPresenter.this.view.showError(e.getMessage());
                }
            }

            public void handleResponse(String response) {
                DefaultModelBean obj = JSON.parseObject(response, DefaultModelBean.class);
                if (obj.errCode == 0) {
                    // On errCode 0 the text shown is the msg field as parsed, so a response
                    // without msg passes null to showError5.
                    SellerListPresenter.this.view.showError5(obj.msg);
                } else {
                    SellerListPresenter.this.view.showError(mapErrorMessage(obj.errCode, obj.msg));
                }
            }
        }, SellerListTask.Params.of(params, selectedModels));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
