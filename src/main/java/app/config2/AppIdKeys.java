/*
 * Maps the two platform type constants to meta-data key names and reads the matching app id from
 * the application's manifest meta-data.
 */
package app.config2;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppIdKeys {
    public final static int TYPE_QQ = 1;
    public final static int TYPE_WECHAT = 2;

    public static String getAppIdName(int key) {
        switch (key) {
            case TYPE_QQ: {
                return "QQ_APP_ID";
            }
            case TYPE_WECHAT: {
                return "WECHAT_APP_ID";
            }
        }
        // Any key other than 1 or 2 reaches throw null, which raises a NullPointerException.
        throw null;
    }

    /** A platform's app id as the manifest's meta-data names it (getAppIdName). */
    public static String getAppId(Context context, int key) {
        try {
            // String.valueOf turns a missing meta-data entry into the text "null" instead of
            // failing.
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(getAppIdName(key)));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
