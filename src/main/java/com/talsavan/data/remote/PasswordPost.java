/*
 * Posts a new password as a signed form request to the update-password path, with the key argument
 * sent as the password field.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.ShopKeyApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class PasswordPost implements ShopKeyApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return EasyHttp.post(ApiConfig.updatePasswordPath)
                .sign(true)
                .params("password", key)
                .execute(String.class);
    }
}
