/*
 * Checks for a version update through AddressListUseCase, passing null params, and shows the
 * parsed GetVersionUpdateBean on a VersionUpdateView. errCode 0 goes to showVersionUpdate. A
 * non-zero errCode and transport errors end as toasts, and code 1002 gets a fixed network message.
 * The view is set only by setView, and every callback uses it unchecked, so it must be set before
 * fetchVersionUpdate.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.VersionUpdateView;
import com.talsavan.domian.bean.GetVersionUpdateBean;
import com.talsavan.domian.usecase.AddressListUseCase;
import com.zhouyou.http.exception.ApiException;

public class VersionUpdatePresenter {

    AddressListUseCase api;

    private VersionUpdateView view;

    public void setView(VersionUpdateView view) {
        this.view = view;
    }

    public VersionUpdatePresenter(AddressListUseCase api) {
        this.api = api;
    }

    public void fetchVersionUpdate() {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002)
                    view.showToast("网络无法连接,请检查重试");
                else
                    view.showToast(e.getMessage());
            }

            public void parseResponse(String response) {
                super.onNext(response);
                // fastjson maps the JSON string to GetVersionUpdateBean, and its errCode decides
                // the branch below.
                GetVersionUpdateBean bean = JSON.parseObject(response, GetVersionUpdateBean.class);
                if (bean.errCode == 0)
                    view.showVersionUpdate(bean);
                else
                    view.showToast(mapErrorMessage(bean.errCode, bean.msg));
            }

        }, null);
    }

}
