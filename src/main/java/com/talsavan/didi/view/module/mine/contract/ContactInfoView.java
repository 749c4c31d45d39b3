package com.talsavan.didi.view.module.mine.contract;

import com.talsavan.didi.view.BaseView;
import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ContactInformationBean;

/**
 * Contact info screen; the whole record arrives as one ContactInformationBean.
 */
public interface ContactInfoView extends BaseView, ErrorView {
    void showContactInfo(ContactInformationBean bean);
}
