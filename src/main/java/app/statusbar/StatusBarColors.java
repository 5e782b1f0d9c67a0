/*
 * Colors an activity's status and navigation bars on API 23 and later, and leaves older versions
 * untouched. Icon contrast is handed to StatusBarDarkMode.
 */
package app.statusbar;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 状态栏/导航栏颜色设置工具类
 */
public class StatusBarColors {

    /**
     * 为 AppCompatActivity 设置状态栏和导航栏颜色
     *
     * @param activity               目标 Activity
     * @param statusBarColor         状态栏颜色
     * @param navigationBarColor     导航栏颜色
     * @param useLightDarkModeStatus 是否使用浅色模式（dark icons）
     */
    public static void applyColors(AppCompatActivity activity, int statusBarColor, int navigationBarColor, boolean useLightDarkModeStatus) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Window window = activity.getWindow();
                // requestFeature throws once content has been added. The empty catch then skips
                // every later step, so no colors are applied.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // A statusBarColor of 0 selects the transparent-bar path in StatusBarDarkMode.
                // Fullscreen and background hiding are always false here.
                StatusBarDarkMode.setDarkMode(activity, false, false, statusBarColor == 0, useLightDarkModeStatus);
                // This flag is needed for setStatusBarColor and setNavigationBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusBarColor);
                window.setNavigationBarColor(navigationBarColor);
            } catch (Exception e) {
            }
        }
    }
}
