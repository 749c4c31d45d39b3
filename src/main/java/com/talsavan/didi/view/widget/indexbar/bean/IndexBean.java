package com.talsavan.didi.view.widget.indexbar.bean;

/**
 * An entry of an indexed list. Its index tag is the letter (or header label) shown in the IndexBar
 * and as the list's floating section title; IndexBar.setSourceData fills it unless it is already
 * set, as header entries do.
 */
public abstract class IndexBean {
    /**
     * This stays null until it is set directly, as for headers, or until IndexBar.setSourceData
     * derives it.
     */
    private String indexTag;

    /** The text the entry shows, e.g. the city name. */
    public abstract String getTarget();

    public String getIndexTag() {
        return indexTag;
    }

    public IndexBean setIndexTag(String indexTag) {
        this.indexTag = indexTag;
        return this;
    }

    /** The section title shown above the entry; the index tag unless a header names its own. */
    public String getSuspensionTag() {
        // SuspensionDecoration compares these values to split sections, so entries with equal
        // titles share one section.
        return indexTag;
    }
}
