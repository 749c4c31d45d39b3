/*
 * Adapter that shows the city name of each CityBean in an item_select_city_layout row. The
 * RecyclerView callbacks forward to the public createItemViewHolder and bindCityItem methods, so a
 * subclass can override either one. The protected inflater and cities fields are not set in this
 * class. inflater must be assigned before the first holder is created, and cities before the first
 * bind.
 */
package com.talsavan.didi.view.module.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.model.CityBean;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {
    protected LayoutInflater inflater;
    protected List<CityBean> cities;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder, unless a subclass
        // returns a different type there.
        bindCityItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent only
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_select_city_layout, parent, false));
    }

    public void bindCityItem(ViewHolder holder, int position) {
        CityBean bean = cities.get(position);
        holder.cityText.setText(bean.getCity());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return cities != null ? cities.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView cityText;

        public ViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder, not on every bind.
            cityText = (TextView) view.findViewById(R.id.textview_city);
        }
    }
}
