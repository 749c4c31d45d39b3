package com.talsavan.didi.model;

import com.talsavan.didi.view.widget.indexbar.bean.IndexBean;

import java.util.List;

/**
 * A header entry of the city index list (located city, popular cities): a list of names under its
 * own section title, with a short label in the index bar.
 */
public class XCityHeaderBean extends IndexBean {
    private List<String> cityList;
    private String suspensionTag;

    /**
     * The list is kept, not copied. indexTag is the short label in the index bar; suspensionTag is
     * the section title.
     */
    public XCityHeaderBean(List<String> cityList, String suspensionTag, String indexTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setIndexTag(indexTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    /**
     * Returns this, so calls can be chained.
     */
    public XCityHeaderBean setCityList(List<String> cityList) {
        this.cityList = cityList;
        return this;
    }

    /** Headers have no single name; their index tag is set in the constructor. */
    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
