/*
 * Runs app startup in whatever process is launching. initStartup finds the process name, chooses
 * debug mode, configures logging and cold-start tracking, builds a project manager holding three
 * jobs, and publishes it in ProjectManagerSingleton before blocking on the "attachContext"
 * project. onCreate later reads the same singleton to run "onCreate", so initStartup must run
 * first or checkNotNull throws. onExit shuts down tracking and cross-process messaging.
 */
package app.startup2

import account.LoginTracker
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Environment
import android.os.Process
import app.analytics2.AnalyticsTracker
import app.cleanup.ProcessKindResolver
import app.startup.AppStartupTracker
import com.meta.box.BuildConfig
import com.reyun.tracking.sdk.Tracking
import java.io.File
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.runBlocking
import cg.ProjectManagerHolder
import cg.ProjectManagerSingleton
import timber.log.Timber
import xiaofei.library.hermes.eventbus.HermesEventBus

class AppLifecycleImpl(private val application: Application) : StartupCallback {

    override fun initStartup() {
        // A failed runningAppProcesses call becomes null. The name then falls back to
        // /proc/self/cmdline, and startup throws if that also yields nothing.
        val runningAppProcessInfo = runCatching {
            (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .runningAppProcesses
        }.getOrNull()

        // 获取进程名
        val processName = runningAppProcessInfo
            ?.firstOrNull { it.pid == Process.myPid() && it.processName != null }
            ?.processName ?: readProcessNameFromCmdline() ?: throw Exception("finally init process type failed")

        // 当前运行的进程数量
        val runningAppProcessSize = runningAppProcessInfo?.size ?: 0
        // 是否是调试模式
        val isDebug = if (!BuildConfig.LOG_DEBUG) {
            // Release builds count as debug only when debug.txt exists in external storage; any
            // exception while checking counts as false.
            runCatching {
                File(Environment.getExternalStorageDirectory(), "debug.txt").exists()
            }.getOrElse {
                false
            }
        } else true

        // Cold-start tracking survives only in debug mode in the main process; every other case
        // turns it off.
        if (isDebug) {
            Timber.uprootAll()
            Timber.plant(Timber.DebugTree())
            if (processName != application.packageName) {
                AppStartupTracker.coldStartEnabled = false
            }
        } else {
            AppStartupTracker.coldStartEnabled = false
        }
        if (AppStartupTracker.coldStartEnabled) {
            Timber.d("====> MetaStartupCold Cold Startup Enter")
        }

        // Each job gets this manager as its startup and is added to the manager's project list in
        // the order attach, create, agree-protocol.
        val builder = ProjectManagerHolder().apply {
            manager.application = application
            manager.enabled = isDebug
            manager.processName = processName
            manager.processNameMapper = ProcessKindResolver(application.packageName)
            listOf(attachContextJob, onCreateJob, onAgreeProtocolJob).forEach { project ->
                project.startup = manager
                manager.projects.add(project)
            }
        }
        val manager = builder.manager
        // Resolved after apply because the mapper and process name are set inside it.
        manager.processType = manager.processNameMapper(manager.processName)
        ProjectManagerSingleton.instance = builder.manager

        // Cold-launch timing is enabled only when this is the main process.
        if (processName == application.packageName) {
            AnalyticsTracker.ColdLaunchTimer.trackingEnabled = true
            // 主进程启动时已有其他进程在运行
            if (runningAppProcessSize > 1) {
                AnalyticsTracker.ColdLaunchTimer.adShowStatus = 4
            }
        }
        val project = checkNotNull(ProjectManagerSingleton.instance) { "startup has not been started" }
            .findProject("attachContext")
        // runBlocking holds the calling thread until the attachContext project's suspending work
        // completes.
        runBlocking {
            project.start()
        }

        Timber.d(
            "processName:%s, processType:%s",
            processName,
            checkNotNull(ProjectManagerSingleton.instance) { "startup has not been started" }.processType
        )
    }

    /**
     * Returns null on an empty read or any error, which makes initStartup fall back to throwing.
     */
    private fun readProcessNameFromCmdline(): String? {
        val buffer = ByteArray(256)
        var fileInputStream: FileInputStream? = null
        return try {
            fileInputStream = FileInputStream("/proc/self/cmdline")
            var len = 0
            var b: Int
            // cmdline arguments are NUL-separated, so reading stops at the first zero byte, at end
            // of stream (-1), or once 256 bytes are stored.
            while (fileInputStream.read().also { b = it } > 0 && len < buffer.size) {
                buffer[len++] = b.toByte()
            }

            if (len <= 0) {
                return null
            }
            String(buffer, 0, len, StandardCharsets.UTF_8)
        } catch (t: Throwable) {
            Timber.e(t)
            null
        } finally {
            // Close failures are swallowed so they cannot replace the returned name.
            runCatching {
                fileInputStream?.close()
            }
        }
    }

    /**
     * Timed between begin and end markers; blocks until the onCreate project finishes.
     */
    override fun onCreate() {
        AppStartupTracker.begin("MetaApplicationLifecycle", "onCreate")
        val project = checkNotNull(ProjectManagerSingleton.instance) { "startup has not been started" }
            .findProject("onCreate")
        runBlocking {
            project.start()
        }
        AppStartupTracker.end("MetaApplicationLifecycle", "onCreate")
    }

    override fun onExit() {
        // The tracking SDK is exited only if a login was observed.
        if (LoginTracker.loginObserved.get()) {
            Tracking.exitSdk()
        }

        // 清理多进程通信
        HermesEventBus.getDefault().destroy()
    }
}
