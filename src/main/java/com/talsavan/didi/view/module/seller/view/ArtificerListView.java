/*
 * Display callback for an artificer list result and its loadmore flag, with errors handled through
 * ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ShopGetArtificerListBean;

public interface ArtificerListView extends ErrorView {
    void showArtificerList(ShopGetArtificerListBean bean , boolean loadmore);
}
