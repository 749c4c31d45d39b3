/*
 * Loads one article by id and hands it to an AppArticleView. loadArticle runs the StringTaggedTask
 * with the id wrapped in its Params. The task delivers a JSON string to onNext, which parses it
 * into an AppArticleBean. The bean's errCode then routes it to showArticle or showError. setView
 * must be called before a result arrives, since every callback writes to the stored view.
 */
package com.talsavan.didi.view.module.mine.presenter;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.observer.BaseSubscriber;
import com.talsavan.didi.view.module.mine.view.AppArticleView;
import com.talsavan.domian.bean.AppArticleBean;
import com.talsavan.domian.usecase.StringTaggedTask;
import com.zhouyou.http.exception.ApiException;

public  class AppArticlePresenter  {
    private AppArticleView view;
    private StringTaggedTask model;


    public AppArticlePresenter(StringTaggedTask model) {
        this.model = model;
    }

    public void setView(AppArticleView view) {
        this.view = view;
    }

    public void loadArticle(String articleId) {


        model.execute(new BaseSubscriber() {
            @Override
            public void onNext(Object articleBeanString) {
                handleResponse((String) articleBeanString);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 is replaced by a fixed connection-failure text; any other code shows
                // the exception's own message.
                if (e.getCode() == 1002) {
                    view.showError("网络无法连接,请检查重试");
                } else {
                    view.showError(e.getMessage());
                }
            }

            public void handleResponse(String articleBeanString) {
                // Passes the raw string on to the base subscriber's onNext before it is parsed.
                super.onNext(articleBeanString);


                AppArticleBean articleBean = JSON.parseObject(articleBeanString, AppArticleBean.class);
                // Only errCode 0 counts as success. Any other value, e.g. 3 with msg "x", goes
                // through mapErrorMessage(3, "x") to produce the shown text.
                if (articleBean.errCode == 0) {
                    view.showArticle(articleBean);
                } else {
                    view.showError(mapErrorMessage(articleBean.errCode, articleBean.msg));
                }

            }

        }, StringTaggedTask.Params.of(articleId));
    }
}
