/*
 * ErrorView extension that receives the full city list bean to display.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetAllCityListBean;

public interface CityListView extends ErrorView {
    void showCityList(GetAllCityListBean bean);
}
