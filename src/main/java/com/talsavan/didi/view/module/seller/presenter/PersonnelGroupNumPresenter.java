/*
 * Requests a personnel group count for a given url through SellerMediaUseCase and reports it to a
 * PersonnelGroupView. The url is wrapped with SellerMediaUseCase.Params.of. Each emitted string is
 * parsed into GetPersonnelGroupNumBean and shown when errCode is 0. Other codes and ApiExceptions
 * become an error text on the view. The onStart and onComplete overrides add nothing to
 * BaseSubscriber's behaviour, and setView must run before the response arrives.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.PersonnelGroupView;
import com.talsavan.domian.bean.GetPersonnelGroupNumBean;
import com.talsavan.domian.usecase.SellerMediaUseCase;
import com.zhouyou.http.exception.ApiException;

public class PersonnelGroupNumPresenter {
    private PersonnelGroupView view;
    private SellerMediaUseCase personnelGroupNumUseCase;

    public PersonnelGroupNumPresenter(SellerMediaUseCase personnelGroupNumUseCase) {
        this.personnelGroupNumUseCase = personnelGroupNumUseCase;
    }

    public void loadPersonnelGroupNum(String url) {
        personnelGroupNumUseCase.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object s) {
                handleResponse((String) s);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            // Forwards the raw string to BaseSubscriber's onNext first, then parses it. A zero
            // errCode shows the bean, and any other code is turned into text by mapErrorMessage.
            public void handleResponse(String strResult) {
                super.onNext(strResult);
                GetPersonnelGroupNumBean getPersonnelGroupNumBean = JSON.parseObject(strResult, GetPersonnelGroupNumBean.class);
                if (getPersonnelGroupNumBean.errCode == 0) {
                    view.showPersonnelGroupNum(getPersonnelGroupNumBean);
                } else {
                    view.showError(mapErrorMessage(getPersonnelGroupNumBean.errCode, getPersonnelGroupNumBean.msg));
                }
            }

            @Override
            public void onError(ApiException e) {
                // super.onError runs before the view is told, so BaseSubscriber's own error
                // handling always happens first.
                super.onError(e);
                // Code 1002 gets a fixed connection-failure message. Every other code shows the
                // exception's message unchanged.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, SellerMediaUseCase.Params.of(url));
    }

    public void setView(PersonnelGroupView view) {
        this.view = view;
    }

    /**
     * Has an empty body: neither the use case nor the view field is changed by this call.
     */
    public void release() {

    }
}
