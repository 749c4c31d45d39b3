/*
 * Sends a request keyed by a single id string through StringTask. On success it shows a message
 * supplied by the caller rather than any content from the reply. The reply is parsed into
 * DefaultModelBean only to check errCode. Failures are toasted, either as transport errors or as
 * mapped server errors. setView must come before the reply, and detach disposes the use case and
 * clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ToastMessageBaseView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.StringTask;
import com.zhouyou.http.exception.ApiException;

public class ParamModelPresenter {
    private StringTask useCase;
    private ToastMessageBaseView view;

    public void setView(ToastMessageBaseView view) {
        this.view = view;
    }

    public ParamModelPresenter(StringTask defaultModelUseCase) {
        this.useCase = defaultModelUseCase;
    }



    /**
     * urlOrderId goes to StringTask.Params.of. tipsMessage is final because the subscriber reads
     * it later to build the success toast.
     */
    public void loadModel(String urlOrderId,final String tipsMessage) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows a fixed network-retry toast. Other codes show the exception
                // message.
                if (e.getCode() == 1002) {
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
            }

            public void handleResponse(String s) {
                // The base onNext receives the raw string before parsing.
                super.onNext(s);
                DefaultModelBean response = JSON.parseObject(s, DefaultModelBean.class);
                if (response.errCode == 0) {
                    // A success reply shows the caller's tipsMessage through showToast4. The
                    // parsed bean's other fields are not used.
                    view.showToast4(tipsMessage);
                } else {
                    // A nonzero errCode is mapped together with the server msg and shown through
                    // the ordinary showToast.
                    view.showToast(mapErrorMessage(response.errCode, response.msg));
                }
            }
        }, StringTask.Params.of(urlOrderId));
    }


    public void detach() {
        useCase.dispose();
        view = null;
    }

}
