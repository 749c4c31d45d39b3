/*
 * Fetches a page of artificer records through SellerPrivBTask and feeds the result into an
 * ArtificerListView. setView must be called before a response arrives, because every callback
 * writes to the view. loadArtificers hands the search params to the use case together with an
 * anonymous subscriber. A successful reply is parsed with fastjson, its worker head images are
 * rewritten, and it is passed to showArtificerList. Transport errors and server errors both go to
 * showProgress. detach disposes the use case and then clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.view.ArtificerListView;
import com.talsavan.domian.bean.ArtficerListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerPrivBTask;
import com.zhouyou.http.exception.ApiException;

public class ArtificerListPresenter {
    private SellerPrivBTask useCase;
    private ArtificerListView view;

    public ArtificerListPresenter(SellerPrivBTask getArtificerListUseCase) {
        this.useCase = getArtificerListUseCase;
    }

    public void setView(@NonNull ArtificerListView view) {
        this.view = view;
    }

    /**
     * refresh reaches showArtificerList unchanged but is inverted for showProgress. For example,
     * refresh=true sends false with an error message.
     */
    public void loadArtificers(SearchSellerParams params, boolean refresh) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 is replaced by a fixed message asking the user to check the network
                // and retry. Every other code shows the exception's own message.
                if(e.getCode() == 1002){
                    view.showProgress("网络无法连接,请检查重试",!refresh);
                }else{
                    view.showProgress(e.getMessage(), !refresh);
                }
            }

            public void handleResponse(String s) {
                // The raw JSON string is parsed straight into the bean. This handler does not call
                // the base onNext first.
                ArtficerListBean response = JSON.parseObject(s, ArtficerListBean.class);
                // errCode 0 is the only success value. Any other code is combined with the server
                // msg through mapErrorMessage.
                if (response.errCode == 0) {
                    // Headers are rewritten only when totalCount is above zero and workerList is
                    // neither null nor empty. For example, totalCount 3 with an empty list skips
                    // the rewrite, and the bean goes to the view unchanged.
                    if(response.data.totalCount >0 && !ListUtils.isListEmptyOrNull(response.data.workerList)){
                        response.data.workerList = ImageUrlTransformer.getInstance().fixArtificerListHeaders(response.data.workerList);
                    }
                    view.showArtificerList(response, refresh);
                } else {
                    view.showProgress(mapErrorMessage(response.errCode, response.msg), !refresh);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, SellerPrivBTask.Params.of(params));
    }

    /**
     * The use case is disposed first, and only then is the view reference set to null.
     */
    public void detach() {
        useCase.dispose();
        view = null;
    }
}
