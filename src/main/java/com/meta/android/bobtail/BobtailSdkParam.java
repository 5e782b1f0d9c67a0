/*
 * Holds app and user settings in public static fields that the whole process shares. The @Keep
 * annotation stops code shrinking from removing or renaming them.
 */
package com.meta.android.bobtail;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public final class BobtailSdkParam {
    public static String appChannel;
    public static Long appVersionCode;
    public static String appVersionName;
    public static String uid;
    public static String gamePackageName;
    public static String oaid;
    public static Map<String, Object> ExtraInfo;

}
