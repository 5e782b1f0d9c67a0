/*
 * Builds and starts a segmented zip download of an app's base APK, wiring each stage of the
 * download task to a NetInstaller that filters, prioritizes and rebuilds chunks under the app's
 * private data directory. startDownload creates the installer first, then hands the task builder
 * the installer's methods and some holders, applies the caller's extra configuration and finally
 * starts or queues the task. The rebuild and final check steps go through retryUntil, which
 * repeats a failing step a fixed number of times with a pause between tries. The describe methods
 * return short key=boolean strings about an archive and about the current process.
 */
package app.download

import android.app.ActivityManager
import android.content.Context
import android.content.pm.Signature
import com.meta.box.BuildConfig
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.NetInstaller
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.INetInstaller
import java.io.File

class VirtualDownloader(
    private val context: Context
) {
    /**
     * Computed once, on first access, from the context's data directory.
     */
    val virtualDir by lazy {
        "${context.applicationInfo.dataDir}/virtual"
    }
    val appDataDir by lazy {
        "$virtualDir/data/app"
    }

    fun startDownload(
        packageName: String,
        apkUrl: String,
        apkSize: Long,
        onlyKey: String,
        progressWeight: Float,
        priority: Int,
        queue: IDownloadQueue,
        startNow: Boolean,
        segSize: Long,
        threadCount: Int,
        fakeInterrupt: () -> Unit,
        interrupt: () -> Unit,
        progress: (Long, Long) -> Unit,
        onSucceed: (File) -> Unit,
        onFailed: (Long, String, String) -> Unit,
        taskBuildBlock: IDownloadTaskBuilder.() -> Unit
    ) {
        // Chunk size and thread count come straight from the caller.
        val zipBuilder = DownloaderFactory.newDownloadZipTaskBuilder()
            .segSizeZip(segSize)
            .threadCountZip(threadCount)
        // The holders are filled from the installer before the task is built, so the completion
        // callback, which receives ss and holderApk, sees set values.
        val ss = VirtualDownloader.Holder<VirtualDownloader.SignatureSupplier>()
        val ft = VirtualDownloader.Holder<VirtualDownloader.ForceCheckRunnable>()
        val holderApk = VirtualDownloader.Holder<File>()
        val x = java.io.File(
            context.applicationInfo.dataDir, "virtual"
        )
        val y = File(
            x, "data/app"
        )
        // The installer decides where the base APK lives under y, and that file is both the
        // download target and the file handed to the completion callback.
        val installer: INetInstaller = NetInstaller()
            .setForceFullLib(BuildConfig.IS_DOWNLOAD_FULL_LIB)
            .setPackageName(packageName)
            .setBaseApkDir(y)
        holderApk.value = installer.baseApk
        ss.value = VirtualDownloader.InstallerSignatureSupplier(installer)
        ft.value = VirtualDownloader.InstallerForceCheckTask(installer)
        val apkFile = installer.baseApk
        // The queue gets the negated priority, so priority 5 is registered as -5. The final
        // progress share is scaled to ten-thousandths, so a progressWeight of 0.25 becomes 2500 of
        // 10000.
        val taskBuilder = zipBuilder
            .addZipPreChunkFilter(installer::addZipPreChunkFilter)
            .whenZipPreChunkComplete(installer::whenZipPreChunkComplete)
            .addZipChunkPriority(installer::addZipChunkPriority)
            .addZipRebuildFilter(installer::addZipRebuildFilter)
            .onRebuildComplete {
                // The rebuild step gets up to 3 attempts, 50 ms apart, and each attempt receives
                // its index 0, 1 or 2.
                retryUntil(3, 50L) { attempt -> RebuildCompleteTask(installer, it).invoke(attempt) as Boolean }
            }
            .saveFileZip(installer.baseApk)
            .whenFakeInterruptZip { fakeInterrupt() }
            .whenCompleteZip(InstallCompleteCallback(interrupt, this, packageName, onSucceed, apkFile, onFailed, ss, holderApk))
            .whenFinalCheck {
                // Any exception from the force check on the last of 3 attempts is rethrown
                // unchanged to the task.
                retryUntil(3, 50L) { attempt -> ForceCheckTask(ft).invoke(attempt) as Boolean }
            }
            .setQueueZip(queue, onlyKey, -priority, apkSize)
            .whenProgressZip { total, current -> progress(total, current) }
            .urlZip(apkUrl)
            .lastProgressZip((progressWeight * 10000L).toLong(), 10000L)
        // The caller's block runs after every default setting above and before build, so anything
        // it sets is applied last.
        taskBuildBlock(taskBuilder)
        val task = taskBuilder.build()
        // With startNow the task runs at once; otherwise it waits in the given queue under
        // onlyKey.
        if (startNow) task.startAsync()
        else task.addToQueue()
    }

    /**
     * Returns "vp=true" only when the package manager parses the file as an archive; a null result
     * or any exception gives "vp=false".
     */
    fun describeApk(file: File): String {
        return "vp=${
            kotlin.runCatching {
                context.packageManager.getPackageArchiveInfo(file.absolutePath, 0)
            }.getOrNull() != null
        }"
    }

    fun describeProcess(): String {
        var pid = 0
        try {
            val service = context.getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager
            // A null process list makes !! throw, which is caught, so the result is then
            // "x=false".
            for (appProcess in service.runningAppProcesses!!) {
                // The expected name is the package name, followed by ':' and the suffix when the
                // suffix is non-empty.
                val processName = "${context.packageName}${"x".takeUnless {
                    it.isEmpty()
                }?.let { ":$it" } ?: ""}"
                if (appProcess.processName == processName) {
                    pid = appProcess.pid
                    break
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // pid stays 0 unless a process with the expected name was found.
        return "x=${pid > 0}"
    }

    /**
     * Calls block with attempt indices 0 to n-1 and stops at the first true, sleeping only between
     * failed attempts and never after the last. With n = 3 and results false, false, true it
     * sleeps twice and returns true, while n = 0 returns false without calling block. Exceptions
     * thrown by block are not caught.
     */
    fun retryUntil(
        n: Int,
        delayMillis: Long,
        block: (Int) -> Boolean
    ): Boolean {
        var result = false
        for (i in 0..<n) {
            result = block(i)
            if (!result && i != n - 1) {
                kotlin.runCatching {
                    // An interrupted sleep is swallowed and the next attempt runs at once.
                    Thread.sleep(delayMillis)
                }
                continue
            }
            break
        }
        return result
    }

    interface ForceCheckRunnable {
        fun run()
    }

    interface SignatureSupplier {
        fun get(): Array<Signature>
    }

    class InstallerSignatureSupplier(
        private val installer: INetInstaller
    ) : SignatureSupplier {
        /**
         * Reads the installer's signatures on each call, not when the supplier is constructed.
         */
        override fun get(): Array<Signature> {
            return installer.sig
        }
    }

    class InstallerForceCheckTask(
        private val installer: INetInstaller
    ) : ForceCheckRunnable {
        override fun run() {
            installer.forceCheck()
        }
    }

    class Holder<T> {
        @JvmField
        var value: T? = null
    }
}
