/*
 * Fetches the invite code for a phone number and shows it on an InviteCodeView. loadInviteCode
 * returns at once when no view is set, so no request is made. Otherwise SellerTagUseCase runs with
 * the phone in its Params. The JSON reply is parsed into a GetMyInviteCodeBean, whose errCode
 * picks showInviteCode or showError. detach disposes the use case and sets the view to null, so
 * later loadInviteCode calls do nothing until setView runs again.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.contract.InviteCodeView;
import com.talsavan.domian.bean.GetMyInviteCodeBean;
import com.talsavan.domian.usecase.SellerTagUseCase;
import com.zhouyou.http.exception.ApiException;

public  class MyInviteCodePresenter  {
    private InviteCodeView view;
    SellerTagUseCase model;

    public void setView(InviteCodeView view) {
        this.view = view;
    }

    public MyInviteCodePresenter(SellerTagUseCase model) {
        this.model = model;
    }

    public void loadInviteCode(String user_phone) {

        // With no view there is nothing to show results on, so the request is skipped rather than
        // sent. The check runs once, before execution.
        if (view == null) {
            return;
        }

        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object iniviteCodeString) {
                handleResponse((String) iniviteCodeString);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    // Code 1002 shows the fixed connection-failure text; other codes show the
                    // exception message.
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String iniviteCodeString) {
                super.onNext(iniviteCodeString);
                GetMyInviteCodeBean getInviteCodeBean = JSON.parseObject(iniviteCodeString, GetMyInviteCodeBean.class);
                // errCode 0 shows the code; any other value is turned into text by mapErrorMessage
                // with the server msg.
                if (getInviteCodeBean.errCode == 0) {
                    view.showInviteCode(getInviteCodeBean);
                } else {
                    view.showError(mapErrorMessage(getInviteCodeBean.errCode, getInviteCodeBean.msg));
                }
            }

        }, SellerTagUseCase.Params.of(user_phone));
    }

    public  void detach() {
        model.dispose();
        view = null;
    }
}
