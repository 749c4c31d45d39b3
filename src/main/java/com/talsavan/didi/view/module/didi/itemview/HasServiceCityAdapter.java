/*
 * Binds a single string item as the current-city row. The title shown depends on whether
 * LocationHelper holds a located city, and the item text itself is shown as the city. Tapping the
 * city only closes the selection activity passed in; nothing is stored or broadcast here.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.view.module.didi.activity.DidiSelectCitysActivity;

import me.drakeet.multitype.ItemViewBinder;

public class HasServiceCityAdapter extends ItemViewBinder<String, HasServiceCityAdapter.HasServiceCityViewHolder> {

    /**
     * This is needed only to finish the screen when the city text is tapped. Unlike the city list
     * adapter, there is no clear() here to release it.
     */
    private DidiSelectCitysActivity activity;

    public HasServiceCityAdapter(DidiSelectCitysActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected HasServiceCityViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_didi_has_service_citys, parent, false);
        return new HasServiceCityViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HasServiceCityViewHolder holder, @NonNull String text) {
        // An empty or null result from getCity() selects the first title, and any other value
        // selects the second. The city text shown below comes from the bound item, not from the
        // helper.
        if (TextUtils.isEmpty(LocationHelper.getInstance().getCity())) {
            holder.titleText.setText("当前设置城市");
        } else {
            holder.titleText.setText("当前定位城市");
        }

        holder.locationText.setText(text);
        holder.locationText.setClickable(true);

        holder.locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

    }

    static class HasServiceCityViewHolder extends RecyclerView.ViewHolder {

        private final TextView locationText;
        private final TextView titleText;

        HasServiceCityViewHolder(View itemView) {
            super(itemView);
            locationText = itemView.findViewById(R.id.txt_didi_loc_city);
            titleText = itemView.findViewById(R.id.txt_didi_city_title);
        }
    }

}
