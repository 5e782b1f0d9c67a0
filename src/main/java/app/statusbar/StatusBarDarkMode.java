/*
 * Switches status-bar icons between light and dark across MIUI, Flyme and other Android builds.
 * setDarkMode detects the ROM once and caches the result in RomVersion.cachedRomType. MIUI 7 and
 * later, and other ROMs, use setDarkIconFlags with the standard system-UI flags. Older MIUI sets a
 * window extra flag through reflection. Flyme sets its meizuFlags field through reflection and,
 * from Flyme 7, also applies the standard flags. Every reflection failure falls back to
 * setDarkIconFlags.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏深色模式工具类
 * <p>
 * 支持 MIUI、Flyme（魅族）及 Android 原生 ROM 的状态栏图标深色模式兼容。
 */
public class StatusBarDarkMode {

    /**
     * Sets only layout flags and replaces the whole visibility value. When both arguments are true
     * the result is LAYOUT_STABLE alone. When useDarkMode is false, LAYOUT_FULLSCREEN is added.
     * When useDarkMode is true and liteNavigationBar is false, nothing is changed.
     */
    public static void setSystemUiFlags(Activity activity, boolean useDarkMode, boolean liteNavigationBar) {
        if (useDarkMode && liteNavigationBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (!useDarkMode && !liteNavigationBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (!useDarkMode && liteNavigationBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * When transparentStatusBar is true, LAYOUT_FULLSCREEN is added in every branch except the one
     * where fullscreen and hideStatusBarBackground are both true. Fullscreen true with
     * hideStatusBarBackground false matches no branch and leaves the flags as they were.
     * LIGHT_STATUS_BAR (dark icons) is added only when useLightDarkModeStatus is set and the SDK
     * is 23 or later.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setDarkIconFlags(Activity activity, boolean fullscreen, boolean hideStatusBarBackground, boolean transparentStatusBar, boolean useLightDarkModeStatus) {
        try {
            if (transparentStatusBar) {
                View decorView = activity.getWindow().getDecorView();
                int sdkInt = Build.VERSION.SDK_INT;
                if (fullscreen && hideStatusBarBackground) {
                    if (useLightDarkModeStatus && sdkInt >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } else if (!fullscreen && !hideStatusBarBackground) {
                    if (useLightDarkModeStatus && sdkInt >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                } else if (!fullscreen && hideStatusBarBackground) {
                    if (useLightDarkModeStatus && sdkInt >= Build.VERSION_CODES.M) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
            } else {
                // With an opaque bar, either only LIGHT_STATUS_BAR is set, or every flag is
                // cleared to 0, which drops any layout flags set earlier.
                View decorView = activity.getWindow().getDecorView();
                if (useLightDarkModeStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    decorView.setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void setDarkMode(Activity activity, boolean fullscreen, boolean hideStatusBarBackground, boolean transparentStatusBar, boolean useLightDarkModeStatus) {
        // ROM 类型：1 为 MIUI，2 为 Flyme，3 为其它
        int romType;
        // After the first call, the cached type skips the system-property reads.
        if (RomVersion.cachedRomType != null) {
            romType = RomVersion.cachedRomType;
        } else {
            boolean isMiui = false;
            String miuiVersionCode = RomVersion.getSystemProperty("ro.miui.ui.version.code");
            if (!TextUtils.isEmpty(miuiVersionCode)) {
                try {
                    // MIUI counts only when the version code parses to 4 or more. A non-numeric
                    // code leaves isMiui false and detection moves on to Flyme.
                    isMiui = Integer.parseInt(miuiVersionCode) >= 4;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (isMiui) {
                romType = RomVersion.cachedRomType = 1;
            } else if (RomVersion.getFlymeVersion() >= 4) {
                romType = RomVersion.cachedRomType = 2;
            } else {
                romType = RomVersion.cachedRomType = 3;
            }
        }
        switch (romType) {
            case 1:
                // The version code is read again here because the cache stores only the ROM type.
                int miuiVersion = 0;
                String versionCode = RomVersion.getSystemProperty("ro.miui.ui.version.code");
                if (!TextUtils.isEmpty(versionCode)) {
                    try {
                        miuiVersion = Integer.parseInt(versionCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        miuiVersion = 0;
                    }
                }
                // For example, code "9" uses the standard flags, while "6", or an unparsable code
                // (which counts as 0), uses the reflective MIUI flag.
                if (miuiVersion >= 7) {
                    setDarkIconFlags(activity, fullscreen, hideStatusBarBackground, transparentStatusBar, useLightDarkModeStatus);
                } else {
                    // fullscreen and hideStatusBarBackground are passed as useDarkMode and
                    // liteNavigationBar.
                    setSystemUiFlags(activity, fullscreen, hideStatusBarBackground);
                    Class windowClass = activity.getWindow().getClass();
                    try {
                        Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        Field darkModeField = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        int darkModeFlag = darkModeField.getInt(layoutParamsClass);
                        Method setExtraFlags = windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                        // The mask argument is darkModeFlag in both cases. The value is that flag
                        // when dark icons are wanted and 0 otherwise, so only that one bit
                        // changes.
                        setExtraFlags.invoke(activity.getWindow(), useLightDarkModeStatus ? darkModeFlag : 0, darkModeFlag);
                    } catch (Exception e) {
                        setDarkIconFlags(activity, fullscreen, hideStatusBarBackground, transparentStatusBar, useLightDarkModeStatus);
                    }
                }
                break;
            case 2:
                setSystemUiFlags(activity, fullscreen, hideStatusBarBackground);
                try {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // Both fields are looked up reflectively on WindowManager.LayoutParams. If
                    // either is missing, the code jumps to the fallback in the catch.
                    Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkIconField.setAccessible(true);
                    meizuFlagsField.setAccessible(true);
                    int darkIconFlag = darkIconField.getInt(null);
                    int meizuFlags = meizuFlagsField.getInt(attributes);
                    // Only the dark-icon bit of meizuFlags is set or cleared, and every other bit
                    // is kept.
                    if (useLightDarkModeStatus) {
                        meizuFlags |= darkIconFlag;
                    } else {
                        meizuFlags &= ~darkIconFlag;
                    }
                    meizuFlagsField.setInt(attributes, meizuFlags);
                    // getAttributes returns the live parameters, and setAttributes makes the
                    // window apply the change.
                    activity.getWindow().setAttributes(attributes);
                    // Flyme 7 and later also get the standard flags on top of the vendor flag.
                    if (RomVersion.getFlymeVersion() >= 7) {
                        setDarkIconFlags(activity, fullscreen, hideStatusBarBackground, transparentStatusBar, useLightDarkModeStatus);
                    }
                } catch (Exception e) {
                    setDarkIconFlags(activity, fullscreen, hideStatusBarBackground, transparentStatusBar, useLightDarkModeStatus);
                }
            // Case 2 has no break, so it falls into default and stops there. Only case 3 reaches
            // the last call. A type other than 1, 2 or 3 does nothing, but detection assigns only
            // those three values.
            default:
                break;
            case 3:
                setDarkIconFlags(activity, fullscreen, hideStatusBarBackground, transparentStatusBar, useLightDarkModeStatus);
        }
    }
}
