/*
 * Finds the current process name, first from ActivityManager's running-process list and otherwise
 * from /proc/self/cmdline, and compares it with the package name to tell whether this is the main
 * process.
 */
package xiaofei.library.hermes.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import java.io.FileInputStream
import java.nio.charset.StandardCharsets

object ProcessUtil {
    /**
     * 获取进程名称
     *
     * @return 当前进程名称
     */
    fun getCurrentProcessName(): String? {
        var reader: FileInputStream? = null
        try {
            reader = FileInputStream("/proc/self/cmdline")
            val buffer = ByteArray(256)
            var len = 0
            var b: Int
            // Reading stops at the first zero byte, at end of stream (-1) or after 256 bytes, so
            // only the first NUL-terminated argument is kept and longer names are cut at 256
            // bytes.
            while ((reader.read().also { b = it }) > 0 && len < buffer.size) {
                buffer[len++] = b.toByte()
            }
            // An empty read or any error gives null.
            if (len > 0) {
                return String(buffer, 0, len, StandardCharsets.UTF_8)
            }
            return null
        } catch (e: Throwable) {
            return null
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (exception: Throwable) {
                }
            }
        }
    }

    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfoList = runCatching {
            am.runningAppProcesses
        }.getOrNull()

        if (processInfoList != null) {
            for (app in processInfoList) {
                // Only an entry with this process's pid and a non-null name is accepted; if none
                // matches, the /proc fallback is used.
                if (app.pid == Process.myPid() && app.processName != null) {
                    return app.processName
                }
            }
            return getCurrentProcessName()
        }

        // If the process list is null or cannot be fetched, the name is read from /proc too.
        return getCurrentProcessName()
    }

    fun isMainProcess(context: Context): Boolean {
        // A null process name never equals a non-null package name, so a failed lookup reports
        // false.
        return TextUtils.equals(getProcessName(context), context.packageName)
    }
}
