package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetAllCityListBean;

/**
 * City list screen; the full list arrives at once in one bean.
 */
public interface GetAllCityListView extends ErrorView {
    void showCityList(GetAllCityListBean bean);
}
