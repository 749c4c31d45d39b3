package com.zhouyou.http.request;

import com.alibaba.fastjson.JSON;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.utils.HttpLog;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for RxEasyHttp's BaseRequest: params, headers, cache settings and the sign/timeStamp/
 * accessToken flags, which travel to the dynamic interceptor as the request's boolean[] tag.
 * execute(Class) runs the call on Schedulers.io() and delivers on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1; // seconds, -1 keeps forever
    private boolean sign, timeStamp, accessToken; // only sign is set by the app

    public BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params.urlParamsMap);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** The in-memory cache keeps response strings as they are, so the converter changes nothing. */
    public R cacheDiskConverter(SerializableDiskConverter converter) {
        return (R) this;
    }

    public R sign(boolean sign) {
        this.sign = sign;
        return (R) this;
    }

    protected abstract Request.Builder generateRequest(HttpUrl httpUrl);

    public <T> Observable<T> execute(final Class<T> clazz) {
        return withCache(remote(0)).map(new Function<String, T>() {
            @Override
            public T apply(String body) {
                // a String is the whole answer; a bean is the answer's data, as EasyHttp's ApiResult gives it
                return clazz == String.class ? (T) body : JSON.parseObject(body).getObject("data", clazz);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(Throwable e) {
                return Observable.error(ApiException.handleException(e));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private String call() throws Exception {
        EasyHttp http = EasyHttp.getInstance();
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) httpUrl = HttpUrl.get(http.getBaseUrl()).resolve(url);
        Request.Builder builder = generateRequest(httpUrl).tag(boolean[].class, new boolean[]{sign, timeStamp, accessToken});
        for (Map.Entry<String, String> header : headers.entrySet())
            builder.header(header.getKey(), header.getValue());
        HttpLog.i("--> " + httpUrl);
        try (Response response = http.getOkHttpClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful())
                throw new ApiException(new IOException("HTTP " + response.code() + " " + response.message()), ApiException.ERROR.HTTP_ERROR);
            return response.body().string();
        }
    }

    /** Transport failures are retried as set by EasyHttp's retry count and delays. */
    private Observable<String> remote(final int attempt) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    emitter.onNext(BaseRequest.this.call());
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.tryOnError(e); // a call cancelled by its subscriber's dispose reports nothing, as Retrofit's adapter does
                }
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Throwable e) {
                EasyHttp http = EasyHttp.getInstance();
                if (!(e instanceof IOException) || attempt >= http.getRetryCount()) return Observable.error(e);
                return remote(attempt + 1).delaySubscription(http.getRetryDelay() + (long) attempt * http.getRetryIncreaseDelay(), TimeUnit.MILLISECONDS);
            }
        });
    }

    private Observable<String> withCache(final Observable<String> remote) {
        final String key = cacheKey != null ? cacheKey : url;
        final Observable<String> saved = remote.doOnNext(new Consumer<String>() {
            @Override
            public void accept(String body) {
                EasyHttp.putCache(key, body);
            }
        });
        final Observable<String> cached = Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() {
                String body = EasyHttp.getCache(key, cacheTime);
                return body == null ? Observable.<String>empty() : Observable.just(body);
            }
        });
        switch (cacheMode) {
            case FIRSTCACHE:
                return cached.switchIfEmpty(saved);
            case FIRSTREMOTE:
                return saved.onErrorResumeNext(new Function<Throwable, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Throwable e) {
                        return cached.switchIfEmpty(Observable.<String>error(e));
                    }
                });
            case CACHEANDREMOTEDISTINCT:
                // the cached body first, then the remote one only when it differs
                return Observable.defer(new Callable<ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> call() {
                        final String body = EasyHttp.getCache(key, cacheTime);
                        if (body == null) return saved;
                        return Observable.concat(Observable.just(body), saved.filter(new Predicate<String>() {
                            @Override
                            public boolean test(String fresh) {
                                return !fresh.equals(body);
                            }
                        }).onErrorResumeNext(Observable.<String>empty()));
                    }
                });
            case ONLYREMOTE:
                return saved;
            default:
                return remote;
        }
    }
}
