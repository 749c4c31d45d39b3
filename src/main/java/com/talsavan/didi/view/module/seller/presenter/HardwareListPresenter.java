/*
 * Requests the hardware list through NoArgStringTask and shows the parsed BaseHardwareListBean on
 * a HardwareListView. Results with errCode 0 go to showHardwareList, and all other outcomes go to
 * showError.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.HardwareListView;
import com.talsavan.domian.bean.BaseHardwareListBean;
import com.talsavan.domian.usecase.NoArgStringTask;
import com.zhouyou.http.exception.ApiException;

public class HardwareListPresenter {
    NoArgStringTask useCase;
    private HardwareListView view;

    public void setView(HardwareListView view) {
        this.view = view;
    }

    public HardwareListPresenter(NoArgStringTask useCase) {
        this.useCase = useCase;
    }

    public void loadHardware() {
        // Passes null as the task parameter, so this presenter supplies no request arguments.
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                // The emitted value is cast to String, so the use case must emit response text.
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                BaseHardwareListBean baseBean = JSON.parseObject(t, BaseHardwareListBean.class);
                if (baseBean.errCode == 0) {
                    view.showHardwareList(baseBean);
                } else {
                    view.showError(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                // Code 1002 is replaced by a fixed connection message. Other codes show the
                // exception's message.
                if (t.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(t.getMessage());
                }
            }
        }, null);
    }
}
