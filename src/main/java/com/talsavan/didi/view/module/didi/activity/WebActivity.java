/*
 * Shows a web page in a WebView, with a progress bar and a title taken from the page. The URL and
 * an optional state come from the launch bundle. When state is 2, script on the page can open shop
 * or commodity screens through JsToShopOrCommodity, which is registered under the name "android".
 * Requests whose URL contains an entry of the adBlockUrl string array are answered with an empty
 * response. Back first walks the WebView's history, and onDestroy tears the WebView down before
 * the activity itself.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.talsavan.didi.R;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.view.base.BaseActivity;

import timber.log.Timber;

public class WebActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Read from the launch bundle; Bundle.getInt returns 0 when the key is missing, so the
     * one-argument start never allows the script bridge.
     */
    private int state;
    private String url;
    private boolean pendingHistoryClear = false;
    private boolean pageLoaded = false;

    public static void start(Context context, String url){
        launch(context, WebActivity.class, BundleBuilder.create().putString("url", url).build());
    }

    /** state 2 lets the page's JsToShopOrCommodity open shops and commodities. */
    public static void start(Context context, String url, int state, int jumpType){
        launch(context, WebActivity.class, BundleBuilder.create().putString("url", url)
                .putInt("state", state).putInt("jumpType", jumpType).build());
    }

    @Override
    public View createView(LayoutInflater inflater) {
         return inflater.inflate(R.layout.activity_web_layout, null);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void applyLowProfile() {
        showEmpty();
        Timber.tag("broken");
        Timber.d("initView");
        initStatusBar();
        if(null != getLaunchBundle()) {
            final Bundle bundleData = getLaunchBundle();
            // A missing "url" key gives an empty string.
            url = bundleData.getString("url", "");
            state = bundleData.getInt("state");
        }
        webView = findViewCached(R.id.webview);
        progressBar = findViewCached(R.id.progressbar);
        progressBar.setMax(100);
        WebSettings webSettings = webView.getSettings();
        // Pages always load from the network, and pinch zoom works without on-screen zoom buttons.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(false);
        webSettings.supportMultipleWindows();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Page script reaches this activity's @JavascriptInterface methods through a global object
        // named "android".
        webView.addJavascriptInterface(this,"android");
        // On API 19 and above images load straight away; below it they start off and
        // onPageFinished switches them on, so images are fetched only after the page has finished.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden once progress reaches 100.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title is set again from the finished page, covering pages whose title did
                // not arrive through onReceivedTitle.
                setTitleText(view.getTitle());
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // When the flag is set, history is cleared once after the next history update and
                // the flag is reset, so later navigations are kept.
                if (pendingHistoryClear) {
                    pendingHistoryClear = false;
                    webView.clearHistory();
                }
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Blocked ad URLs get an empty response
                if (!shouldBlockUrl(WebActivity.this, url))
                    return super.shouldInterceptRequest(view, url);
                else
                    return new WebResourceResponse(null, null, null);
            }
        });
    }

    /**
     * Matches by substring: a URL is blocked if it contains any entry of the array anywhere, and
     * the first match returns true. The array is read from resources on every call, and an empty
     * array blocks nothing.
     */
    public boolean shouldBlockUrl(Context context, String url) {
        String[] urls = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String str : urls) {
            if (url.contains(str)) {
                return true;
            }
        }
        return false;
    }

    @JavascriptInterface
    public void JsToShopOrCommodity(int shopId, int commidityId, int src) {
        // Does nothing unless state is 2. Non-zero shop and commodity ids open the commodity
        // detail. A shop id alone, such as (5, 0), opens that seller's home page. A zero shop id
        // opens nothing, but the call is still logged.
        if(state!=2) return;
        if(shopId!=0&&commidityId!=0){
            ShopCommodityDetailActivity.start(this,shopId,commidityId);
        }else if(shopId!=0){
            DidiSellerHomePageActivity.start(this,shopId);
        }
        Timber.tag("JsToShopOrCommodity");
        Timber.d("JsToShopOrCommodity"+shopId+"<>"+commidityId+"<>"+src);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; only then does the
        // activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            // The WebView is loaded with an empty page, its history is cleared and it is removed
            // from its parent before destroy(); webView is then nulled so this block runs only
            // once.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        System.gc();
        super.onDestroy();
        // Timber.tag applies only to the next log call, so it is set again before each message.
        Timber.tag("broken");
        Timber.d("webactivity onDestroy");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void requestData() {

    }
}
