/*
 * Submits a list of upload results, together with SearchSellerParams, through a
 * SellerUploadUseCase and reports on a ToastMessageView. The response is parsed as
 * DefaultModelBean. errCode 0 shows the server's msg through showToast3, while non-zero codes and
 * transport errors go to showError. attachView must run before uploadImages, and detachView
 * disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.ToastMessageView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerUploadUseCase;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 上传图片
 */

public class UploadPresenter {
    SellerUploadUseCase model;
    private ToastMessageView view;

    public void attachView(ToastMessageView view) {
        this.view = view;
    }

    public UploadPresenter(SellerUploadUseCase model) {
        this.model = model;
    }

    /**
     * imagesPath holds UploadResultListBean entries rather than path strings, and it is passed to
     * the task with params without being checked here.
     */
    public void uploadImages(SearchSellerParams params, List<MultiUploadModel.UploadResultListBean> imagesPath) {
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed connection-failure text; other codes show the exception's
                // message.
                if (e.getCode() == 1002) {
                    UploadPresenter.this.view.showError("网络无法连接,请检查重试");
                } else {
                    UploadPresenter.this.view.showError(e.getMessage());
                }
            }

            public void handleResponse(String response) {
                DefaultModelBean obj = JSON.parseObject(response, DefaultModelBean.class);
                // Only errCode 0 counts as success, and the text shown is the server's msg rather
                // than a fixed string.
                if (obj.errCode == 0) {
                    UploadPresenter.this.view.showToast3(obj.msg);
                } else {
                    UploadPresenter.this.view.showError(mapErrorMessage(obj.errCode, obj.msg));
                }
            }

        }, SellerUploadUseCase.Params.of(params, imagesPath));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
