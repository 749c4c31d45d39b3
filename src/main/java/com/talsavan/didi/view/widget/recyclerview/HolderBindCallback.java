/*
 * Single-method callback that receives a RecyclerView.ViewHolder through onHolderBound.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

public interface HolderBindCallback {
    void onHolderBound(RecyclerView.ViewHolder viewHolder);
}
