/*
 * Callback that receives a phone number's registration status bean, or the phone string that
 * failed.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.domian.bean.JudeTelephoneHasRegisterBean;

/**
 * 手机号检查视图
 */
public interface PhoneCheckView {
    void showRegisterStatus(JudeTelephoneHasRegisterBean registerStatusBean);

    void showPhoneError(String phone);
}
