/*
 * Device-state helpers: a field lookup that walks up a class hierarchy, and checks for whether the
 * screen is on and whether this app is in the foreground. The foreground check needs the app to be
 * on top, the screen to be interactive and the keyguard to be unlocked. On Android M and above,
 * "on top" comes from the top running task. Below M it comes from the importance of the app's
 * processes.
 */
package app.util2

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import java.lang.reflect.Field

object DeviceUtils {
    public fun findDeclaredField(cls: Class<*>?, fieldName: String): Field? {
        // Walks from cls up through its superclasses and returns the first declared field with
        // that name, or null once the chain ends.
        var cls: Class<*>? = cls
        while (cls != null) {
            try {
                return cls.getDeclaredField(fieldName)
            } catch (e: Exception) {
                cls = cls.superclass
                findDeclaredField(cls, fieldName)
            }
        }
        return null
    }

    fun isScreenOn(context: Context): Boolean {
        // A missing or non-PowerManager service counts as screen off.
        return (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isInteractive ?: false
    }

    @SuppressLint("NewApi")
    fun isAppInForeground(context: Context): Boolean {
        val isForeground: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packageName = context.packageName

            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) ?: return false
            // Only the top task is requested; its top activity's package must equal this app's
            // non-empty package name.
            val appTasks = (activityManager as ActivityManager).getRunningTasks(1)
            isForeground = (!appTasks.isNullOrEmpty()
                    && appTasks[0].topActivity
                    ?.packageName
                    ?.let { packageName == it && !TextUtils.isEmpty(packageName) } == true
                    && isScreenOn(context)
                    && !(context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked)
        } else {
            var isInBackground = false
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            if (runningAppProcesses != null) {
                for (processInfo in runningAppProcesses) {
                    // A substring match, so processes named after the package with a suffix are
                    // also counted.
                    if (processInfo.processName.contains(context.packageName)) {
                        val importance = processInfo.importance
                        // Service processes are skipped; a background one marks the app as in background
                        if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
                            continue
                        }
                        if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                            isInBackground = true
                            continue
                        }
                        // The first matching process with any other importance ends the scan as
                        // not in background; e.g. a BACKGROUND process followed by a FOREGROUND
                        // one gives false.
                        isInBackground = false
                        break
                    }
                }
            }
            // When no process matches, isInBackground stays false and the result depends only on
            // the screen being on and the keyguard being unlocked.
            isForeground = if (isInBackground) {
                false
            } else {
                isScreenOn(context)
                        && !(context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
            }
        }
        return isForeground
    }
}
