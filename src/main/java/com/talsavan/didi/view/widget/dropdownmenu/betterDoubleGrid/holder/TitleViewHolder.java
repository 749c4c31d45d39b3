package com.talsavan.didi.view.widget.dropdownmenu.betterDoubleGrid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The title row above a grid group.
 */
public class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(Context context, ViewGroup parent) {
        // The row is a plain TextView created in code, not inflated from a layout.
        super(new TextView(context));
    }

    public void bind(String title) {
        ((TextView) itemView).setText(title);
    }
}
