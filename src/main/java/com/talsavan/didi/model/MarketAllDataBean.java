/*
 * Bundles promotion-count and minister data beans from the constructor; dateType is not a
 * constructor argument and stays 0 until assigned directly.
 */
package com.talsavan.didi.model;

import com.talsavan.domian.bean.GetMinisterDataBean;
import com.talsavan.domian.bean.GetPromotionNumBean;

public class MarketAllDataBean {


    public MarketAllDataBean(GetPromotionNumBean getPromotionNumBean, GetMinisterDataBean getMinisterDataBean) {
        mGetPromotionNumBean = getPromotionNumBean;
        mGetMinisterDataBean = getMinisterDataBean;
    }

    public GetPromotionNumBean mGetPromotionNumBean;
    public GetMinisterDataBean mGetMinisterDataBean;

    public int dateType;
}
