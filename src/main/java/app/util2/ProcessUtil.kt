/*
 * Identifies the running process and writes debug-gated Android logs. Process names come from
 * ActivityManager's running-process list matched on this pid, with /proc/self/cmdline as the
 * fallback. inMiniProcess and isMainProcess compare that name against the package name with or
 * without the ":m" suffix. The three log methods share the mutable debugEnabled flag and a tag
 * prefix.
 */
package app.util2

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import java.io.FileInputStream
import java.nio.charset.StandardCharsets

object ProcessUtil {
    /**
     * Off by default; while it is false, logDebug, logInfo and logError print nothing.
     */
    var debugEnabled: Boolean = false

    @JvmStatic
    fun hasMiniProcess(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // If the process list cannot be read or is null, the mini process is reported as absent.
        val processes = runCatching { manager.runningAppProcesses }.getOrNull() ?: return false
        return processes.any { it.processName == context.packageName + ":m" }
    }

    @JvmStatic
    fun currentProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = runCatching { manager.runningAppProcesses }.getOrNull() ?: return readCmdline()
        // Falls back to /proc/self/cmdline when the list is missing or has no named entry for this pid.
        processes.firstOrNull { it.pid == android.os.Process.myPid() && it.processName != null }?.processName?.let { return it }
        return readCmdline()
    }

    /**
     * Name of the current process read from /proc/self/cmdline, for callers without a Context.
     */
    @JvmStatic
    fun currentProcessName(): String? = readCmdline()

    private fun readCmdline(): String? {
        var stream: FileInputStream? = null
        return try {
            val input = FileInputStream("/proc/self/cmdline")
            stream = input
            val buffer = ByteArray(256)
            var length = 0
            var value = input.read()
            // Reading stops at the first NUL byte, which ends the first cmdline argument, at end
            // of stream (-1), or after 256 bytes, so longer names are cut to 256 bytes.
            while (value > 0 && length < buffer.size) {
                buffer[length++] = value.toByte()
                value = input.read()
            }
            // An empty first argument yields null rather than an empty string.
            if (length > 0) {
                String(buffer, 0, length, StandardCharsets.UTF_8)
            } else {
                null
            }
        } catch (error: Throwable) {
            // Any read failure is logged through Timber and reported as a null name.
            timber.log.Timber.Forest.e(error)
            null
        } finally {
            runCatching { stream?.close() }
        }
    }

    /** Whether this code runs in the mini process "<packageName>:m". */
    @JvmStatic
    fun inMiniProcess(context: Context): Boolean =
        TextUtils.equals(currentProcessName(context), context.packageName + ":m")

    @JvmStatic
    fun isMainProcess(context: Context): Boolean =
        TextUtils.equals(currentProcessName(context), context.packageName)

    fun logDebug(methodAbbr: String, message: String) {
        val source = buildTag(methodAbbr)
        if (!debugEnabled) return
        Log.d(source, message)
    }

    fun logInfo(methodAbbr: String, message: String) {
        val source = buildTag(methodAbbr)
        if (!debugEnabled) return
        Log.i(source, message)
    }

    fun logError(methodAbbr: String, message: String, throwable: Throwable) {
        val source = buildTag(methodAbbr)
        if (!debugEnabled) return
        Log.e(source, message, throwable)
    }

    private fun buildTag(methodAbbr: String): String = "Analytics-Api-$methodAbbr"
}
