/*
 * Sends a key and a list of eat times through StringListTask and reports the result on a
 * ShopResultView. Success shows the server msg via showStringResult, while server errors and
 * exceptions go to showToast. release disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.ShopResultView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.StringListTask;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class SellerTagPresenter {
    private StringListTask useCase;
    private ShopResultView view;

    public SellerTagPresenter(StringListTask useCase) {
        this.useCase = useCase;
    }

    public void setView(ShopResultView view) {
        this.view = view;
    }

    /**
     * key and eatTimes are wrapped by StringListTask.Params.of. The subscriber parses the String
     * reply as a DefaultModelBean and routes it by errCode.
     */
    public void updateTags(String key, List<String> eatTimes) {
        useCase.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String t) {
                super.onNext(t);
                DefaultModelBean baseBean = JSON.parseObject(t, DefaultModelBean.class);
                if (baseBean.errCode == 0) {
                    view.showStringResult(baseBean.msg);
                } else {
                    view.showToast(super.mapErrorMessage(baseBean.errCode, baseBean.msg));
                }
            }

            @Override
            public void onError(ApiException t) {
                if (t.getCode() == 1002) {
                    // Code 1002 gets a fixed connection message. Other codes show getMessage.
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(t.getMessage());
                }
            }
        }, StringListTask.Params.of(key, eatTimes));
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
