/*
 * Reads Android system properties by reflection on the hidden SystemProperties class, which is
 * looked up once when this class loads.
 */
package app.banner;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

import config.ConfigStorage;

public class SystemProps {
    public static Class<?> systemPropertiesClass;
    public static Method getMethod;

    static {
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties");
            getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
        } catch (Exception e) {
            ConfigStorage.log("MarketSdkUtils", e.getMessage(), e);
        }
    }
    @NonNull
    public static String getProperty(String key, String defaultValue) {
        try {
            // The receiver argument is ignored because get is static. If the lookup failed,
            // getMethod is null, and the resulting exception is caught below so the call returns
            // the default.
            String result = (String) getMethod.invoke(systemPropertiesClass, key, defaultValue);
            // An empty value counts as unset. A property whose value is "" returns defaultValue.
            return !TextUtils.isEmpty(result) ? result : defaultValue;
        } catch (Exception e) {
            ConfigStorage.log("MarketSdkUtils", e.getMessage(), e);
            return defaultValue;
        }
    }
}
