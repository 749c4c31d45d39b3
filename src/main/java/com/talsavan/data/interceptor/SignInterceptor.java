/*
 * Adds shared fields and a signature to each request's parameter map. dynamic() puts an optional
 * timestamp and fixed signType and appVersion values; when a token is stored, it also adds the
 * user's token and telephone. Only after that, if signing is on, computeSign builds a string from
 * the request URL and all those entries and stores the SignUtils result under "sign".
 */
package com.talsavan.data.interceptor;

import android.text.TextUtils;

import com.talsavan.data.accountstorage.SignUtils;
import com.talsavan.data.user.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import timber.log.Timber;

public class SignInterceptor extends com.zhouyou.http.interceptor.BaseDynamicInterceptor<SignInterceptor> {

    @Override
    public TreeMap<String, String> dynamic(TreeMap<String, String> formap) {
        if (isTimeStamp()) {
            long timestamp = System.currentTimeMillis();
            formap.put("timestamp", String.valueOf(timestamp));
        }
        formap.put("signType", "APP");
        formap.put("appVersion", "a2.0.6.0");

        Timber.tag("token");
        Timber.d("is has token" + isAccessToken());
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getAccessToken())) {
            String token =
                UserManager.getInstance().getUser().getAccessToken();
            String username =
                UserManager.getInstance().getUser().getTelephone();
            formap.put("utoken", token);
            formap.put("userName", username);
        }
        //自动添加sign
        if (isSign()) {
            // Signing runs last so every field added above is covered; the sign entry is put after
            // computing, so it is not part of its own input.
            formap.put("sign", computeSign(formap));
        }

        return formap;
    }

    //+++++++++++++++++++++++++++++++++++++++++++++++++++签名+++++++++++++++++++++++++++++++++++++++++++++++++++++

    private String computeSign(TreeMap<String, String> params) {
        String url = getHttpUrl().url().toString();
        StringBuilder sb = new StringBuilder("POST");
        sb.append(url);
        // TreeMap iterates keys in ascending order, so {b=2, a=1} at URL u yields "POST" + u +
        // "a=1&b=2&", trailing ampersand included.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        String signSource = sb.toString();
        try {
            // Decoding also turns "+" into a space; UTF-8 is always supported, so the catch
            // branch, which would sign the undecoded string, is not reached in practice.
            signSource = URLDecoder.decode(signSource, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        com.zhouyou.http.utils.HttpLog.i(url);
        return SignUtils.sign(signSource);
    }
}
