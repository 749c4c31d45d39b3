/*
 * Fetches the user's configuration detail through CategoryListUseCase, with null params, and shows
 * it on a ConfigureView. A reply with errCode 0 goes to showConfigureDetail. A non-zero errCode is
 * passed through mapErrorMessage and shown as a toast, and transport errors are toasted too.
 * setView must come before fetchUserConfigure because the callbacks use view unchecked. detach
 * disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ConfigureView;
import com.talsavan.domian.bean.GetUserConfigureDetailBean;
import com.talsavan.domian.usecase.CategoryListUseCase;
import com.zhouyou.http.exception.ApiException;

public class UserConfigurePresenter {

    private CategoryListUseCase api;

    private ConfigureView view;

    public void setView(ConfigureView view) {
        this.view = view;
    }

    public UserConfigurePresenter(CategoryListUseCase api) {
        this.api = api;
    }

    public void fetchUserConfigure() {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                // The emitted value must be the raw JSON String; otherwise the cast fails with
                // ClassCastException.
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
                GetUserConfigureDetailBean bean = JSON.parseObject(response, GetUserConfigureDetailBean.class);
                if (bean.errCode == 0)
                    view.showConfigureDetail(bean);
                else
                    view.showToast(mapErrorMessage(bean.errCode, bean.msg));
            }

        }, null);
    }

    public void detach() {
        api.dispose();
        view = null;
    }

}
