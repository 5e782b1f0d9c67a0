/*
 * Reports screen sizes and orientation in pixels for layout code. Width, height and dp conversion
 * use the resource DisplayMetrics, whereas getScreenSize and isLandscape use the default display's
 * real metrics. getNavigationBarInset reads a brand-specific global setting and, when that setting
 * is off, checks the navigation bar background view instead.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

/**
 * Screen size, density and navigation bar helpers.
 */
object ScreenUtil {
  fun getDisplayMetrics(context: Context): DisplayMetrics {
    return context.resources.displayMetrics
  }

  @JvmStatic
  fun getScreenWidth(context: Context): Int {
    return getDisplayMetrics(context).widthPixels
  }

  @JvmStatic
  fun getScreenHeight(context: Context): Int {
    return getDisplayMetrics(context).heightPixels
  }

  @JvmStatic
  fun getScreenSize(context: Context): IntArray? {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val metrics = if (display != null) {
      try {
        DisplayMetrics().also { display.getRealMetrics(it) }
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    } else {
      null
    }
    // Null when the display is missing or getRealMetrics throws; otherwise [width, height] in
    // pixels.
    return metrics?.let { intArrayOf(it.widthPixels, it.heightPixels) }
  }

  fun getNavigationBarInset(activity: Activity): Int {
    val contentResolver = activity.contentResolver
    val brand = Build.BRAND
    val settingName = when {
      TextUtils.isEmpty(brand) -> "navigationbar_is_min"
      brand.equals("HUAWEI", true) -> "navigationbar_is_min"
      brand.equals("XIAOMI", true) -> "force_fsg_nav_bar"
      brand.equals("VIVO", true) || brand.equals("OPPO", true) -> "navigation_gesture_on"
      else -> "navigationbar_is_min"
    }
    val navigationBarEnabled = Settings.Global.getInt(contentResolver, settingName, 0) != 0
    return if (navigationBarEnabled) {
      // With the setting on, only the brand whose setting is force_fsg_nav_bar gets the bar
      // height; every other brand returns 0.
      if (brand.equals("XIAOMI", true)) getNavigationBarHeight(activity) else 0
    } else {
      val navigationBar = activity.findViewById<View?>(android.R.id.navigationBarBackground)
      val visible = navigationBar != null && navigationBar.visibility == View.VISIBLE
      if (visible) getNavigationBarHeight(activity) else 0
    }
  }

  fun getNavigationBarHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // Returns 0 when the system dimension is not defined.
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
  }

  @JvmStatic
  fun dpToPx(context: Context, dpValue: Float): Int {
    val density = getDisplayMetrics(context).density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
    // plus 0.5 gives 28 px.
    return (dpValue * density + 0.5f).toInt()
  }

  @JvmStatic
  fun isLandscape(context: Context): Boolean {
    // Returns false when real metrics are unavailable; a square screen also counts as not
    // landscape.
    val screenSize = getScreenSize(context) ?: return false
    return screenSize[0] > screenSize[1]
  }
}
