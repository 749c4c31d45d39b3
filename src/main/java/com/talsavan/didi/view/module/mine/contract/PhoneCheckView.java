package com.talsavan.didi.view.module.mine.contract;

import com.talsavan.domian.bean.JudeTelephoneHasRegisterBean;

/**
 * 手机号检查视图
 */
public interface PhoneCheckView {
    /**
     * Receives the result of checking whether this phone number is registered.
     */
    void onPhoneChecked(JudeTelephoneHasRegisterBean registerStatusBean);

    void showError(String error);
}
