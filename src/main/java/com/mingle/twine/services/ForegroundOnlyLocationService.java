/*
 * The service keeps its LocationManager from onCreate and a static running flag that onCreate sets
 * and onDestroy clears. Each refreshLocation call either uses the newest cached fix among the
 * enabled providers, or registers this service once for updates on the main looper.
 * onLocationChanged drops that registration and names the place with Geocoder on a new thread. It
 * then hands the name back to the main thread for saveLocation. The updating flag pairs each
 * requestLocationUpdates with one removeUpdates, and onDestroy removes any registration still
 * open.
 */
package com.mingle.twine.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mingle.twine.TwineApplication;
import com.mingle.twine.models.User;
import com.mingle.twine.models.eventbus.FetchingLocationEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import data.AppPreferences;
import data.UserManager;

/**
 * Finds where the user is while a screen that asks for it is bound (it is never started on its
 * own, hence "foreground only"). refreshLocation takes the device's last fix, or waits for one,
 * names the place (Geocoder: locality and country, else the coordinates), keeps it as the device's
 * location name (AppPreferences, which the edit sheet and the Me tab show), stores it on the user,
 * sends the user to the server and posts FetchingLocationEvent: true when it starts, then false
 * with the place's name.
 */
public class ForegroundOnlyLocationService extends Service implements LocationListener {
    private static final String TAG = "LocationService";

    /**
     * Static, so it tells whether any instance of the service exists, not which screen bound it.
     */
    private static volatile boolean running;

    public class LocalBinder extends Binder {
        public ForegroundOnlyLocationService getService() {
            return ForegroundOnlyLocationService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private LocationManager locationManager;
    /**
     * True only while this service is registered for updates; it keeps refreshLocation from
     * registering twice and lets stopUpdates skip removeUpdates when nothing is registered.
     */
    private boolean updating;

    /** Whether the device's location setting is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // From Android P the manager reports the device-wide setting directly; before that, the
        // setting counts as on when either the GPS or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Whether a screen has the service bound now. */
    public static boolean isRunning(Context context) {
        // The context is not used: the answer comes from the static flag alone.
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        running = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopUpdates();
        running = false;
        super.onDestroy();
    }

    @SuppressLint("MissingPermission")
    public void refreshLocation() {
        // Returns before the start event is posted, so listeners get no FetchingLocationEvent at
        // all while location is off.
        if (locationManager == null || !isLocationEnabled(this)) {
            return;
        }
        EventBus.getDefault().post(new FetchingLocationEvent(true));
        Location last = null;
        try {
            // getProviders(true) lists only enabled providers, and the fix with the largest
            // getTime wins; a GPS fix at 1000 beats a network fix at 900.
            for (String provider : locationManager.getProviders(true)) {
                Location candidate = locationManager.getLastKnownLocation(provider);
                if (candidate != null && (last == null || candidate.getTime() > last.getTime())) {
                    last = candidate;
                }
            }
            if (last != null) {
                // A cached fix is used at once, however old, and no fresh updates are requested.
                onLocationChanged(last);
            } else if (!updating) {
                String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
                // A minimum time of 0 and a minimum distance of 0 ask for every fix;
                // onLocationChanged stops the updates after the first.
                locationManager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
                updating = true;
            }
        } catch (SecurityException e) {
            Log.w(TAG, "no location permission", e);
            // Closes the start event posted above, with no place name.
            EventBus.getDefault().post(new FetchingLocationEvent(false));
        }
    }

    public void stopUpdates() {
        if (locationManager != null && updating) {
            locationManager.removeUpdates(this);
            updating = false;
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // One fix is enough: removing the listener first keeps later fixes from starting more
        // geocoding threads.
        stopUpdates();
        // Geocoder.getFromLocation blocks while it looks the place up, so the lookup runs off the
        // main thread.
        new Thread(() -> {
            // Fallback name with four decimals; Locale.US keeps the decimal point a dot, e.g.
            // "48.8566, 2.3522".
            String name = String.format(Locale.US, "%.4f, %.4f", location.getLatitude(), location.getLongitude());
            String countryCode = null;
            try {
                List<Address> addresses = new Geocoder(this, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    countryCode = address.getCountryCode();
                    // The locality is used, else the admin area; the country name is appended when
                    // present, e.g. "Paris, France".
                    String place = !TextUtils.isEmpty(address.getLocality()) ? address.getLocality() : address.getAdminArea();
                    if (!TextUtils.isEmpty(place)) {
                        name = TextUtils.isEmpty(address.getCountryName()) ? place : place + ", " + address.getCountryName();
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.w(TAG, "no place name", e);
            }
            // The lambda below needs effectively final copies of the two values.
            final String placeName = name;
            final String code = countryCode;
            new Handler(Looper.getMainLooper()).post(() -> saveLocation(placeName, code));
        }).start();
    }

    private void saveLocation(String name, String countryCode) {
        AppPreferences.getInstance().setLocationName(this, name); // what the edit sheet and the Me tab show
        User user = UserManager.INSTANCE.getCurrentUser();
        // With no signed-in user, the name is still kept in the preferences and the fetch still
        // ends with its event.
        if (user == null) {
            EventBus.getDefault().post(new FetchingLocationEvent(false, name));
            return;
        }
        user.setLocation(name);
        // The country code is replaced only when the geocoder gave one, so a coordinate-only name
        // keeps the user's previous country code.
        if (!TextUtils.isEmpty(countryCode)) {
            user.setCountryCode(countryCode);
        }
        // Success and failure post the same finishing event with the name, so a save that fails
        // still shows the place on screen.
        TwineApplication.getInstance().getAppComponent().provideCache().updateUser(user)
                .subscribe(saved -> EventBus.getDefault().post(new FetchingLocationEvent(false, name)),
                        error -> {
                            Log.w(TAG, "location not saved", error);
                            EventBus.getDefault().post(new FetchingLocationEvent(false, name));
                        });
    }

    /**
     * Provider switches need no handling here: refreshLocation checks the setting on each call.
     */
    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
