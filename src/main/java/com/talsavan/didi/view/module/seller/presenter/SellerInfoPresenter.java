/*
 * Holds a TripleStringDraftTask and an EmptyShopView but issues no request. Its only work is
 * setting the view and, on release, disposing the task and clearing the view.
 */
package com.talsavan.didi.view.module.seller.presenter;

import com.talsavan.didi.view.module.seller.view.EmptyShopView;
import com.talsavan.domian.usecase.TripleStringDraftTask;

public class SellerInfoPresenter {
    TripleStringDraftTask useCase;
    private EmptyShopView view;

    public SellerInfoPresenter(TripleStringDraftTask useCase) {
        this.useCase = useCase;
    }

    public void setView(EmptyShopView view) {
        this.view = view;
    }

    public void release() {
        useCase.dispose();
        view = null;
    }
}
