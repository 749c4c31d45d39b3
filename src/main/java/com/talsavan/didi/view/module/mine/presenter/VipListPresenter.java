/*
 * Loads the VIP list for a seller id and drives a MineView's loading indicator around it.
 * loadVipList runs ProductDetailUseCase2 with IdParams, and the JSON reply is parsed into a
 * BaseVipListBean. Prices are computed with calculatePrice, then showVipList follows on errCode 0.
 * hideLoading is called from both onError and onComplete, so the indicator is dismissed on either
 * outcome of the call.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.view.MineView;
import com.talsavan.domian.bean.BaseVipListBean;
import com.talsavan.domian.usecase.ProductDetailUseCase2;
import com.zhouyou.http.exception.ApiException;

public  class VipListPresenter  {
    private MineView view;
    ProductDetailUseCase2 model;

    public VipListPresenter(ProductDetailUseCase2 model) {
        this.model = model;

    }

    public void setView(MineView view) {
        this.view = view;
    }


    public void loadVipList(String seller_id) {

        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object baseVipListBean) {
                handleResponse((String) baseVipListBean);
            }

            @Override
            public void onError(ApiException e) {
                // Hides the indicator before the toast, because onComplete does not follow an
                // error in an Rx subscriber.
                view.hideLoading();
                if (e.getCode() == 1002) {
                    // Code 1002 toasts the fixed connection-failure text; other codes toast the
                    // exception message.
                    view.showToast("网络无法连接,请检查重试");
                } else {
                    view.showToast(e.getMessage());
                }
            }

            public void handleResponse(String baseVipListBean) {
                super.onNext(baseVipListBean);
                BaseVipListBean b = JSON.parseObject(baseVipListBean, BaseVipListBean.class);
                if (b.errCode == 0) {
                    // calculatePrice runs before showVipList so the view sees the computed prices.
                    b.calculatePrice();
                    view.showVipList(b);
                } else {
                    // A non-zero errCode becomes toast text through mapErrorMessage, and the
                    // indicator is still hidden later in onComplete.
                    view.showToast(mapErrorMessage(b.errCode, b.msg));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after the base class completes; on success this is where the indicator goes
                // away.
                view.hideLoading();
            }
        }, ProductDetailUseCase2.IdParams.of(seller_id));
    }

    public  void detach() {
        model.dispose();
        view = null;
    }


}
