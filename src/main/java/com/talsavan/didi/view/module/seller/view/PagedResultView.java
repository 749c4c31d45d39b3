/*
 * Paged callbacks: both pass an error code and a page number, plus either data or error text.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;

public interface PagedResultView extends BaseView {
    void showPagedData(int errorCode, int page, String data);

    void showPagedFailure(int errorCode, int page, String error);
}
