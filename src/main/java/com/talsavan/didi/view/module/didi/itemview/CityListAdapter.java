/*
 * Binds each open-city entry to a row that shows its name. Tapping a row with a name makes that
 * city the current choice and closes the selection activity. The click handler compares the tapped
 * name with the name held by the LocationHelper singleton. Only when they differ does it write the
 * code and name there and post an event carrying the name, so listeners hear only of real changes.
 * The activity passed in is kept only so the handler can finish it, and clear() drops it.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.didi.R;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.view.module.didi.activity.DidiSelectCitysActivity;
import com.talsavan.domian.bean.OpendCityListBean;

import me.drakeet.multitype.ItemViewBinder;

public class CityListAdapter extends ItemViewBinder<OpendCityListBean.DataBean.ListBean, CityListAdapter.CityViewHolder> {

    private DidiSelectCitysActivity activity;

    public CityListAdapter(DidiSelectCitysActivity activity) {
        this.activity = activity;
    }

    /**
     * Releases the held activity. Call it only once the list is being torn down, because every
     * row's click handler needs this reference to finish the screen.
     */
    public void clear() {
        activity = null;
    }

    @NonNull
    @Override
    protected CityViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_didi_current_citys, parent, false);
        return new CityViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CityViewHolder holder, @NonNull OpendCityListBean.DataBean.ListBean city) {
        holder.nameText.setText(city.cname);
        // Rows with an empty or null name get no click listener, so they cannot change the city.
        // Passing this check also guarantees cname is non-null for the equals call in the handler.
        if (!TextUtils.isEmpty(city.cname)) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only store and broadcast the city when it differs from the current one
                    if (!city.cname.equals(LocationHelper.getInstance().getCityName())) {
                        // The code is stored before the name, and the event is posted only after
                        // both are stored, so a receiver that reads the helper sees the new city.
                        LocationHelper.getInstance().setCityCode(city.cid);
                        LocationHelper.getInstance().setCityName(city.cname);
                        EventBusUtil.sendEvent(new Event("cityChange256", city.cname));
                    }

                    // This runs whether or not the city changed, so tapping the already current
                    // city just closes the list.
                    activity.finish();
                }
            });
        }
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout container;
        private final TextView nameText;

        CityViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_didi_city);
            container = itemView.findViewById(R.id.rl_city);
        }
    }

}
