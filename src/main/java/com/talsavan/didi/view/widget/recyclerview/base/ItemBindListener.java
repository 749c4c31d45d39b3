package com.talsavan.didi.view.widget.recyclerview.base;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a row's view is attached, with the row's position.
 */
public interface ItemBindListener {
    /**
     * Called with the bound holder and an int given by the caller.
     */
    void onBindItem(RecyclerView.ViewHolder holder, int type);
}
