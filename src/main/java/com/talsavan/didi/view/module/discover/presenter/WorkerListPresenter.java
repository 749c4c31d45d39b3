/*
 * Loads a seller's worker list through SellerProfileUseCase and forwards the parsed reply to the
 * view. A successful reply has its workers' header image URLs adjusted before showWokerList.
 * Failures and nonzero error codes go to showProgress with the inverse of refresh as the second
 * argument. detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.discover.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.discover.callback.DiscoverWokerListView;
import com.talsavan.domian.bean.DiscoverWokerListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerProfileUseCase;
import com.zhouyou.http.exception.ApiException;

public class WorkerListPresenter {
    public SellerProfileUseCase model;
    private DiscoverWokerListView view;

    public WorkerListPresenter(SellerProfileUseCase model) {
        this.model = model;
    }

    public void setView(DiscoverWokerListView view) {
        this.view = view;
    }

    public void loadWorkers(SearchSellerParams params, final boolean refresh) {
        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // Codes 1002 and 1000 both get the same fixed network message, and other codes
                // pass the exception's message.
                if (e.getCode() == 1002 || e.getCode() == 1000) {
                    view.showProgress("网络异常,请检查重试", !refresh);
                } else {
                    view.showProgress(e.getMessage(), !refresh);
                }
            }

            public void handleResponse(String s) {
                super.onNext(s);
                DiscoverWokerListBean bean = JSON.parseObject(s, DiscoverWokerListBean.class);
                if (bean.errCode == 0) {
                    // Header URLs are fixed only when totalCount is positive and the list is
                    // non-empty. showWokerList is called either way, with empty results too.
                    if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.wokerList))
                        ImageUrlTransformer.getInstance().fixDiscoverHeaders(bean.data.wokerList);
                    view.showWokerList(bean, refresh);
                } else { // 对应的错误信息
                    view.showProgress(mapErrorMessage(bean.errCode, bean.msg), !refresh);
                }
            }
        }, SellerProfileUseCase.Params.of(params));
    }

    /**
     * This disposes the running request and drops the view, and setView is needed again before the
     * next load.
     */
    public void detach() {
        model.dispose();
        view = null;
    }
}
