package com.talsavan.domian.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** Request parameters a screen fills and the remote classes send: urlParamsMap is put as is. */
public class SearchSellerParams implements Serializable {

    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }

    public void clear() {
        urlParamsMap.clear();
    }

    @Override
    public String toString() {
        return "SearchSellerParams" + urlParamsMap;
    }
}
