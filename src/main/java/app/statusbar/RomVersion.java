package app.statusbar;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the device's ROM says about itself: system properties and the Flyme version.
 */
public final class RomVersion {
    /** 1 MIUI, 2 Flyme, 3 any other ROM; null until StatusBarDarkMode has detected it. */
    public static Integer cachedRomType;

    private static final Pattern FLYME_VERSION = Pattern.compile("flyme[^0-9]*([0-9]+)", Pattern.CASE_INSENSITIVE);

    private RomVersion() {
    }

    /** The value of a system property, or "" when it is unset or cannot be read. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The major Flyme version from the build's display id (e.g. "Flyme 6.1.0" gives 6); 0 off Flyme. */
    public static int getFlymeVersion() {
        String display = Build.DISPLAY;
        if (display == null) {
            return 0;
        }
        Matcher matcher = FLYME_VERSION.matcher(display);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
