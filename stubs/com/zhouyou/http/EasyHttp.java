package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.HttpLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http), written from the app's calls: the global
 * settings and the GET/POST request factories, on OkHttp 3 and RxJava 2. Responses kept for the
 * cache modes live in memory, keyed by cache key.
 */
public final class EasyHttp {
    private static EasyHttp instance;
    private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<>(); // key -> {body, saved millis}
    private final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    private OkHttpClient okHttpClient;
    private String baseUrl;
    private int retryCount, retryDelay, retryIncreaseDelay;

    /** Starts a fresh global configuration. */
    public static synchronized void init(Application app) {
        instance = new EasyHttp();
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) instance = new EasyHttp();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static void clearCache() {
        CACHE.clear();
    }

    public static String getCache(String key, long cacheTimeSeconds) {
        Object[] entry = CACHE.get(key);
        if (entry == null || cacheTimeSeconds >= 0 && System.currentTimeMillis() - (Long) entry[1] > cacheTimeSeconds * 1000) return null;
        return (String) entry[0];
    }

    public static void putCache(String key, String body) {
        CACHE.put(key, new Object[]{body, System.currentTimeMillis()});
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) okHttpClient = okHttpBuilder.build();
        return okHttpClient;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public EasyHttp debug(String tag, boolean isPrintException) {
        HttpLog.customTagPrefix = tag;
        HttpLog.allowLog = isPrintException;
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long readTimeOut) {
        okHttpBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long writeTimeout) {
        okHttpBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        okHttpBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        okHttpClient = null;
        return this;
    }

    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public EasyHttp setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    /** The in-memory cache keeps response strings as they are, so no converter is needed. */
    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        return this;
    }

    /** No disk cache here: the in-memory cache lives as long as the process. */
    public EasyHttp setCacheMaxSize(long maxSize) {
        return this;
    }

    /** No disk cache here, so there is no older cache version to drop. */
    public EasyHttp setCacheVersion(int cacheVersion) {
        return this;
    }

    public synchronized EasyHttp setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        okHttpBuilder.hostnameVerifier(hostnameVerifier);
        okHttpClient = null;
        return this;
    }

    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        okHttpBuilder.addInterceptor(interceptor);
        okHttpClient = null;
        return this;
    }
}
