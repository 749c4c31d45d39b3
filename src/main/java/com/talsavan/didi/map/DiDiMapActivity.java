package com.talsavan.didi.map;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.domian.bean.SearchSellerParams;

import java.util.Locale;
import java.util.Map;

/**
 * A shop's place: its name, address and coordinates, how far it is from the current fix, and a
 * button that hands the place to a map app (a geo: link).
 */
public class DiDiMapActivity extends BaseActivity {

    /**
     * Opens the page for the shop in params: "shopName", "dress" (the address), "latitude" and
     * "longitude".
     */
    public static void open(Context context, SearchSellerParams params) {
        ActivityNavigator.getInstance().launch(context, DiDiMapActivity.class, params);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_didi_map, null);
    }

    @Override
    public void initViews() {
        initTitleFromActivity();
        Map<String, String> params = getSearchParams().urlParamsMap;
        final String shopName = params.get("shopName");
        // A missing or unparseable coordinate becomes 0.
        final double latitude = parse(params.get("latitude"));
        final double longitude = parse(params.get("longitude"));
        ((TextView) findViewCached(R.id.txt_map_shop_name)).setText(shopName);
        ((TextView) findViewCached(R.id.txt_map_address)).setText(params.get("dress"));
        ((TextView) findViewCached(R.id.txt_map_coordinates)).setText(
                String.format(Locale.US, "%.6f, %.6f", latitude, longitude));

        TextView distanceText = findViewCached(R.id.txt_map_distance);
        // The distance is shown only when a fix exists; otherwise the line is hidden.
        if (LocationHelper.getInstance().hasLocation()) {
            float[] meters = new float[1];
            Location.distanceBetween(LocationHelper.getInstance().getLatitude(),
                    LocationHelper.getInstance().getLongitude(), latitude, longitude, meters);
            // Under 1000 m the metres are truncated (999.7 shows as "999m"). From 1000 m up it
            // uses one decimal in km (1234 shows as "1.2km").
            distanceText.setText(meters[0] < 1000 ? String.format(Locale.US, "距您 %dm", (int) meters[0])
                    : String.format(Locale.US, "距您 %.1fkm", meters[0] / 1000));
        } else {
            distanceText.setVisibility(View.GONE);
        }

        findViewCached(R.id.btn_map_navigate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String place = latitude + "," + longitude;
                // The name is encoded so that commas or parentheses in it can't break the query's
                // label.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + place + "?q=" + place + "(" + Uri.encode(shopName) + ")"));
                // Without an app that handles geo: links, startActivity would throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    showToast("未找到地图应用");
                }
            }
        });
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
