/*
 * Extends no other view; it declares its own success callback for the city list and its own
 * failure callback.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.domian.bean.OpendCityListBean;

/**
 * desc: 已经开通的城市列表的view
 */

public interface OpenCityView {

    void showOpenCityList(OpendCityListBean listBean);

    /**
     * 加载错误信息
     * @param errorMessage
     */
    void showFailure(String errorMessage);
}
