/*
 * Loads the user's home-page details for a MineView2. loadHomePageDetail runs BannerListUseCase
 * with no params, and the JSON string it emits is parsed into a UserHomePageDetailBean. errCode 0
 * leads to showUserInfo, while transport failures and other codes all go through showError4.
 * detach disposes the use case and clears the view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.contract.MineView2;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.BannerListUseCase;
import com.zhouyou.http.exception.ApiException;

public  class UserHomePagePresenter  {
    private MineView2 view;
    BannerListUseCase model;

    public UserHomePagePresenter(BannerListUseCase model) {
        this.model = model;
    }

    public void setView(MineView2 view) {
        this.view = view;
    }

    public void loadHomePageDetail() {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object detailString) {
                handleResponse((String) detailString);
            }


            @Override
            public void onError(ApiException e) {
                if (e.getCode() == 1002) {
                    // Code 1002 shows the fixed connection-failure text; other codes show the
                    // exception message.
                    view.showError4("网络无法连接,请检查重试");
                } else {
                    view.showError4(e.getMessage());
                }
            }

            public void handleResponse(String detailString) {
                super.onNext(detailString);

                UserHomePageDetailBean detailBean = JSON.parseObject(detailString, UserHomePageDetailBean.class);
                // Only errCode 0 shows the details; any other value goes through mapErrorMessage
                // with the server msg.
                if (detailBean.errCode == 0) {

                    view.showUserInfo(detailBean);
                } else {
                    view.showError4(mapErrorMessage(detailBean.errCode, detailBean.msg));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, null);
    }

    public  void detach() {
        model.dispose();
        view = null;
    }

}
