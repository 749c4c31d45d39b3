/*
 * Searches materials for SearchSellerParams and shows them on a MaterialView. loadMaterials runs
 * ProductSearchUseCase with the params wrapped in its Params. The emitted JSON string is parsed
 * into a GetAppMaterialListBean, whose errCode decides between showMaterials and showError.
 * Transport errors take the same showError path, with code 1002 replaced by a fixed text. detach
 * disposes the use case and sets the view to null.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.view.MaterialView;
import com.talsavan.domian.bean.GetAppMaterialListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.ProductSearchUseCase;
import com.zhouyou.http.exception.ApiException;

public  class MaterialPresenter  {
    private MaterialView view;
    private ProductSearchUseCase model;


    public MaterialPresenter(ProductSearchUseCase model) {
        this.model = model;
    }

    public void setView(MaterialView view) {
        this.view = view;
    }

    public void loadMaterials(SearchSellerParams p) {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object materialListString) {
                // The use case must emit the response body as a String, or this cast throws.
                handleResponse((String) materialListString);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows the fixed connection-failure text; other codes show the
                // exception message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String materialListString) {
                super.onNext(materialListString);

                GetAppMaterialListBean getAppMaterialListBean = JSON.parseObject(materialListString, GetAppMaterialListBean.class);
                // errCode 0 is the only success value; e.g. errCode 5 with msg "m" shows
                // mapErrorMessage(5, "m").
                if (getAppMaterialListBean.errCode == 0) {

                    view.showMaterials(getAppMaterialListBean);

                } else {

                    view.showError(mapErrorMessage(getAppMaterialListBean.errCode, getAppMaterialListBean.msg));
                }
            }

        }, ProductSearchUseCase.Params.of(p));
    }

    public  void detach() {
        model.dispose();
        view = null;
    }
}
