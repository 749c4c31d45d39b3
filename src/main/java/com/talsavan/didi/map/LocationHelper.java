package com.talsavan.didi.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.greendao.CityDbManager;
import com.talsavan.data.greendao.entity.CityInfoEntity;
import com.talsavan.didi.event.ReportLocationEvent;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.SpHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The device's location through Android's LocationManager and the city the app serves.
 * getCity is the city the location resolved to (null until then); getCityName / getCityCode are
 * the service city, the located one unless the user picked another. Listeners hear of it on the
 * event bus: ReportLocationEvent for each stage, "city_init4370" when the first city is known.
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    private String city;
    private String cityName;
    /**
     * 0 means no code is known yet. The lookup in onCity fills it only while it is still 0.
     */
    private long cityCode;
    private double latitude;
    private double longitude;
    private boolean hasLocation;
    private LocationManager locationManager;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Starts locating: the last known fix at once, then updates every minute or 100 m until
     * stopLocation. Without a location permission or any enabled provider it reports the failure.
     */
    @SuppressLint("MissingPermission")
    public void startLocation(Context context) {
        // Posted before the checks, so listeners see the start even when it fails at once.
        EventBus.getDefault().post(ReportLocationEvent.LOAD_LOCATION);
        // Either fine or coarse permission is enough; it fails only when both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(ReportLocationEvent.LOCATION_PERMISSTION_FAIL);
            return;
        }
        // The application context keeps the manager and the listener from holding the calling
        // activity.
        final Context appContext = context.getApplicationContext();
        locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are used. If there are none, the failure is reported and no
        // updates are requested.
        List<String> providers = locationManager.getProviders(true);
        if (providers.isEmpty()) {
            EventBus.getDefault().post(ReportLocationEvent.LOAD_FAIL_LOCATION);
            return;
        }
        Location last = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Of the providers' last known fixes, the newest by time wins.
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
            // Updates come at least 60000 ms and 100 m apart. They are delivered on the main
            // looper, so onLocation runs on the main thread.
            locationManager.requestLocationUpdates(provider, 60_000, 100, listener, Looper.getMainLooper());
        }
        // The cached fix is reported right away, before any update arrives.
        if (last != null) onLocation(last);
    }

    public void stopLocation() {
        // This does nothing before startLocation has obtained a manager.
        if (locationManager != null) locationManager.removeUpdates(listener);
    }

    /**
     * Keeps the fix, then resolves its city off the main thread with the Geocoder.
     */
    @SuppressLint("CheckResult")
    private void onLocation(final Location location) {
        // The fix is stored before geocoding, so hasLocation is true even when the city can't be
        // resolved.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        hasLocation = true;
        final Context context = AppContext.getInstance().getContext();
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The Chinese locale gives Chinese locality names, which the "市" stripping below
                // relies on. A network failure here goes to the error consumer.
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // A null or empty result, or a locality that is null, ends as "", which onCity
                // treats as a failure.
                String locality = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
                // "深圳市" is served as "深圳".
                return locality == null ? "" : locality.replaceAll("市$", "");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String located) throws Exception {
                        onCity(located);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.tag("city");
                        Timber.d("geocoding failed: " + throwable);
                        onCity("");
                    }
                });
    }

    private void onCity(final String located) {
        // On failure, city and the saved prefs keep the values from the last success.
        if (TextUtils.isEmpty(located)) {
            EventBus.getDefault().post(ReportLocationEvent.LOAD_FAIL_LOCATION);
            return;
        }
        city = located;
        // Kept for screens that fall back to the last located city and fix.
        SpHelper prefs = SpHelper.getBbccaaPrefs(AppContext.getInstance().getContext());
        prefs.putString2("KEY_LOCATION_CITY", located);
        // Float keeps about 7.6e-6 degrees near longitude 114, which is under a metre.
        prefs.putFloat2("KEY_LOCATION_LATITUDE", (float) latitude);
        prefs.putFloat2("KEY_LOCATION_LONGITUDE", (float) longitude);
        // The located city becomes the service city only while none is set.
        if (TextUtils.isEmpty(cityName)) {
            cityName = located;
            CityDbManager.getInstance().queryCityByName(located, new Consumer<CityInfoEntity>() {
                @Override
                public void accept(CityInfoEntity entity) throws Exception {
                    // The code is taken only if none is set and the name hasn't changed since the
                    // query started, so a city picked in the meantime is kept.
                    if (cityCode == 0 && located.equals(cityName)) cityCode = entity.cid;
                }
            });
            // Posted right after the query call, not from its callback, so cityCode may not be
            // filled yet.
            EventBusUtil.sendEvent(new Event("city_init4370"));
        }
        // Posted for every resolved fix, even when the service city didn't change.
        EventBus.getDefault().post(ReportLocationEvent.LOAD_SUCCESS_LOCATION);
    }

    /** The city the location resolved to; null until then. */
    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        // The setters post no events and write nothing to prefs.
        this.cityName = cityName;
    }

    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** A fix is known. */
    public boolean hasLocation() {
        return hasLocation;
    }

    /** A fix is known and it resolved to a city. */
    public boolean isLocationReady() {
        // After a failed geocode, city still holds the previous result, so this can stay true.
        return hasLocation && !TextUtils.isEmpty(city);
    }
}
