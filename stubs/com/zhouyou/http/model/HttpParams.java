package com.zhouyou.http.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for RxEasyHttp's HttpParams: request parameters in insertion order. */
public class HttpParams implements Serializable {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(Map<String, String> params) {
        if (params != null) urlParamsMap.putAll(params);
    }

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
