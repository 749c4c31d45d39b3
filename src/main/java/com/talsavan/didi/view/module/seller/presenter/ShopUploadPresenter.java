/*
 * Submits two lists of upload-result entries, banners and prices, together with search parameters
 * through UploadResultTask, and reports the server's answer to a ShopMessageView. The reply is
 * parsed into DefaultModelBean. errCode 0 shows its msg as a message, while other codes and
 * transport errors reach showError. setView must come first, and release disposes the task and
 * clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopMessageView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.UploadResultTask;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class ShopUploadPresenter {

    private ShopMessageView view;
    UploadResultTask useCase;

    public ShopUploadPresenter(UploadResultTask useCase) {
        this.useCase = useCase;
    }

    public void setView(ShopMessageView view) {
        this.view = view;
    }

    /**
     * Both lists and param are passed to UploadResultTask.Params.of as given, in the order
     * banners, prices, param.
     */
    public void uploadImages(List<MultiUploadModel.UploadResultListBean> banners,List<MultiUploadModel.UploadResultListBean> prices, SearchSellerParams param){
        useCase.execute(new BaseSubscriber<String>() {

            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                if(t.getCode()==1002)
                    view.showError("网络无法连接,请检查重试");
                else view.showError(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                DefaultModelBean bean = JSON.parseObject(data,DefaultModelBean.class);
                // Only errCode 0 counts as success, and any other code goes through
                // mapErrorMessage with the server msg.
                if(bean.errCode == 0){
                    view.showMessage(bean.msg);
                }else view.showError(mapErrorMessage(bean.errCode, bean.msg));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        },UploadResultTask.Params.of(banners,prices,param));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
