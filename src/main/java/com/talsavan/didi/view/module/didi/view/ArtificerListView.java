/*
 * View contract that receives an artificer list page and a load-more flag, on top of ProgressView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.ArtficerListBean;

public interface ArtificerListView extends ProgressView {

    void showArtificerList(ArtficerListBean listBean,boolean isLoadMore);
}
