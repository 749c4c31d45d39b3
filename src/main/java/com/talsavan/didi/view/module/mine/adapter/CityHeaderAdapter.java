/*
 * Binds each String item to the tvName view of the given layout through CityBaseAdapter. The raw
 * List parameter accepts any list, but convert expects String elements.
 */
package com.talsavan.didi.view.module.mine.adapter;

import android.content.Context;

import com.talsavan.didi.R;
import com.talsavan.didi.view.module.mine.weight.ViewHolder;

import java.util.List;

public class CityHeaderAdapter extends CityBaseAdapter<String> {

    public CityHeaderAdapter(Context context, int layoutId, List items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(ViewHolder holder, String s) {
        holder.setText2(R.id.tvName, s);
    }
}
