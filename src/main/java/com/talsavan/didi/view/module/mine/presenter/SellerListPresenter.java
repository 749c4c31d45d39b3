/*
 * Runs a seller search task with the given parameters and forwards the raw reply string to the
 * view. handleResponse does no parsing and passes the string unchanged to showError3. Transport
 * errors become a toast, and the loading indicator is hidden on both error and completion. setView
 * must be called before the reply arrives, and detachView disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ErrorMessageBaseView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerBrandUseCase;
import com.zhouyou.http.exception.ApiException;

public class SellerListPresenter {
    private ErrorMessageBaseView view;
    SellerBrandUseCase repository;

    public void setView(ErrorMessageBaseView view) {
        this.view = view;
    }


    public SellerListPresenter(SellerBrandUseCase repository) {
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

                // Code 1002 gets a fixed network message, and any other code shows the exception's
                // own message.
                if (e.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
                view.hideLoading();
            }

            public void handleResponse(String s) {
                super.onNext(s);
                // The view receives the unparsed response and must decode it itself.
                view.showError3(s);
            }


            @Override
            public void onComplete() {
                // Loading is hidden here on completion; the onError path hides it after showing
                // its toast.
                super.onComplete();
                view.hideLoading();
            }
        }, SellerBrandUseCase.Params.of(params));
    }

    public void detachView() {
        repository.dispose();
        view = null;
    }
}
