package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.StringResultView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.MultiUploadUseCase;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * Submits a certificate: its uploaded images' material ids together with the form params.
 */
public class CertificatePresenter {
    private final MultiUploadUseCase useCase;
    private StringResultView view;

    public CertificatePresenter(MultiUploadUseCase useCase) {
        this.useCase = useCase;
    }

    public void attachView(StringResultView view) {
        this.view = view;
    }

    /**
     * The result goes to the view set by attachView. There is no null check, so a view must be
     * attached before the response arrives.
     */
    public void addCertificate(List<MultiUploadModel.UploadResultListBean> images, SearchSellerParams params) {
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                DefaultModelBean bean = JSON.parseObject(response, DefaultModelBean.class);
                // errCode 0 means success, and the server's msg is shown as the result.
                if (bean.errCode == 0) {
                    view.showResult(bean.msg);
                } else {
                    view.showFailure(mapErrorMessage(bean.errCode, bean.msg));
                }
            }

            @Override
            public void onError(ApiException e) {
                // Error code 1002 gets a fixed network message. Any other code shows the
                // exception's own message.
                view.showFailure(e.getCode() == 1002 ? "网络无法连接,请检查重试" : e.getMessage());
            }
        }, MultiUploadUseCase.Params.of(images, params));
    }
}
