package location;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import y7.x1_2;
import y7.x3_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each startLocating call builds a fresh client, replaces locationClient and resets the shared
 * retry counter.
 */
public final class AmapLocationClient extends LocationClient {
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public com.amap.api.location.AMapLocationClient locationClient;

    @Override
    public void startLocating(Context context, int maxRetries) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The reset keeps errors from an earlier session from counting against this one.
        this.retryCount.set(0);
        com.amap.api.location.AMapLocationClient amapClient = new com.amap.api.location.AMapLocationClient(context);
        // configure and apply the client option
        com.amap.api.location.AMapLocationClientOption option = new com.amap.api.location.AMapLocationClientOption();
        option.h = 3;
        option.e = true;
        option.a_4 = 800L;
        amapClient.c(option);
        LocationListener locationListener = new LocationListener(this, maxRetries);
        try {
            // register the listener on the client's internal manager
            Object manager = amapClient.b;
            if ((x1_2) manager != null) {
                x1_2 locationManager = (x1_2) manager;
                Objects.requireNonNull(locationManager);
                try {
                    locationManager.d(1002, locationListener, 0L);
                } catch (Throwable throwable) {
                    x3_2.e(throwable, "ALManager", "setLocationListener");
                }
            }
        } catch (Throwable throwable) {
            x3_2.e(throwable, "AMClt", "sLocL");
        }
        // The client is stored before d() so the listener can reach it for teardown.
        this.locationClient = amapClient;
        amapClient.d();
    }
}
