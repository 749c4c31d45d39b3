package com.talsavan.didi.view.widget.dropdownmenu.filter;

import java.util.HashSet;
import java.util.Set;

/**
 * The drop-down menu's current choices, shared by its panels and the screen that reads them. An
 * empty or null value means nothing is chosen.
 */
public class DropDownFilterState {
    /**
     * There is one instance for the whole process, so choices outlive a screen until clear() is
     * called.
     */
    private static final DropDownFilterState INSTANCE = new DropDownFilterState();

    /** Tab whose text the last choice changes, and that text. */
    public int indicatorPosition;
    public String indicatorText;
    public String area;
    public String shopArea;
    public String serviceType;
    public String sortType;
    public String commodityType;
    public String oilNo;
    public String selectedTag;
    public String selectedOtherTag;
    /**
     * The set is final and clear() empties it in place, so references to it held elsewhere stay
     * valid.
     */
    public final Set<Integer> hardwareIds = new HashSet<>();

    public static DropDownFilterState getInstance() {
        return INSTANCE;
    }

    public void clear() {
        // The indicator returns to the first tab, not to -1.
        indicatorPosition = 0;
        indicatorText = null;
        area = null;
        shopArea = null;
        serviceType = null;
        sortType = null;
        commodityType = null;
        oilNo = null;
        selectedTag = null;
        selectedOtherTag = null;
        hardwareIds.clear();
    }
}
