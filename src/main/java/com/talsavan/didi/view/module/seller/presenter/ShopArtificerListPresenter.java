/*
 * Loads a page of artificers through SellerLiveUseCase and passes it to an ArtificerListView
 * together with the refresh flag the caller gave. The reply string is parsed into
 * ShopGetArtificerListBean. errCode 0 shows the list, and other codes and transport errors go to
 * showError. The view must be set before loadArtificerList.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ArtificerListView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetArtificerListBean;
import com.talsavan.domian.usecase.SellerLiveUseCase;
import com.zhouyou.http.exception.ApiException;

public class ShopArtificerListPresenter {

    private ArtificerListView view;
    SellerLiveUseCase useCase;

    public void setView(ArtificerListView view) {
        this.view = view;
    }

    public ShopArtificerListPresenter(SellerLiveUseCase useCase) {
        this.useCase = useCase;
    }

    /**
     * refresh is final so the anonymous subscriber can still read it when the reply arrives. It is
     * forwarded only to showArtificerList and not to the error paths.
     */
    public void loadArtificerList(SearchSellerParams param,final boolean refresh){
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
                ShopGetArtificerListBean bean = JSON.parseObject(data,ShopGetArtificerListBean.class);
                if(bean.errCode==0){
                    view.showArtificerList(bean,refresh);
                }else view.showError(mapErrorMessage(bean.errCode,bean.msg));
            }
        },SellerLiveUseCase.Params.of(param));
    }
}
