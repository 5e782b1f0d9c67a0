package location;

import yn.i_2;

/**
 * Listener for one locating session. It delivers the first successful fix, or LocationResult.EMPTY
 * once errors pass the retry limit.
 */
public final class LocationListener implements o1.d_2 {
    public final int maxRetries;
    public final AmapLocationClient client;

    @Override
    public final void a(o1.a aMapLocation) {
        int maxRetryCount = maxRetries;
        AmapLocationClient client = this.client;
        i_2.f(client, "this$0");
        // a code of 0 marks a successful fix
        if (aMapLocation.m == 0) {
            xp.a.d.a("AMapLocationClient: success " + aMapLocation, new Object[0]);
            xp.a.d.a("AMapLocationClient: destroy", new Object[0]);
            o1.b_2 amapClient = client.locationClient;
            // The client may still be null if no session has stored one. Teardown runs before
            // notifyResult, so this session ends before the listener is called.
            if (amapClient != null) {
                amapClient.e();
                amapClient.b();
            }
            LocationResult companion = LocationResult.NULL_RESULT;
            double latitude = aMapLocation.q;
            double longitude = aMapLocation.r;
            String cityCode = aMapLocation.d;
            i_2.e(cityCode, "aMapLocation.cityCode");
            String adCode = aMapLocation.e;
            i_2.e(adCode, "aMapLocation.adCode");
            String province = aMapLocation.a_4;
            i_2.e(province, "aMapLocation.province");
            String country = aMapLocation.h;
            i_2.e(country, "aMapLocation.country");
            String address = aMapLocation.f;
            i_2.e(address, "aMapLocation.address");
            String city = aMapLocation.b;
            i_2.e(city, "aMapLocation.city");
            client.notifyResult(new LocationResult(latitude, longitude, cityCode, adCode, province, country, address, city));
            return;
        }
        xp.a.d.a("AMapLocationClient: error", new Object[0]);
        // Every error bumps the shared counter. With maxRetries 2, the third error (count 3)
        // reports EMPTY and tears the session down. Errors at or under the limit return without
        // notifying.
        if (client.retryCount.addAndGet(1) > maxRetryCount) {
            xp.a.d.a("AMapLocationClient: retry %d", client.retryCount.get());
            LocationResult companion = LocationResult.NULL_RESULT;
            client.notifyResult(LocationResult.EMPTY);
            xp.a.d.a("AMapLocationClient: destroy", new Object[0]);
            o1.b_2 amapClient = client.locationClient;
            if (amapClient != null) {
                amapClient.e();
                amapClient.b();
            }
        }
    }

    public LocationListener(AmapLocationClient amapLocationClient, int maxRetries) {
        this.client = amapLocationClient;
        this.maxRetries = maxRetries;
    }
}
