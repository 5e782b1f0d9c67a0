/*
 * LocationClient backed by the AMap SDK. Each startLocating stops and destroys any earlier client
 * and resets the shared retry counter. It then builds a high-accuracy client that also asks for
 * addresses and repeats every 800 ms. A new LocationListener is attached that reports the first
 * good fix, or gives up after maxRetries errors.
 */
package location;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;


import kotlin.jvm.internal.Intrinsics;

public final class AmapLocationClient extends LocationClient {
    /**
     * The counter is shared with the listener; it is reset on every start, so errors never carry
     * over between requests.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public com.amap.api.location.AMapLocationClient locationClient;

    @Override
    public void startLocating(Context context, int maxRetries) {
        Intrinsics.checkNotNullParameter(context, "context");
        com.amap.api.location.AMapLocationClient previous = this.locationClient;
        if (previous != null) {
            // The field is cleared before the old client is stopped and destroyed, so only the new
            // client is held afterwards.
            this.locationClient = null;
            previous.stopLocation();
            previous.onDestroy();
        }
        this.retryCount.set(0);
        com.amap.api.location.AMapLocationClient amapClient = new com.amap.api.location.AMapLocationClient(context);
        // configure and apply the client option
        com.amap.api.location.AMapLocationClientOption option = new com.amap.api.location.AMapLocationClientOption();
        option.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // With an 800 ms interval, the SDK calls back repeatedly; the listener counts errors
        // across these callbacks until it succeeds or hits the limit.
        option.setInterval(800L);
        amapClient.setLocationOption(option);
        LocationListener locationListener = new LocationListener(this, maxRetries);
        // register the listener on the client
        amapClient.setLocationListener(locationListener);
        // The client is stored before startLocation() so the listener can reach it for teardown.
        this.locationClient = amapClient;
        amapClient.startLocation();
    }
}
