/*
 * BaseView contract with one callback carrying the minister telephone result.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.UerGetMinisterTelBean;

public interface MinisterTelView extends BaseView {
    void showMinisterTel(UerGetMinisterTelBean bean);
}
