/*
 * Receives a page of ministers and a load-more flag, on top of ProgressView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.UserGetMinisterBean;

public interface MinistersListView extends ProgressView {
    void showMinisters(UserGetMinisterBean ministers, boolean isLoadMore);
}
