/*
 * Reports game-launch analytics when a virtual app's activity resumes. On a resume, if a launch
 * time was recorded for the package, it reports a launch-success event with the elapsed time and
 * resource-id parameters and clears that record. Five seconds later, on the IO dispatcher, it
 * sends a play-status event, raises a stored play counter and clears the first-launch flag.
 * isFirstLaunch is set in onBeforeApplicationCreated and is shared by the resume handler and that
 * delayed coroutine.
 */
package com.meta.box.function.virtualcore.lifecycle

import app.analytics.Pandora
import app.analytics2.AdReporter
import app.analytics2.EventNames
import app.kv.DataStores
import android.app.Activity
import android.app.Application
import android.content.Context
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class LaunchResultLifeCycle(val call: LaunchInfo? = null) : VirtualLifecycle() {

    interface LaunchInfo {
        fun getGamePackageName(): String?
        fun getAppName(): String?
    }

    /**
     * Read on each resume and set to false only inside the delayed coroutine, so a resume within
     * those five seconds still reports "yes" for isFirstPlay.
     */
    var isFirstLaunch = true
    private val metaKV: DataStores by lazy { GlobalContext.get().get<DataStores>() }

    /**
     * The callback's package name wins; when it is absent, the context's package name is used, for
     * example "com.game" from the callback or else the activity's own package.
     */
    private fun getPackageName(context: Context): String? {
        var pkg: String? = null
        call?.getGamePackageName()?.let {
            pkg = it
        }
        if (pkg == null) {
            pkg = context.packageName
        }
        return pkg
    }

    /**
     * Returns the callback's name when it gives one, otherwise the label passed in.
     */
    private fun getAppName(appName: String): String {
        var result = appName
        call?.getAppName()?.let {
            result = it
        }
        return result
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        val packageName = getPackageName(activity)?: return
        var hasReport = false
        // Snapshot taken before reporting, so the launch event uses the flag as it stood on this
        // resume.
        val firstLaunch = isFirstLaunch
        // A stored value of 0 means no launch is pending, and nothing is reported.
        val recordTime = metaKV.getAnalyticKV().mmkv.getLong("launch_record_time_$packageName", 0L)
        if (recordTime > 0L) {
            // Time between the recorded launch request and this first resume
            val launchTime = System.currentTimeMillis() - recordTime
            // The record is reset to 0 right after it is read.
            metaKV.getAnalyticKV().setLaunchRecordTime(packageName, 0L)
            val launchType = metaKV.getAnalyticKV().getLaunchRecordType(packageName)
            val launchResIdBean = metaKV.getAnalyticKV().getShownResIdBean(packageName) ?: ResIdBean()
            val originResIdBean = metaKV.getAnalyticKV().getDownloadResIdBean(packageName) ?: ResIdBean()
            val params = hashMapOf<String, Any?>(
                "packageName" to packageName,
                "launchType" to launchType,
                "launchTime" to launchTime,
                "isFirstPlay" to if (firstLaunch) "yes" else "no"
            )
            // The launch-bean map is added last, so on any shared key its values replace the
            // origin-bean values.
            params.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(originResIdBean, true))
            params.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(launchResIdBean, false))
            AdReporter.INSTANCE.reportEvent(EventNames.eventLaunchGameSuccess, params, packageName, launchResIdBean, null, false)
            hasReport = true
        }
        // Only a resume that reported launch success schedules the play-status report.
        if (!hasReport) {
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            delay(5000L)
            // runCatching absorbs a failed label lookup, and getAppName can still replace the
            // result with the callback's name.
            val appName = runCatching {
                val applicationInfo = activity.applicationContext.packageManager.getApplicationInfo(activity.packageName, 0)
                activity.applicationContext.packageManager.getApplicationLabel(applicationInfo)
            }.getOrNull().toString()
            // The package name is resolved again here, with an empty string when none is found.
            val packageName = getPackageName(activity) ?: ""
            val gameName = getAppName(appName)
            val isFirstPlay = isFirstLaunch
            // The launch type and resource beans are read again after the delay, not carried over
            // from the launch event.
            val launchType = metaKV.getAnalyticKV().getLaunchRecordType(packageName)
            val launchResIdBean = metaKV.getAnalyticKV().getShownResIdBean(packageName) ?: ResIdBean()
            val originResIdBean = metaKV.getAnalyticKV().getDownloadResIdBean(packageName) ?: ResIdBean()
            val params = hashMapOf<String, Any?>(
                "packageName" to packageName,
                "launchType" to launchType,
                "isFirstPlay" to if (isFirstPlay) "yes" else "no",
                "appName" to gameName
            )
            params.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(originResIdBean, true))
            params.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(launchResIdBean, false))
            Pandora.instance.newEvent(EventNames.eventPlayGameStatus).putParams(params).send()
            val mmkv = metaKV.getAnalyticKV().mmkv
            // The key has no package suffix, so one count is shared by every package that uses
            // this store.
            mmkv.putLong("kv_play_game_count_", mmkv.getLong("kv_play_game_count_", 0L) + 1L)
            isFirstLaunch = false
        }
    }

    override fun onBeforeApplicationCreated(app: Application) {
        super.onBeforeApplicationCreated(app)
        // Seeds the flag from storage for this application's package before any activity resumes.
        isFirstLaunch = metaKV.getAnalyticKV().isFirstLaunch(app.packageName)
    }
}
