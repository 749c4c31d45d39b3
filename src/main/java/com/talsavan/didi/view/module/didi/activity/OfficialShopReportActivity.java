/*
 * Shows a shop's report as HTML in a WebView. The shop id travels in the launch bundle from start
 * to requestData. initData builds the presenter, registers this activity as its view and asks it
 * for the report; the presenter answers through showShopReport. That method loads the HTML into
 * the WebView when the report text is non-empty and otherwise calls getContext, which switches to
 * the content state.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talsavan.data.remote.ShopCountApi;
import com.talsavan.didi.R;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.presenter.ShopReportPresenter;
import com.talsavan.didi.view.module.didi.view.ShopReportView;
import com.talsavan.domian.bean.GetShopReportBean;
import com.talsavan.domian.usecase.ItemCountUseCase;

public class OfficialShopReportActivity extends BaseActivity
        implements ShopReportView {

    WebView webView;

    public static void start(Context context, String shopId) {
        // The "shopId" key written here must match the key that requestData reads back.
        Bundle bundle = BundleBuilder.create().putString("shopId", shopId).build();
        launch(context, OfficialShopReportActivity.class, bundle);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_official_shop_report, null);
    }

    @Override
    protected void applyLowProfile() {
        initStatusBar();
        showLoading();
        initTitleFromActivity();
        // The WebView has to be looked up here, before showShopReport can be called back and load
        // HTML into it.
        webView = findViewCached(R.id.webview);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        presenter = new ShopReportPresenter(new ItemCountUseCase(new ShopCountApi()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {

        // With no bundle, or with an empty shop id below, no request is made and the screen stays
        // in the loading state set in applyLowProfile.
        if (getLaunchBundle() == null)
            return;

        String shopId = getLaunchBundle().getString("shopId");

        // requestData is public, so the presenter is checked in case this runs before initData has
        // created it.
        if (presenter != null && !TextUtils.isEmpty(shopId)) {
            presenter.fetchShopReport(shopId);
        }
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showError(String message) {
        showError2(message);
    }

    ShopReportPresenter presenter;

    @Override
    public void showShopReport(GetShopReportBean bean) {
        // hideLoading switches to the empty state through showEmpty before the report is shown.
        hideLoading();
        // bean.data is dereferenced without a check, so the presenter must deliver a bean with a
        // non-null data part.
        if (!TextUtils.isEmpty(bean.data.report)) {
            // A null base URL makes WebView resolve any relative links in the report against
            // about:blank.
            webView.loadDataWithBaseURL(null, bean.data.report, "text/html", "utf-8", null);
        } else {
            getContext();
        }
    }

    public void getContext() {
        showContent();
    }
}
