/*
 * Loads a host commodity's team orders through SellerFlagTask and turns the string reply into view
 * calls. The reply is parsed with fastjson. errCode 0 recalculates prices and passes the bean to
 * showTeamOrders, and any other code shows a mapped message. setView must come before
 * loadTeamOrder, and detach disposes the task and drops the view.
 */
package com.talsavan.didi.view.module.discover.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.discover.callback.DiscoverTeamOrderView;
import com.talsavan.domian.bean.FindHostCommodityTeamOrderBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerFlagTask;
import com.zhouyou.http.exception.ApiException;

public class TeamOrderPresenter {

    SellerFlagTask model;
    private DiscoverTeamOrderView view;

    public TeamOrderPresenter(SellerFlagTask model) {
        this.model = model;
    }

    public void setView(DiscoverTeamOrderView view) {
        this.view = view;
    }

    /**
     * The second argument to showProgress is always the inverse of refresh: false for a refresh,
     * true for a later page.
     */
    public void loadTeamOrder(SearchSellerParams params, final boolean refresh) {
        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed network message, and other errors pass the exception's
                // own message.
                if (e.getCode() == 1002) {
                    view.showProgress("网络无法连接,请检查重试", !refresh);
                } else {
                    view.showProgress(e.getMessage(), !refresh);
                }
            }

            public void handleResponse(String s) {
                super.onNext(s);

                FindHostCommodityTeamOrderBean bean = JSON.parseObject(s, FindHostCommodityTeamOrderBean.class);
                if (bean.errCode == 0) {
                    // Prices are computed on the data before the view sees the bean.
                    bean.data.calculatePrice();
                    view.showTeamOrders(bean, refresh);
                } else {   // 对应的错误信息
                    view.showProgress(mapErrorMessage(bean.errCode, bean.msg), !refresh);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, SellerFlagTask.Params.of(params));
    }


    /**
     * The task is disposed before the view is dropped, and setView must be called again before
     * another load.
     */
    public void detach() {
        model.dispose();
        view = null;
    }

}
