/*
 * View contract that receives one artificer detail and a load-more flag, on top of ProgressView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.ArtificerDetailBean;

public interface ArtificerDetailView extends ProgressView {

    void showArtificerDetail(ArtificerDetailBean detailBean,boolean isLoadMore);
}
