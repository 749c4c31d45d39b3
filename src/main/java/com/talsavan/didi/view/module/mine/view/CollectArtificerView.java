package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.MyConllectArtificerBean;

public interface CollectArtificerView extends BaseView {
    /**
     * isPullToRefresh true replaces the list, false appends a page; the same flag comes with an error.
     */
    void showCollectList(MyConllectArtificerBean artificerBean, boolean isPullToRefresh);

    /**
     * With the flag, a failed further page can keep the rows already shown.
     */
    void showError(String msg, boolean isPullToRefresh);
}
