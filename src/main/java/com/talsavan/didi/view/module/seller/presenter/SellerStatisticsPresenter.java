/*
 * Requests seller statistics through SellerStatusAltTask and shows the reply on a SellerToastView.
 * On errCode 0, the server msg goes to showSellerToast; otherwise, text from mapErrorMessage goes
 * to showToast. Exceptions also use showToast. release disposes the task and drops the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.SellerToastView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerStatusAltTask;
import com.zhouyou.http.exception.ApiException;

public class SellerStatisticsPresenter {
    SellerStatusAltTask useCase;
    private SellerToastView view;

    public void setView(SellerToastView view) {
        this.view = view;
    }

    public SellerStatisticsPresenter(SellerStatusAltTask useCase) {
        this.useCase = useCase;
    }

    /**
     * params is wrapped with SellerStatusAltTask.Params.of. The reply must be a String, because
     * onNext casts it before parsing.
     */
    public void loadStatistics(SearchSellerParams params) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                if (baseBean.errCode == 0) {
                    view.showSellerToast(baseBean.msg);
                } else {
                    view.showToast(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                if (t.getCode() == 1002) {
                    // Code 1002 is shown as a fixed connection message rather than as the
                    // exception text.
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(t.getMessage());
                }
            }
        }, SellerStatusAltTask.Params.of(params));
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
