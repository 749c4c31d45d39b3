/*
 * ProgressView extension that receives a favourite artificers bean together with a boolean clear
 * flag from the caller.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.MyConllectArtificerBean;

public interface CollectArtificerView extends ProgressView {
    void showFavoriteArtificers(MyConllectArtificerBean artificerBean, boolean clear);
}
