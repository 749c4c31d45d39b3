/*
 * BaseView extension that receives a ContactInformationBean holding the contact details to
 * display.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.ContactInformationBean;

public interface ContactInfoView extends BaseView{
    void showContactInfo(ContactInformationBean bean);
}
