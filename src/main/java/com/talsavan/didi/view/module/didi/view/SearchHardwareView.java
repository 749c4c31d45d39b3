/*
 * Receives a page of hardware search results and a load-more flag, on top of ProgressView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.SearchHardwareListBean;

public interface SearchHardwareView extends ProgressView {

    void showSearchHardware(SearchHardwareListBean hardwareListBean,boolean isLoadMore);
}
