/*
 * Mutable holder for a single int offset that callers can share and update in place.
 */
package com.talsavan.didi.view.widget.recyclerview;

public class ScrollOffset {

    public int offset;
}
