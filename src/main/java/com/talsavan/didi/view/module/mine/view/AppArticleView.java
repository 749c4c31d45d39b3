/*
 * ErrorView extension that receives one AppArticleBean to display as an article.
 */
package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.AppArticleBean;

public interface AppArticleView extends ErrorView {
    void showArticle(AppArticleBean appArticleBean);
}
