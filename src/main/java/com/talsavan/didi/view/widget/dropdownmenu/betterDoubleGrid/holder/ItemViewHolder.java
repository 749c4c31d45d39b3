package com.talsavan.didi.view.widget.dropdownmenu.betterDoubleGrid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.didi.R;

/**
 * One option of a grid group; its text is also its tag, which the click listener reads.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * All items share one listener, which tells them apart by the view's tag.
     */
    public ItemViewHolder(Context context, ViewGroup parent, View.OnClickListener itemClickListener) {
        super(LayoutInflater.from(context).inflate(R.layout.view_saixuan_tv, parent, false));
        itemView.setOnClickListener(itemClickListener);
    }

    public void bind(String text) {
        ((TextView) itemView).setText(text);
        // The tag carries the option text so the listener can read it without the holder's
        // position.
        itemView.setTag(text);
    }
}
