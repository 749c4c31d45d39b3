/*
 * Fetches a count for a shop id through UserTagUseCase and shows the parsed
 * GetWillCommodityCountBean on a WillCommodityCountView. errCode 0 goes to showWillCommodityCount.
 * A non-zero errCode is passed through mapErrorMessage and, like transport errors, shown with
 * showError. setView must run before fetchWillCommodityCount because the callbacks use view
 * unchecked. detach disposes the use case before dropping the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.WillCommodityCountView;
import com.talsavan.domian.bean.GetWillCommodityCountBean;
import com.talsavan.domian.usecase.UserTagUseCase;
import com.zhouyou.http.exception.ApiException;

public class WillCommodityCountPresenter {

    UserTagUseCase api;

    private WillCommodityCountView view;

    public void setView(WillCommodityCountView view) {
        this.view = view;
    }

    public WillCommodityCountPresenter(UserTagUseCase api) {
        this.api = api;
    }

    /**
     * 待发布的宝贝数
     */
    public void fetchWillCommodityCount(String shopId) {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed network message; other codes show the exception's own
                // message.
                if (e.getCode() == 1002)
                    view.showError("网络无法连接,请检查重试");
                else
                    view.showError(e.getMessage());
            }

            public void parseResponse(String response) {
                super.onNext(response);
                GetWillCommodityCountBean bean = JSON.parseObject(response, GetWillCommodityCountBean.class);
                if (bean.errCode == 0) {
                    view.showWillCommodityCount(bean);
                } else
                    view.showError(mapErrorMessage(bean.errCode, bean.msg));
            }

        }, UserTagUseCase.Params.of(shopId));
    }

    public void detach() {
        api.dispose();
        view = null;
    }

}
