/*
 * Fetches a list of items through SellerStatusTask and shows it on an SItemsListView. loadSItems
 * passes the search params with an anonymous subscriber. A successful reply is parsed,
 * calculatePrice runs on it, and it goes to showSItems with the refresh flag. Transport errors and
 * server errors go to showProgress with the flag inverted. setView must be called before the reply
 * arrives.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.SItemsListView;
import com.talsavan.domian.bean.GetSItemsListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerStatusTask;
import com.zhouyou.http.exception.ApiException;

public class SItemsListPresenter {
    private SellerStatusTask useCase;
    private SItemsListView view;

    public SItemsListPresenter(SellerStatusTask getSItemListUseCase) {
        this.useCase = getSItemListUseCase;
    }

    public void setView(SItemsListView view) {
        this.view = view;
    }

    /**
     * refresh is forwarded unchanged on success and negated for showProgress. For example,
     * refresh=true shows errors with false.
     */
    public void loadSItems(SearchSellerParams params, boolean refresh) {

        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                handleResponse(s);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 becomes a fixed network-retry message. Any other code shows the
                // exception's message.
                if (e.getCode() == 1002) {
                    view.showProgress("网络无法连接,请检查重试", !refresh);
                } else {
                    view.showProgress(e.getMessage(), !refresh);
                }
            }

            public void handleResponse(String s) {
                // The base onNext gets the raw string before parsing.
                super.onNext(s);
                GetSItemsListBean response = JSON.parseObject(s, GetSItemsListBean.class);
                if (response.errCode == 0) {
                    // calculatePrice runs before showSItems, so the view receives the bean after
                    // the computation.
                    response.calculatePrice();
                    view.showSItems(response, refresh);
                } else {
                    // A nonzero errCode is mapped with the server msg before it is passed to
                    // showProgress.
                    view.showProgress(mapErrorMessage(response.errCode, response.msg), !refresh);
                }
            }
        }, SellerStatusTask.Params.of(params));
    }
}
