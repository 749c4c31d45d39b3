/*
 * Holds one titled group of string filter options.
 */
package com.talsavan.didi.view.widget.dropdownmenu.filter;

import java.util.List;

public class FilterGroup {
    public String title;
    public List<String> items;
}
