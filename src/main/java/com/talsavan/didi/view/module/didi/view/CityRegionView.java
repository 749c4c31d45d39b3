/*
 * Receives opened-city region detail with a load-more flag, plus the imported ErrorView's
 * callbacks.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.OpendCityRegionDetailBean;

public interface CityRegionView extends ErrorView {
    void showCityRegionDetail(OpendCityRegionDetailBean detailBean,boolean isLoadMore);
}
