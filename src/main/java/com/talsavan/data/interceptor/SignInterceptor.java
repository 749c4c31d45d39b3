package com.talsavan.data.interceptor;

import android.text.TextUtils;

import com.talsavan.data.accountstorage.SignUtils;
import com.talsavan.data.storage.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

public class SignInterceptor extends com.zhouyou.http.interceptor.a_2<SignInterceptor> {

    @Override
    public TreeMap<String, String> a(TreeMap<String, String> formap) {
        if (b()) {
            long timestamp = System.currentTimeMillis();
            formap.put("timestamp", String.valueOf(timestamp));
        }
        formap.put("signType", "APP");
        formap.put("appVersion", "a2.0.6.0");

        b.a.a_2.a("token");
        b.a.a_2.a("is has token" + c() + ",name" + UserManager.getInstance().getUser().getTelephone(), new Object[0]);
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getAccessToken())) {
            String token =
                UserManager.getInstance().getUser().getAccessToken();
            String username =
                UserManager.getInstance().getUser().getTelephone();
            formap.put("utoken", token);
            formap.put("userName", username);
        }
        //自动添加sign
        if (a()) {
            formap.put("sign", computeSign(formap));
        }

        return formap;
    }

    //+++++++++++++++++++++++++++++++++++++++++++++++++++签名+++++++++++++++++++++++++++++++++++++++++++++++++++++

    private String computeSign(TreeMap<String, String> params) {
        String url = d().url().toString();
        StringBuilder sb = new StringBuilder("POST");
        sb.append(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        String signSource = sb.toString();
        try {
            signSource = URLDecoder.decode(signSource, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        com.zhouyou.http.e.a_2.c(signSource);
        return SignUtils.sign(signSource);
    }
}
