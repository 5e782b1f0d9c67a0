// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss), which is not on Maven Central:
// the request date in RFC 822 form (GMT), as the storage service signs it.
package com.alibaba.sdk.android.oss.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {
    private DateUtil() {
    }

    /** Now as "EEE, dd MMM yyyy HH:mm:ss 'GMT'" (this stand-in knows no server clock skew). */
    public static String currentFixedSkewedTimeInRFC822Format() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(System.currentTimeMillis()));
    }
}
