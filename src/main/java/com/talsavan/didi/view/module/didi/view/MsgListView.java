/*
 * Receives all message types in one bean with a load-more flag, plus error callbacks.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.MsgAllTypeBean;

public interface MsgListView extends ErrorView {

    void showMessages(MsgAllTypeBean msgBean, boolean isLoadMore);
}
