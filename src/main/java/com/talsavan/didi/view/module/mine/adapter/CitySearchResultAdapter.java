/*
 * Lists search results as plain strings. convert writes each string into the textview_city view of
 * the row's RecyclerViewHolder and does not use the position argument.
 */
package com.talsavan.didi.view.module.mine.adapter;

import android.content.Context;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.recyclerview.RecyclerViewHolder;
import com.talsavan.didi.view.widget.recyclerview.adapter.CommonAdapter;

import java.util.List;

public class CitySearchResultAdapter extends CommonAdapter<String> {

    public CitySearchResultAdapter(Context context, int layoutId, List<String> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(RecyclerViewHolder holder, String s, int position) {
        holder.setText3(R.id.textview_city, s);
    }
}
