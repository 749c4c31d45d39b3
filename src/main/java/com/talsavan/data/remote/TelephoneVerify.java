/*
 * Posts a telephone number and an SMS code, unsigned, to the register-SMS validation path, and
 * emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.PairCacheApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class TelephoneVerify implements PairCacheApi {
    @Override
    public Observable<String> fetchByPair(String telephone, String smsCode) {
        return EasyHttp.post(ApiConfig.validateRegisterSmsPath)
                .params("telephone", telephone)
                .params("smsCode", smsCode)
                .execute(String.class);
    }
}
