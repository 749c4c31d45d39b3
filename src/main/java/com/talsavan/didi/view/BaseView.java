package com.talsavan.didi.view;

import android.content.Context;

/**
 * What every presenter's view offers: its context, a short message and the end of a load.
 */
public interface BaseView {
    Context getContext2();

    void showToast(String msg);

    void hideLoading();
}
