/*
 * Sets up MgsFriendInteractor once per process. A compare-and-set guard makes repeat calls return
 * early; the first call stores the application, builds an MgsRepository from a Retrofit-created
 * MgsApi and a new MgsKv, and saves the lowercased build environment under key_env. It then finds
 * the current process name, first from ActivityManager and then from /proc/self/cmdline. A
 * CommandListener for four command names is registered only when that name equals the package
 * name, and the stored environment is logged last. Retrofit is taken from the global Koin
 * container, which must already be started.
 */
package app.startup2

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import app.mgs2.MgsApi
import app.mgs2.MgsRepository
import app.startup.StartupProject
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.meta.biz.mgs.data.MgsKv
import com.meta.box.BuildConfig
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import logging.Logger2
import mgs.command.CommandListener
import mgs.command.MgsFriendInteractor
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class MgsInitializer(private val host: StartupProject) : () -> Unit {
    override fun invoke() {
        GlobalContext.get().run {
            val applicationContext = host.application
            val retrofit = get<Retrofit>()
            val env = BuildConfig.MGS_ENV_TYPE.lowercase()
            val instance = MgsFriendInteractor
            // compareAndSet changes false to true for exactly one caller. Every later or
            // concurrent call sees true and skips the whole setup, including command registration
            // and the log.
            if (!MgsFriendInteractor.initialized.compareAndSet(false, true)) {
                return@run
            }
            MgsFriendInteractor.application = applicationContext
            val mgsApi = retrofit.create(MgsApi::class.java)
            val kv = MgsKv()
            MgsFriendInteractor.mgsRepository = MgsRepository(mgsApi, kv)
            // This must run after the repository is assigned, because it reaches the store through
            // instance.mgsRepository.
            instance.mgsRepository.mgsKv.kvStore.putString("key_env", env)

            fun getProcessName(): String? {
                val pid = Process.myPid()
                val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // The lookup may throw or return null; both leave the name null for the
                // cmdline fallback.
                val runningApps = try {
                    am.runningAppProcesses
                } catch (ignored: Throwable) {
                    null
                }
                var currentProcessName: String? = null
                if (runningApps != null) {
                    for (processInfo in runningApps) {
                        // The loop stops at the first entry with this pid and a non-null name. A
                        // matching entry whose name is null lets the scan continue.
                        if (processInfo.pid == pid) {
                            currentProcessName = processInfo.processName
                            if (currentProcessName != null) {
                                break
                            }
                        }
                    }
                }
                // 进程列表中找不到当前进程时，从 /proc/self/cmdline 读取进程名
                if (currentProcessName == null) {
                    // Reached when the list is missing or has no entry for this pid.
                    var inputStream: FileInputStream? = null
                    try {
                        inputStream = FileInputStream("/proc/self/cmdline")
                        // Bytes are copied one at a time into a 256-byte buffer until a zero byte
                        // (the NUL ending the first argument), end of stream (-1), or a full
                        // buffer; a 300-byte name is cut to its first 256 bytes.
                        val array = ByteArray(256)
                        var size = 0
                        var i = inputStream.read()
                        while (i > 0 && size < array.size) {
                            array[size++] = i.toByte()
                            i = inputStream.read()
                        }
                        // An empty file leaves size at 0, so the name stays null.
                        if (size > 0) {
                            currentProcessName = String(array, 0, size, StandardCharsets.UTF_8)
                        }
                    } catch (e: Throwable) {
                        Logger2.getInstance().logError(e)
                    } finally {
                        // A failure while closing is swallowed, so it cannot discard a name that
                        // was already read.
                        runCatching { inputStream?.close() }
                    }
                }
                return currentProcessName
            }

            // 只需要在程序包名进程注册指令回调
            if (TextUtils.equals(getProcessName(), applicationContext.packageName)) {
                val commands = listOf(
                    "unit_member_update",
                    "unit_member_sync",
                    "unit_destroy",
                    "unit_info_update"
                )
                QuavoNia.registerCommandMessageListener(CommandListener(commands))
            }
            // This is reached only on the first call, because repeat calls return at the guard.
            Logger2.getInstance()
                .logInfo("mgs biz init ... success -> ${instance.mgsRepository.mgsKv.getEnv()}")
        }
    }
}
