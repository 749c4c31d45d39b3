package com.talsavan.didi.model;

/**
 * A city row of CityAdapter: just its name.
 */
public class CityBean {
    private String city;

    public CityBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
