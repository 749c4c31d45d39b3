/*
 * Extends IndexBean with a city name and its pinyin; both setters return this for chaining.
 */
package com.talsavan.didi.model;

import com.talsavan.didi.view.widget.indexbar.bean.IndexBean;

public class XCityBean extends IndexBean {
    private String city;
    private String pinyin;

    public XCityBean() {
    }

    public XCityBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public XCityBean setCity(String str) {
        city = str;
        return this;
    }

    public String getPinYin() {
        return pinyin;
    }

    public XCityBean setPinYin(String str) {
        pinyin = str;
        return this;
    }

    /**
     * The index target is the city name, not the pinyin, so a null city gives a null target.
     */
    @Override
    public String getTarget() {
        return city;
    }

}
