/*
 * Sends a tag id with serve-area and serve-extend strings to TripleStringTask to edit a shop, and
 * reports the result to a ShopNoticeView. The reply is parsed into DefaultModelBean. errCode 0
 * shows its msg as a notice, while any other code becomes a toast through mapErrorMessage, as
 * transport errors do. setView must be called first, and release disposes the task and clears the
 * view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopNoticeView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.TripleStringTask;
import com.zhouyou.http.exception.ApiException;

public class ShopEditPresenter {

    private ShopNoticeView view;
    TripleStringTask useCase;

    public ShopEditPresenter(TripleStringTask useCase) {
        this.useCase = useCase;
    }

    public void setView(ShopNoticeView view) {
        this.view = view;
    }

    /**
     * The three strings are handed to TripleStringTask.Params.of in the order tagId, serveAreas,
     * serveExtend.
     */
    public void editShop(String tagId, String serveAreas, String serveExtend){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 uses a fixed connection-failure toast, and other codes show the
                // exception text.
                if(t.getCode()==1002)
                    view.showToast("网络无法连接,请检查重试");
                else view.showToast(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                DefaultModelBean bean = JSON.parseObject(data,DefaultModelBean.class);
                if(bean.errCode==0){
                    view.showNotice(bean.msg);
                }else view.showToast(mapErrorMessage(bean.errCode,bean.msg));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        },TripleStringTask.Params.of(tagId,serveAreas,serveExtend));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
