/*
 * Runs a seller fans task with search parameters and reports the outcome through toasts and a
 * result callback. The reply is parsed as a DefaultModelBean. errCode 0 sends its msg to
 * showResult, and other codes are mapped through mapErrorMessage and shown as a toast. Transport
 * errors are toasted too, with a fixed text for code 1002. The loading indicator is hidden on both
 * error and completion.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.contract.SellerSearchView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerFansUseCase;
import com.zhouyou.http.exception.ApiException;

public class SellerSearchPresenter2 {

    /**
     * setView must set this before the task's callbacks fire, because every callback uses it
     * without a null check.
     */
    private SellerSearchView view;
    SellerFansUseCase repository;

    public SellerSearchPresenter2(SellerFansUseCase repository) {
        this.repository = repository;
    }


    public void searchSeller(SearchSellerParams params) {
        repository.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                this.handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
                view.hideLoading();
            }


            public void handleResponse(String s) {
                super.onNext(s);
                // Example: a reply with errCode 3 and msg "x" becomes a toast of
                // mapErrorMessage(3, "x"), and showResult is not called.
                DefaultModelBean bean = JSON.parseObject(s, DefaultModelBean.class);
                if (bean.errCode == 0) {
                    view.showResult(bean.msg);
                } else {
                    view.showToast(mapErrorMessage(bean.errCode, bean.msg));
                }
            }


            @Override
            public void onComplete() {
                super.onComplete();
                // hideLoading runs after onComplete, and onError hides the loading state as
                // well.
                view.hideLoading();
            }
        }, SellerFansUseCase.Params.of(params));
    }

    public void setView(SellerSearchView view) {
        this.view = view;
    }

    public void detachView() {
        repository.dispose();
        view = null;
    }
}
