// Stand-in for AMap's location fix (com.amap.api.location.AMapLocation); see AMapLocationClient.java.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** AMap's error code for a fix that failed for lack of the location service. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String cityCode = "";
    private String adCode = "";
    private String province = "";
    private String country = "";
    private String address = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
    public String getProvince() { return province; }
    public String getCountry() { return country; }
    public String getAddress() { return address; }
    public String getCity() { return city; }
}
