/*
 * ProgressView extension that receives a favourite shops bean together with a boolean clear flag.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.MyCollectShopListBean;

public interface CollectShopView extends ProgressView {
    void showFavoriteShops(MyCollectShopListBean data, boolean clear);
}
