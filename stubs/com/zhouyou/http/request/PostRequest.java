package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Stand-in for RxEasyHttp's PostRequest: a given body (e.g. multipart) or the params as a form. */
public class PostRequest extends BaseRequest<PostRequest> {
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request.Builder generateRequest(HttpUrl httpUrl) {
        RequestBody body = requestBody;
        if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet())
                if (entry.getValue() != null) form.add(entry.getKey(), entry.getValue());
            body = form.build();
        }
        return new Request.Builder().url(httpUrl).post(body);
    }
}
