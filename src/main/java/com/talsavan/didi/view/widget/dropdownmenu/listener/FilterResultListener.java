package com.talsavan.didi.view.widget.dropdownmenu.listener;

/**
 * Told when a drop-down panel finishes a choice. The chosen values are in DropDownFilterState;
 * position is the menu tab (3 for the filter panel).
 */
public interface FilterResultListener {
    /**
     * The list and region panels pass the same chosen text as positionTitle and value.
     */
    void onFilterResult(int position, String positionTitle, String value);
}
