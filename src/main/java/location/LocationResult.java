/*
 * Immutable value holding the coordinates and address parts of one location fix. EMPTY, with zero
 * coordinates and empty strings, is what callers receive on timeout or after retries run out.
 * equals, hashCode and toString each cover all eight fields.
 */
package location;

import kotlin.jvm.internal.Intrinsics;

public final class LocationResult {
    public static final LocationResult EMPTY;
    public static final LocationResult NULL_RESULT = null;
    public final String adCode;
    public final String address;
    public final String city;
    public final String cityCode;
    public final String country;
    public final double latitude;
    public final double longitude;
    public final String province;

    static {
        double zero = 0.0d;
        // Built once in the static block; notifyResult callers compare against or receive this
        // shared instance.
        EMPTY = new LocationResult(zero, zero, "", "", "", "", "", "");
    }

    /**
     * Strings are stored without null checks; hashCode calls hashCode on each string, so a null
     * field would throw there.
     */
    public LocationResult(double latitude, double longitude, String cityCode, String adCode, String province, String country, String address, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.province = province;
        this.country = country;
        this.address = address;
        this.city = city;
    }

    /**
     * For EMPTY this yields "LocationResult(latitude=0.0, longitude=0.0, cityCode='', adCode='',
     * province='', country='', address='', city='')".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("LocationResult(latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", cityCode='");
        builder.append(this.cityCode);
        builder.append("', adCode='");
        builder.append(this.adCode);
        builder.append("', province='");
        builder.append(this.province);
        builder.append("', country='");
        builder.append(this.country);
        builder.append("', address='");
        builder.append(this.address);
        builder.append("', city='");
        return builder.append(this.city).append("')").toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationResult)) {
            return false;
        }
        LocationResult locationResult = (LocationResult) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit-based hashing in hashCode.
        return Double.compare(this.latitude, locationResult.latitude) == 0 && Double.compare(this.longitude, locationResult.longitude) == 0 && Intrinsics.areEqual(this.cityCode, locationResult.cityCode) && Intrinsics.areEqual(this.adCode, locationResult.adCode) && Intrinsics.areEqual(this.province, locationResult.province) && Intrinsics.areEqual(this.country, locationResult.country) && Intrinsics.areEqual(this.address, locationResult.address) && Intrinsics.areEqual(this.city, locationResult.city);
    }

    public int hashCode() {
        // Each double folds to an int by xoring its high and low 32 bits. For example, bits
        // 0x0000000100000002 give 1 ^ 2 = 3. Latitude is multiplied by 31 and longitude added,
        // then the five middle strings fold in, each times 31, and city is added last.
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        return this.city.hashCode() + 31 * (this.address.hashCode() + 31 * (this.country.hashCode() + 31 * (this.province.hashCode() + 31 * (this.adCode.hashCode() + 31 * (this.cityCode.hashCode() + ((((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32))) + (((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits)) * 31)) * 31))))));
    }
}
