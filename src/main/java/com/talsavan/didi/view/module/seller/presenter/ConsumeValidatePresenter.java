/*
 * Runs a consume-validation request through SellerFavoriteUseCase and routes its string reply to a
 * ConsumeValidateView. The view must be set with setView before validateConsume runs, because
 * every callback writes to it. The JSON reply is parsed into ConsumeValidateBean and is then
 * either shown or turned into a toast.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ConsumeValidateView;
import com.talsavan.domian.bean.ConsumeValidateBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerFavoriteUseCase;
import com.zhouyou.http.exception.ApiException;

public class ConsumeValidatePresenter {

    private ConsumeValidateView view;
    SellerFavoriteUseCase useCase;



    public void setView(ConsumeValidateView view) {
        this.view = view;
    }

    public ConsumeValidatePresenter(SellerFavoriteUseCase useCase) {
        this.useCase = useCase;
    }

    public void validateConsume(SearchSellerParams param){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 gets a fixed connection-failure toast, and any other code shows the
                // exception's own message.
                if(t.getCode()==1002)
                    view.showToast("网络无法连接,请检查重试");
                else view.showToast(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                ConsumeValidateBean bean = JSON.parseObject(data, ConsumeValidateBean.class);
                // Any non-negative errCode counts as success here, so errCode 0 or 3 reaches
                // showConsumeValidate while -1 goes to the toast built by mapErrorMessage.
                if(bean.errCode >=0){
                    view.showConsumeValidate(bean);
                }else {
                    view.showToast(mapErrorMessage(bean.errCode, bean.msg));
                }
            }
        },SellerFavoriteUseCase.Params.of(param));

    }


}
