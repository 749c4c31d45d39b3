/*
 * Loads one article through a presenter and renders its HTML in a WebView, using the article's
 * title as the screen title. initData builds the presenter, attaches this activity as its view and
 * requests article "1". The presenter answers through showArticle or showError. The WebView is
 * looked up in initListener and destroyed and nulled in onDestroy. Because showArticle checks it
 * for null, a reply after destroy updates only the title.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talsavan.data.remote.TypeRequest;
import com.talsavan.didi.R;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.view.AppArticleView;
import com.talsavan.didi.view.module.mine.presenter.AppArticlePresenter;
import com.talsavan.domian.bean.AppArticleBean;
import com.talsavan.domian.usecase.StringTaggedTask;

public class AppArticleActivity extends BaseActivity implements AppArticleView {


    private WebView webView;

    AppArticlePresenter presenter;


    public static void start(Context context) {
        launch(context, AppArticleActivity.class);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_app_article, null);
    }


    @Override
    protected void applyLowProfile() {

        this.initStatusBar();
        this.initTitleFromActivity();
        this.showLoading();
    }


    @Override
    protected void initListener() {
        webView = findViewCached(R.id.webview);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void initData() {

        // A new presenter is built each time initData runs, wrapping a TypeRequest in a
        // StringTaggedTask.
        presenter = new AppArticlePresenter(new StringTaggedTask(new TypeRequest()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {

        // The null check covers a call made before initData has created the presenter.
        if (presenter != null) {
            presenter.loadArticle("1");
        }

    }

    @Override
    public void showArticle(AppArticleBean bean) {
        hideLoading();
        // bean.data must be non-null here, since both the title and the page body are read from
        // it.
        this.setTitleText(bean.data.title);
        if (webView != null)
            webView.loadDataWithBaseURL(null, bean.data.content, "text/html", "utf-8", null);
    }


    @Override
    public void hideLoading() {
        this.showEmpty();
    }

    @Override
    public void showError(String message) {
        this.showError2(message);
    }
}
