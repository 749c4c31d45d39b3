/*
 * Fetches a material list for SearchSellerParams and shows it on a VipCenterView. loadMaterials
 * runs the SellerBlobTask with the params, and the JSON string it emits is parsed into a
 * GetAppMaterialListBean. errCode 0 leads to showMaterial, while other codes become an error text.
 * detach disposes the task and drops the view, which stays null until setView is called again.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.view.VipCenterView;
import com.talsavan.domian.bean.GetAppMaterialListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerBlobTask;
import com.zhouyou.http.exception.ApiException;

public  class AppMaterialListPresenter  {
    private VipCenterView view;
    private SellerBlobTask model;


    public AppMaterialListPresenter(SellerBlobTask model) {
        this.model = model;
    }

    public void setView(VipCenterView view) {
        this.view = view;
    }

    public void loadMaterials(SearchSellerParams p) {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object materialListString) {
                handleResponse((String) materialListString);
            }

            @Override
            public void onError(ApiException e) {
                // Both 1002 and 1005 map to the fixed connection-failure text here; e.g. code 1005
                // shows that text, not e.getMessage().
                if (e.getCode() == 1002 || e.getCode() == 1005) {
                    view.showErrorMessage("网络无法连接,请检查重试");
                } else {
                    view.showErrorMessage(e.getMessage());
                }
            }

            public void handleResponse(String materialListString) {
                // Hands the raw string to the base subscriber's onNext before parsing.
                super.onNext(materialListString);

                GetAppMaterialListBean getAppMaterialListBean = JSON.parseObject(materialListString, GetAppMaterialListBean.class);
                if (getAppMaterialListBean.errCode == 0) {

                    view.showMaterial(getAppMaterialListBean);

                } else {

                    // A non-zero errCode and the server msg both go to mapErrorMessage, and its
                    // result is the shown message.
                    view.showErrorMessage(mapErrorMessage(getAppMaterialListBean.errCode, getAppMaterialListBean.msg));
                }
            }

        }, SellerBlobTask.Params.of(p));
    }

    public  void detach() {
        // Disposes the task before dropping the view reference.
        model.dispose();
        view = null;
    }
}
