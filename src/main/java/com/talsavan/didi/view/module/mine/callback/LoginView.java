/*
 * Callback that reports a checked city with its found flag, or a selected city.
 */
package com.talsavan.didi.view.module.mine.callback;

public interface LoginView {
    void onCityChecked(String city, boolean found);

    void onCitySelected(String city);
}
