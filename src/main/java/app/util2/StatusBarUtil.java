/*
 * Changes the colour of an Activity's status bar icons and makes the bar transparent. From API 23
 * the two public icon methods toggle the platform light-status-bar visibility bit. On older
 * versions they pick one of two vendor helpers by the ROM type that DeviceUtils2 reports, and they
 * do nothing on any other ROM. The vendor helpers reach hidden window flags through reflection and
 * swallow every error, so a missing vendor API changes nothing.
 */
package app.util2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtil {

    public static final void setDarkStatusIcon(Activity activity) {
        // Clearing the light-status-bar bit makes the system draw light icons; below API 23 the
        // vendor helpers get dark=false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // The XOR only runs when the bit is set, so it always clears it; an unguarded XOR
            // would switch it on.
            if ((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return;
            }
            return;
        }
        if (DeviceUtils2.detectRomType() == DeviceUtils2.RomType.MIUI) {
            setMiuiStatusBarDarkMode(activity, false);
        } else if (DeviceUtils2.detectRomType() == DeviceUtils2.RomType.Flyme) {
            setMeizuStatusBarDarkIcon(activity, false);
        }
    }

    public static final void setLightStatusIcon(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // The light-status-bar bit only applies while the window draws the bar background
            // itself and is not translucent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Setting the bit makes the system draw dark icons; below API 23 the vendor helpers
            // get dark=true.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        if (DeviceUtils2.detectRomType() == DeviceUtils2.RomType.MIUI) {
            setMiuiStatusBarDarkMode(activity, true);
        } else if (DeviceUtils2.detectRomType() == DeviceUtils2.RomType.Flyme) {
            setMeizuStatusBarDarkIcon(activity, true);
        }
    }

    public static final void setMiuiStatusBarDarkMode(@NonNull Activity activity, boolean dark) {
        Class<?> windowClass = activity.getWindow().getClass();
        try {
            // On ROMs without this class, forName throws and the catch below ends the call with
            // the window unchanged.
            Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Method method = windowClass.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
            Window window = activity.getWindow();
            Object[] args = new Object[2];
            // setExtraFlags takes a value and a mask. If the flag were 0x10, dark would pass
            // (0x10, 0x10) to set the bit and not dark would pass (0, 0x10) to clear only that
            // bit, leaving the other extra flags as they were.
            args[0] = Integer.valueOf(dark ? darkModeFlag : 0);
            args[1] = Integer.valueOf(darkModeFlag);
            method.invoke(window, args);
        } catch (Throwable e) {
            // The failure object is built and then dropped, so the error is neither logged nor
            // returned.
            kotlin.ResultKt.createFailure(e);
        }
    }

    public static final void setMeizuStatusBarDarkIcon(@NonNull Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            // Both fields are hidden, so they must be made accessible before they are read; the
            // flag field is static, which is why it is read with getInt(null).
            darkIconField.setAccessible(true);
            meizuFlagsField.setAccessible(true);
            int darkIconFlag = darkIconField.getInt(null);
            int meizuFlags = meizuFlagsField.getInt(attributes);
            // Sets or clears only the icon bit. With bit 0b0010, dark turns flags 0b0101 into
            // 0b0111, and not dark turns 0b0111 back into 0b0101.
            meizuFlagsField.setInt(attributes, dark ? meizuFlags | darkIconFlag : (~darkIconFlag) & meizuFlags);
            activity.getWindow().setAttributes(attributes);
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
    }

    public static final void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so
        // content lays out under the status bar. This replaces all other visibility bits,
        // including the light-status-bar bit.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // This flag, together with the translucent flag cleared above, lets setStatusBarColor take
        // effect; colour 0 is fully transparent ARGB.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
    }
}
