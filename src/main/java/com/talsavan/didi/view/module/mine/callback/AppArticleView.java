package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.AppArticleBean;

public interface AppArticleView extends ErrorView {
    /**
     * Delivers one app article bean to the implementing view.
     */
    void showArticle(AppArticleBean appArticleBean);
}
