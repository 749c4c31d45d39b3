/*
 * Configures the global EasyHttp client at application start with the base URL, debug logging,
 * timeouts, retries, a serialized disk cache and a SignInterceptor.
 */
package com.talsavan.didi.network;

import android.app.Application;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.config.AppKeys;
import com.talsavan.data.interceptor.SignInterceptor;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.SerializableDiskConverter;

import javax.net.ssl.HttpsURLConnection;

public class HttpConfigurator {

    /**
     * Call once, before requests go through EasyHttp. Timeouts are in milliseconds: reads wait 30
     * s, while connect and write give up after 3 s. A failed request retries up to 3 times,
     * starting at a 500 ms delay that grows by 500 ms each time. The cache is capped at
     * 104,857,600 bytes (100 MiB).
     */
    public static void init(Application application) {
        // EasyHttp
        EasyHttp.init(application);
        //可以全局统一设置全局URL
        EasyHttp.getInstance().setBaseUrl(ApiConfig.baseUrl)//设置全局URL
                .debug("EasyHttp", AppKeys.isDebug)
                .setReadTimeOut(30 * 1000L)
                .setWriteTimeOut(3000L)
                .setConnectTimeout(3000L)
                .setRetryCount(3)
                .setRetryDelay(500)
                .setRetryIncreaseDelay(500)
                .setCacheDiskConverter(new SerializableDiskConverter())
                .setCacheMaxSize(1024L * 1024 * 100)//全局的缓存总大小
                .setCacheVersion(1)//全局的缓存版本
                .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .addInterceptor(new SignInterceptor());
    }
}
