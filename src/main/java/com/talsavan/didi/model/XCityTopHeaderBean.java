/*
 * Holds one header text string; setTxt returns this so it can be chained after construction.
 */
package com.talsavan.didi.model;

/**
 * 头部：字母条目
 */
public class XCityTopHeaderBean {
    private String txt;

    public XCityTopHeaderBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }

    public XCityTopHeaderBean setTxt(String txt) {
        this.txt = txt;
        return this;
    }
}
