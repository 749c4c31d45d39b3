/*
 * BaseView contract with one callback for the marketing telephone result.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.IfGetMarketingTelBean;

public interface MarketingTelView extends BaseView {
    void showMarketingTel(IfGetMarketingTelBean tel);
}
