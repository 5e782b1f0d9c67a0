// Stand-in for the AMap location SDK client (com.amap.api.location.AMapLocationClient), which
// can't be had here. Once started, every interval it reports to the listener on the main thread
// the device's last known location (LocationManager), or, with none, a fix that failed
// (ERROR_CODE_FAILURE_LOCATION), until it is stopped or destroyed.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started || listener == null) {
                return;
            }
            Location fix = lastKnownLocation();
            AMapLocation location = fix != null ? new AMapLocation(fix) : new AMapLocation("lbs");
            if (fix == null) {
                location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            }
            listener.onLocationChanged(location);
            if (started) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    private final Context context;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null) {
                return fix;
            }
        }
        return null;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
