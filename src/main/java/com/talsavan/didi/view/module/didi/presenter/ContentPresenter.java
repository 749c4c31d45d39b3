/*
 * Sends a content request through SellerStatusUseCase and hands the raw reply string to an
 * ErrorMessageBaseView. The reply is not parsed, and the view receives it unchanged through
 * showError3. The loading indicator is hidden on both the error path and the completion path.
 * setView must come before the request finishes, and detach disposes the use case and clears the
 * view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ErrorMessageBaseView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerStatusUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * 文字内容相关Presenter
 */

public class ContentPresenter {
    /**
     * The use case field is public, unlike the private use case fields of the other presenters.
     */
    public SellerStatusUseCase useCase;
    private ErrorMessageBaseView view;

    public ContentPresenter(SellerStatusUseCase contentUseCase) {
        this.useCase = contentUseCase;
    }

    public void setView(ErrorMessageBaseView view) {
        this.view = view;
    }


    /**
     * The request takes no refresh flag, so success and failure always use the same view methods.
     */
    public void loadContent(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // The loading indicator is hidden before the toast is shown.
                view.hideLoading();
                // Code 1002 shows a fixed network-retry toast. Other codes show the exception's
                // message.
                if (e.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base onNext runs first. The unparsed response string then goes straight to
                // showError3.
                super.onNext(s);
                view.showError3(s);
            }

            // Loading is hidden on completion and also in onError.
            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        }, SellerStatusUseCase.Params.of(params));
    }


    public void detach() {
        useCase.dispose();
        view = null;
    }

}
