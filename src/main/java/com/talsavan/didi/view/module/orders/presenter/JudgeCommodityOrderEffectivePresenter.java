/*
 * Asks the server whether a goods order is still valid and reports the answer to a
 * JudgeCommodityOrderEffectiveView. loadJudgeCommodityOrderEffective runs the NoteLikeUseCase with
 * the order number. The reply string is parsed as JSON: errCode 0 goes to
 * showJudgeCommodityOrderEffective, any other code shows the server msg, and request failures show
 * the exception message. hideLoading is called from onComplete. detach disposes the use case and
 * drops the view, so setView is needed again before another load.
 */
package com.talsavan.didi.view.module.orders.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.orders.view.JudgeCommodityOrderEffectiveView;
import com.talsavan.domian.bean.JudgeCommodityOrderEffectiveBean;
import com.talsavan.domian.usecase.NoteLikeUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * Desc : 判断商品订单是否有效
 */
public class JudgeCommodityOrderEffectivePresenter {

    private JudgeCommodityOrderEffectiveView view;
    NoteLikeUseCase model;

    public JudgeCommodityOrderEffectivePresenter(NoteLikeUseCase model) {
        this.model = model;
    }

    public void setView(JudgeCommodityOrderEffectiveView view) {
        this.view = view;
    }

    /**
     * 校验商品订单是否有效
     */
    public void loadJudgeCommodityOrderEffective(String orderNo) {
        model.execute(new BaseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // No error code gets special handling here; the exception message is shown as it
                // is.
                view.showError(e.getMessage());
            }

            public void handleResponse(String o) {
                super.onNext(o);
                JudgeCommodityOrderEffectiveBean judgeCommodityOrderEffectiveBean = JSON.parseObject(o, JudgeCommodityOrderEffectiveBean.class);
                if (judgeCommodityOrderEffectiveBean.errCode == 0) {
                    view.showJudgeCommodityOrderEffective(judgeCommodityOrderEffectiveBean);

                } else {
                    // The server's msg is shown as sent, with no mapping by errCode.
                    view.showError(judgeCommodityOrderEffectiveBean.msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        }, NoteLikeUseCase.Params.of(orderNo));
    }

    /**
     * Disposes the running request first, then drops the view reference; call this when the view
     * is torn down.
     */
    public void detach() {
        model.dispose();
        view = null;
    }
}
