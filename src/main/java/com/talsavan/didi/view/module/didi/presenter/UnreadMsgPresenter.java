/*
 * Asks a HotSearchUseCase whether there are unread messages and passes the parsed
 * JudgeIsHasUnReadMsgBean to a JudgeUnreadMsgView. errCode 0 goes to showUnReadMsg, and transport
 * and server errors both become a toast through showToast. attachView must come first, and
 * detachView disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.JudgeUnreadMsgView;
import com.talsavan.domian.bean.JudgeIsHasUnReadMsgBean;
import com.talsavan.domian.usecase.HotSearchUseCase;
import com.zhouyou.http.exception.ApiException;

/**
 * 消息刷新
 */

public class UnreadMsgPresenter {
    /**
     * The task is package-private, unlike view, so code in the same package can reach it directly.
     */
    HotSearchUseCase model;
    private JudgeUnreadMsgView view;

    public UnreadMsgPresenter(HotSearchUseCase model) {
        this.model = model;
    }

    public void attachView(JudgeUnreadMsgView view) {
        this.view = view;
    }

    public void loadUnreadMsg() {
        // null is passed as the task's parameters for this request.
        model.execute(new BaseSubscriber<String>() {
            @Override
            public void onNext(String response) {
                handleResponse(response);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 gets a fixed connection-failure text; other codes show the exception's
                // message.
                if (e.getCode() == 1002) {
                    UnreadMsgPresenter.this.view.showToast("网络无法连接,请检查重试");
                } else {
                    UnreadMsgPresenter.this.view.showToast(e.getMessage());
                }
            }

            public void handleResponse(String response) {
                // The base onNext sees the raw string before it is parsed here, whatever errCode
                // it carries.
                super.onNext(response);
                JudgeIsHasUnReadMsgBean obj = JSON.parseObject(response, JudgeIsHasUnReadMsgBean.class);
                if (obj.errCode == 0) {
                    UnreadMsgPresenter.this.view.showUnReadMsg(obj);
                } else {
                    UnreadMsgPresenter.this.view.showToast(mapErrorMessage(obj.errCode, obj.msg));
                }
            }
        }, null);
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
