/*
 * Fetches contact information once and shows it on a ContactInfoView. loadContactInformation runs
 * FetchAllSellersUseCase, and the JSON string it emits is parsed into a ContactInformationBean.
 * errCode 0 goes to showContactInfo; anything else goes to showError with a mapped message. The
 * view is set through setView, read by every callback, and cleared by detach, which also disposes
 * the use case.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.contract.ContactInfoView;
import com.talsavan.domian.bean.ContactInformationBean;
import com.talsavan.domian.usecase.FetchAllSellersUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * Presenter that loads contact information with null use case parameters.
 */
public  class ContactInformationPresenter  {
    private ContactInfoView view;
    /**
     * Package-private, unlike the view field, so other classes in this package can reach the use
     * case directly.
     */
    FetchAllSellersUseCase model;

    public ContactInformationPresenter(FetchAllSellersUseCase model) {
        this.model = model;
    }

    public void loadContactInformation() {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object infoString) {
                handleResponse((String) infoString);
            }

            @Override
            public void onError(ApiException e) {
                // Only code 1002 gets the fixed connection-failure text; other codes pass the
                // exception message through.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String infoString) {
                // Hands the raw string to the base subscriber's onNext before it is parsed.
                super.onNext(infoString);
                ContactInformationBean infoBean = JSON.parseObject(infoString, ContactInformationBean.class);
                if (infoBean.errCode == 0) {
                    view.showContactInfo(infoBean);
                } else {
                    view.showError(mapErrorMessage(infoBean.errCode, infoBean.msg));
                }
            }

        }, null);
    }

    public void setView(ContactInfoView view) {
        this.view = view;
    }

    public void detach() {
        model.dispose();
        view = null;
    }
}
