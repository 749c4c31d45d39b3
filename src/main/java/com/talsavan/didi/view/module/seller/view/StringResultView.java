/*
 * Extends no base view and has just two callbacks: one result string and one failure string.
 */
package com.talsavan.didi.view.module.seller.view;

public interface StringResultView {
    void showResult(String result);

    void showFailure(String failure);
}
