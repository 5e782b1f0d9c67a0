// Stand-in for AMap's location listener (com.amap.api.location); see AMapLocationClient.java.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
