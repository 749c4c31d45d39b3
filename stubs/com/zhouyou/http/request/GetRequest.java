package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Stand-in for RxEasyHttp's GetRequest: the params go into the URL's query. */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder generateRequest(HttpUrl httpUrl) {
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet())
            if (entry.getValue() != null) builder.addQueryParameter(entry.getKey(), entry.getValue());
        return new Request.Builder().url(builder.build()).get();
    }
}
