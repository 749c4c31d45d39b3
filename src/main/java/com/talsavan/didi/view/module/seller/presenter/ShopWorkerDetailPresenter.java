/*
 * Loads one worker's detail by serve id and tag id through StringPairTask, rewrites its image
 * URLs, and shows it on a WorkerDetailView. The reply string is parsed into
 * ShopGetWorkerDetailBean, and its image list is transformed through ImageUrlTransformer before
 * the errCode check. After that, errCode 0 shows the bean and other codes show mapped error text.
 * setView must be called before loadWorkerDetail, and release disposes the task and clears the
 * view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.seller.view.WorkerDetailView;
import com.talsavan.domian.bean.ShopGetWorkerDetailBean;
import com.talsavan.domian.usecase.StringPairTask;
import com.zhouyou.http.exception.ApiException;

public class ShopWorkerDetailPresenter {

    private WorkerDetailView view;
    StringPairTask useCase;

    public void setView(WorkerDetailView view) {
        this.view = view;
    }

    public ShopWorkerDetailPresenter(StringPairTask useCase) {
        this.useCase = useCase;
    }

    public void loadWorkerDetail(String serveId,String tagId){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 shows a fixed connection-failure message, and other codes show the
                // exception text.
                if(t.getCode()==1002)
                    view.showError("网络无法连接,请检查重试");
                else view.showError(t.getMessage());
            }

            public void handleResponse(String data) {
                super.onNext(data);
                ShopGetWorkerDetailBean bean = JSON.parseObject(data, ShopGetWorkerDetailBean.class);
                // bean.data is read before errCode is checked, so an error reply may lack
                // a data object and it is checked for null first.
                if(bean.data != null && !ListUtils.isListEmptyOrNull(bean.data.imageList)){
                    // The rewrite is skipped when ListUtils reports imageList as null or empty,
                    // and the returned list replaces the parsed one.
                    bean.data.imageList = ImageUrlTransformer.getInstance().fixWorkerDetailImages(bean.data.imageList);
                }
                if(bean.errCode == 0)
                    view.showWorkerDetail(bean);
                else view.showError(mapErrorMessage(bean.errCode, bean.msg));
            }

        },StringPairTask.Params.of(serveId,tagId));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
