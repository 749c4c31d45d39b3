/*
 * Loads withdraw records through SellerSearchTask and shows them on a WithdrawRecordListView.
 * Successful replies are parsed into ShopGetWithdrawRecordListBean, get calculatePrice, and go to
 * the view with the refresh flag. Every failure path calls showProgress with the flag inverted.
 * setView must precede loading, and release disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.seller.view.WithdrawRecordListView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetWithdrawRecordListBean;
import com.talsavan.domian.usecase.SellerSearchTask;
import com.zhouyou.http.exception.ApiException;

public class ShopWithdrawRecordPresenter {

    private WithdrawRecordListView view;
    SellerSearchTask useCase;

    public ShopWithdrawRecordPresenter(SellerSearchTask useCase) {
        this.useCase = useCase;
    }

    public void setView(WithdrawRecordListView view) {
        this.view = view;
    }

    public void loadWithdrawRecords(SearchSellerParams param,final boolean refresh){
        useCase.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String data) {
                handleResponse(data);
            }

            @Override
            public void onError(ApiException t) {
                // showProgress gets !refresh, so a refresh (true) passes false and a non-refresh
                // load (false) passes true.
                if(t.getCode()==1002)
                    view.showProgress("网络无法连接,请检查重试",!refresh);
                else view.showProgress(t.getMessage(),!refresh);
            }

            public void handleResponse(String data) {
                super.onNext(data);
                ShopGetWithdrawRecordListBean bean = JSON.parseObject(data,ShopGetWithdrawRecordListBean.class);
                // calculatePrice runs only when errCode is 0, before the bean reaches the view.
                if(bean.errCode==0){
                    bean.calculatePrice();
                    view.showWithdrawRecordList(bean,refresh);
                }else view.showProgress(mapErrorMessage(bean.errCode,bean.msg),!refresh);
            }
        },SellerSearchTask.Params.of(param));
    }

    public void release(){
        useCase.dispose();
        view = null;
    }
}
