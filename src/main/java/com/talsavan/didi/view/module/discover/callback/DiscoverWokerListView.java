/*
 * Declares the view callback that receives one page of the worker ranking list, flagged as a
 * refresh or an appended page.
 */
package com.talsavan.didi.view.module.discover.callback;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.DiscoverWokerListBean;

public interface DiscoverWokerListView extends ProgressView {
    /**
     * 显示颜值排行榜
     */
    void showWokerList(DiscoverWokerListBean discoverWokerListBean,boolean refresh);
}
