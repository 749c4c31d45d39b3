package com.zhouyou.http.interceptor;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Stand-in for RxEasyHttp's BaseDynamicInterceptor: gathers the request's params (query, form or
 * multipart text parts) into a TreeMap, lets the subclass's dynamic() change it and rebuilds the
 * request. The sign/timeStamp/accessToken flags are the request's own (its boolean[] tag, set by
 * BaseRequest), so requests running at once keep theirs apart.
 */
public abstract class BaseDynamicInterceptor<R extends BaseDynamicInterceptor> implements Interceptor {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private final ThreadLocal<Request> current = new ThreadLocal<>();

    public abstract TreeMap<String, String> dynamic(TreeMap<String, String> dynamicMap);

    /** The request's URL without its query. */
    public HttpUrl getHttpUrl() {
        return current.get().url().newBuilder().query(null).build();
    }

    public boolean isSign() {
        return flag(0);
    }

    public boolean isTimeStamp() {
        return flag(1);
    }

    public boolean isAccessToken() {
        return flag(2);
    }

    private boolean flag(int index) {
        boolean[] flags = current.get().tag(boolean[].class);
        return flags != null && flags[index];
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        TreeMap<String, String> map = new TreeMap<>();
        current.set(request);
        try {
            if ("GET".equals(request.method())) {
                HttpUrl url = request.url();
                for (String name : url.queryParameterNames())
                    map.put(name, url.queryParameter(name));
                HttpUrl.Builder builder = url.newBuilder().query(null);
                for (Map.Entry<String, String> entry : dynamic(map).entrySet())
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                request = request.newBuilder().url(builder.build()).build();
            } else if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++)
                    map.put(body.name(i), body.value(i));
                FormBody.Builder builder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : dynamic(map).entrySet())
                    builder.add(entry.getKey(), entry.getValue());
                request = request.newBuilder().method(request.method(), builder.build()).build();
            } else if (request.body() instanceof MultipartBody) {
                // the text parts are read into the map; the parts dynamic() adds or changes are appended
                MultipartBody body = (MultipartBody) request.body();
                MultipartBody.Builder builder = new MultipartBody.Builder(body.boundary()).setType(body.type());
                for (MultipartBody.Part part : body.parts()) {
                    builder.addPart(part);
                    String disposition = part.headers() == null ? null : part.headers().get("Content-Disposition");
                    Matcher name = PART_NAME.matcher(disposition == null ? "" : disposition);
                    if (name.find() && !disposition.contains("filename=")) {
                        Buffer value = new Buffer();
                        part.body().writeTo(value);
                        map.put(name.group(1), value.readUtf8());
                    }
                }
                TreeMap<String, String> before = new TreeMap<>(map);
                for (Map.Entry<String, String> entry : dynamic(map).entrySet())
                    if (!entry.getValue().equals(before.get(entry.getKey())))
                        builder.addFormDataPart(entry.getKey(), entry.getValue());
                request = request.newBuilder().method(request.method(), builder.build()).build();
            }
        } finally {
            current.remove();
        }
        return chain.proceed(request);
    }
}
