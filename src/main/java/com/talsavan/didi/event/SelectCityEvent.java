/*
 * Carries the name of a chosen city in one public field.
 */
package com.talsavan.didi.event;

public class SelectCityEvent {
    public String city;

    public SelectCityEvent(String city) {
        this.city = city;
    }
}
