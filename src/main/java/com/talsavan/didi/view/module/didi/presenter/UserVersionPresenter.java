/*
 * Fetches the user's current version info through BrandListUseCase with null params and shows the
 * parsed GetUserCurrentVersionBean on a VersionView. Any non-zero errCode is mapped through
 * mapErrorMessage and toasted. Transport errors are toasted too, with code 1002 replaced by a
 * fixed network message. setView must precede fetchUserVersion. detach disposes the use case, then
 * drops the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.VersionView;
import com.talsavan.domian.bean.GetUserCurrentVersionBean;
import com.talsavan.domian.usecase.BrandListUseCase;
import com.zhouyou.http.exception.ApiException;

public class UserVersionPresenter {

    BrandListUseCase api;

    private VersionView view;

    public UserVersionPresenter(BrandListUseCase api) {
        this.api = api;
    }

    public void setView(VersionView view) {
        this.view = view;
    }

    public void fetchUserVersion() {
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
                // The base subscriber's onNext sees the raw string before it is parsed.
                super.onNext(response);
                GetUserCurrentVersionBean bean = JSON.parseObject(response, GetUserCurrentVersionBean.class);
                if (bean.errCode == 0)
                    view.showCurrentVersion(bean);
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
