/*
 * Changes a shop's serve status for one tag id through PairSearchUseCase and reports the outcome
 * to a ShopStatusView. On errCode 0 the server msg and the caller's open value go to
 * showShopStatus, and other codes and transport errors become toasts. setView must be called
 * before updateShop, and release disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopStatusView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.PairSearchUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopUpdatePresenter {

    private ShopStatusView view;
    private PairSearchUseCase useCase;

    public ShopUpdatePresenter(PairSearchUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * open is not sent with the request. It is final so the subscriber can hand it back to the
     * view along with the success message.
     */
    public void updateShop(String tagId, String serveStatus, final int open){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                if(t.getCode()==1002)
                    view.showToast("网络异常,请检查重试");
                else view.showToast(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                DefaultModelBean bean = JSON.parseObject(data,DefaultModelBean.class);
                if(bean.errCode==0){
                    view.showShopStatus(bean.msg,open);
                }else view.showToast(mapErrorMessage(bean.errCode,bean.msg));
            }
        },PairSearchUseCase.Params.of(tagId,serveStatus));
    }


    public void setView(ShopStatusView view) {
        this.view = view;
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
