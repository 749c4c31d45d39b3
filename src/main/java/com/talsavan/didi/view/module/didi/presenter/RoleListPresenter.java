/*
 * Fetches the role list through SellerListUseCase and shows it on a RoleListView; the request
 * carries null params. A reply with errCode 0 goes to showRoles, while a non-zero errCode or a
 * transport error goes to showError. setView must come before fetchRoleList, since every callback
 * uses view without a check. detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.RoleListView;
import com.talsavan.domian.bean.GetRoleListBean;
import com.talsavan.domian.usecase.SellerListUseCase;
import com.zhouyou.http.exception.ApiException;

import timber.log.Timber;

public class RoleListPresenter {

    SellerListUseCase api;

    private RoleListView view;

    public RoleListPresenter(SellerListUseCase api) {
        this.api = api;
    }

    public void setView(RoleListView view) {
        this.view = view;
    }

    public void fetchRoleList() {
        api.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object obj) {
                parseResponse((String) obj);
            }

            public void parseResponse(String response) {
                super.onNext(response);
                GetRoleListBean bean = JSON.parseObject(response, GetRoleListBean.class);
                if (bean.errCode == 0)
                    view.showRoles(bean);
                else
                    view.showError(mapErrorMessage(bean.errCode, bean.msg));
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002)
                    view.showError("网络异常,请检查重试");
                else
                    view.showError(e.getMessage());

                // Timber.tag applies only to the next log call, so it has to stay right before
                // Timber.d.
                Timber.tag("footer");
                Timber.d("footer  onError", new Object[0]);
            }

        }, null);
    }

    public void detach() {
        // 解绑view之前先取消订阅
        api.dispose();
        view = null;
    }

}
