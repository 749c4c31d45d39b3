/*
 * Sends a follow request for an artificer, passing key and artificerId as a StringPairAltTask
 * parameter pair, and reports the outcome on a MessageView. Success shows a fixed text through
 * showMessage, and every failure goes through showError. The callbacks read view without a null
 * check, so attachView must come first. detachView disposes the task and clears the view.
 */
package com.talsavan.didi.view.module.didi.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.didi.view.MessageView;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.usecase.StringPairAltTask;
import com.zhouyou.http.exception.ApiException;

/**
 * 关注匠人
 */

public class FollowArtificerPresenter {
    /**
     * The task is package-private, unlike view, so code in the same package can reach it directly.
     */
    StringPairAltTask model;
    private MessageView view;

    public void attachView(MessageView view) {
        this.view = view;
    }

    public FollowArtificerPresenter(StringPairAltTask model) {
        this.model = model;
    }

    public void follow(String key, String artificerId) {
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
                    FollowArtificerPresenter.this.view.showError("网络无法连接,请检查重试");
                } else {
                    FollowArtificerPresenter.this.view.showError(e.getMessage());
                }
            }

            public void handleResponse(String response) {
                // The base subscriber's onNext receives the raw string before it is parsed. It is
                // called even when the parsed errCode later turns out to be non-zero.
                super.onNext(response);
                DefaultModelBean obj = JSON.parseObject(response, DefaultModelBean.class);
                // Any non-zero errCode counts as an error; only zero shows the
                // fixed success text.
                if (obj.errCode != 0) {
                    FollowArtificerPresenter.this.view.showError(mapErrorMessage(obj.errCode, obj.msg));
                } else {
                    FollowArtificerPresenter.this.view.showMessage("关注成功!");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, StringPairAltTask.Params.of(key, artificerId));
    }

    public void detachView() {
        model.dispose();
        view = null;
    }
}
