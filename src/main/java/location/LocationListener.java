/*
 * Receives the AMap callbacks for one AmapLocationClient start. On error code 0 it destroys the
 * SDK client and passes notifyResult a LocationResult built from the fix. On any other code it
 * increments the client's shared retry count, and once the count exceeds maxRetries it delivers
 * EMPTY and destroys the SDK client.
 */
package location;

import kotlin.jvm.internal.Intrinsics;

public final class LocationListener implements com.amap.api.location.AMapLocationListener {
    public final int maxRetries;
    public final AmapLocationClient client;

    @Override
    public final void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
        int maxRetryCount = maxRetries;
        AmapLocationClient client = this.client;
        Intrinsics.checkNotNullParameter(client, "this$0");
        // a code of 0 marks a successful fix
        if (aMapLocation.getErrorCode() == 0) {
            timber.log.Timber.Forest.d("AMapLocationClient: success " + aMapLocation, new Object[0]);
            timber.log.Timber.Forest.d("AMapLocationClient: destroy", new Object[0]);
            // Reads the client field as it is now, which is the SDK client that startLocating
            // stored before starting.
            com.amap.api.location.AMapLocationClient amapClient = client.locationClient;
            if (amapClient != null) {
                amapClient.stopLocation();
                amapClient.onDestroy();
            }
            LocationResult companion = LocationResult.NULL_RESULT;
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            String cityCode = aMapLocation.getCityCode();
            // Every string field is checked this way; a null one throws before notifyResult, so
            // this callback delivers nothing.
            Intrinsics.checkNotNullExpressionValue(cityCode, "aMapLocation.cityCode");
            String adCode = aMapLocation.getAdCode();
            Intrinsics.checkNotNullExpressionValue(adCode, "aMapLocation.adCode");
            String province = aMapLocation.getProvince();
            Intrinsics.checkNotNullExpressionValue(province, "aMapLocation.province");
            String country = aMapLocation.getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "aMapLocation.country");
            String address = aMapLocation.getAddress();
            Intrinsics.checkNotNullExpressionValue(address, "aMapLocation.address");
            String city = aMapLocation.getCity();
            Intrinsics.checkNotNullExpressionValue(city, "aMapLocation.city");
            client.notifyResult(new LocationResult(latitude, longitude, cityCode, adCode, province, country, address, city));
            return;
        }
        timber.log.Timber.Forest.d("AMapLocationClient: error", new Object[0]);
        // The increment counts this error first, so maxRetries 2 gives up on the third error, and
        // maxRetries 0 gives up on the first.
        if (client.retryCount.addAndGet(1) > maxRetryCount) {
            timber.log.Timber.Forest.d("AMapLocationClient: retry %d", client.retryCount.get());
            LocationResult companion = LocationResult.NULL_RESULT;
            // The result is delivered before the SDK client is torn down.
            client.notifyResult(LocationResult.EMPTY);
            timber.log.Timber.Forest.d("AMapLocationClient: destroy", new Object[0]);
            com.amap.api.location.AMapLocationClient amapClient = client.locationClient;
            if (amapClient != null) {
                amapClient.stopLocation();
                amapClient.onDestroy();
            }
        }
    }

    public LocationListener(AmapLocationClient amapLocationClient, int maxRetries) {
        this.client = amapLocationClient;
        this.maxRetries = maxRetries;
    }
}
