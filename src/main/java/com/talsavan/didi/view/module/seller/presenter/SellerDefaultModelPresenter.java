/*
 * Sends SellerTagUseCase2 a request built from search parameters and reports its outcome to a
 * ShopWorkerView as text only. The view must be set before loadDefaultModel runs, because the
 * reply and error callbacks both call it. The reply is parsed into DefaultModelBean, and its msg
 * is what the view receives.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopWorkerView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerTagUseCase2;
import com.zhouyou.http.exception.ApiException;

public class SellerDefaultModelPresenter {

    public void setView(ShopWorkerView view) {
        this.view = view;
    }

    private ShopWorkerView view;
    SellerTagUseCase2 useCase;

    public SellerDefaultModelPresenter(SellerTagUseCase2 useCase) {
        this.useCase = useCase;
    }

    public void loadDefaultModel(SearchSellerParams params){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // Transport errors with code 1002 show a fixed connection-failure text, and any
                // other code shows the exception message.
                if(t.getCode()==1002){
                    view.showError("网络无法连接,请检查重试");
                }else view.showError(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                DefaultModelBean bean = JSON.parseObject(data, DefaultModelBean.class);
                // Only errCode 0 is success, and its server msg goes to showWorkerMessage. Any
                // other code goes through mapErrorMessage with that msg.
                if(bean.errCode==0){
                    view.showWorkerMessage(bean.msg);
                }else view.showError(mapErrorMessage(bean.errCode,bean.msg));
            }
        }, SellerTagUseCase2.Params.of(params));
    }

}
