/*
 * Adds no methods, so it carries only the BaseView contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;

public interface SellerEmptyView extends BaseView {
}
