package app.startup

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Times the steps of a cold start (application, startup projects and their tasks, the first
 * activity and fragments). Only while coldStartEnabled: begin marks a step's start, step logs the
 * time since then, end logs it and forgets the step.
 */
object AppStartupTracker {
    @JvmStatic
    var coldStartEnabled = true

    private val startTimes = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun begin(tag: String, name: String) {
        if (!coldStartEnabled) return
        startTimes["$tag#$name"] = SystemClock.elapsedRealtime()
        Timber.tag("MetaStartupCold").d("%s %s begin", tag, name)
    }

    @JvmStatic
    fun step(tag: String, name: String, step: String) {
        if (!coldStartEnabled) return
        val start = startTimes["$tag#$name"] ?: return
        Timber.tag("MetaStartupCold").d("%s %s %s cost:%s", tag, name, step, SystemClock.elapsedRealtime() - start)
    }

    @JvmStatic
    fun end(tag: String, name: String) {
        if (!coldStartEnabled) return
        val start = startTimes.remove("$tag#$name") ?: return
        Timber.tag("MetaStartupCold").d("%s %s end cost:%s", tag, name, SystemClock.elapsedRealtime() - start)
    }
}
