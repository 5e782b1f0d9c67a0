package com.meta.android.bobtail.ad.network.http.params.collector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's last known position (latitude, longitude), only when the host holds a location
 * permission; otherwise nothing is collected.
 */
public final class LocationInfoCollector {

    @SuppressLint("MissingPermission")
    public Map<String, Object> collect() {
        Context context = AdSdkConfigHolder.getInstance().getContext();
        Map<String, Object> info = new HashMap<>();
        if (context == null || (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return info;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return info;
        }
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                info.put("latitude", location.getLatitude());
                info.put("longitude", location.getLongitude());
                break;
            }
        }
        return info;
    }
}
