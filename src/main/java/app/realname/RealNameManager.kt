/*
 * Opens the main screen for the real-name web flow and keeps the locally stored real-name age in
 * step with the server. refreshRealNameInfo fetches the age on GlobalScope, stores it through
 * AccountInteractor and clears the update_real_name_info flag on success. On failure it retries
 * while that flag is set, bounded by refreshAttempts. onEvent, a greenrobot EventBus subscriber,
 * applies an age carried by RealNameUpdateEvent in the same way. Dependencies are resolved from
 * Koin on first use.
 */
package app.realname

import com.meta.box.ui.main.MainActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import api.MetaApiService
import com.meta.box.data.model.event.RealNameUpdateEvent
import kotlinx.coroutines.GlobalScope
import app.interactor.AccountInteractor
import kotlinx.coroutines.launch
import app.kv.DataStores
import org.greenrobot.eventbus.Subscribe
import org.koin.core.context.GlobalContext
import cg.ProjectManagerSingleton
import java.io.FileInputStream
import java.nio.charset.StandardCharsets

object RealNameManager {

    private val ageServiceLazy by lazy { GlobalContext.get().get<AccountInteractor>() }
    private val remoteServiceLazy by lazy { GlobalContext.get().get<MetaApiService>() }
    private val storeLazy by lazy { GlobalContext.get().get<DataStores>() }

    val ageRepository: AccountInteractor get() = ageServiceLazy
    val store: DataStores get() = storeLazy

    @JvmField
    var application: Application? = null

    /**
     * Counts consecutive retries. It is read and written only under this object's lock, because
     * each refresh coroutine runs on a GlobalScope worker thread.
     */
    var refreshAttempts = 0

    fun jumpToRealNameGame(gamePackageName: String?, url: String, title: String?) {
        application?.let { context: Context ->
            val intent = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Jump action 4 asks the main screen to open url with title for the given game
                // package.
                putExtra("KEY_JUMP_ACTION", 4)
                putExtra("KEY_URL", url)
                putExtra("KEY_FROM_GAME_PACKAGE_NAME", gamePackageName)
                putExtra("KEY_TITLE", title)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Guests are skipped on every call, including retries. Trace with the flag set and every fetch
     * failing: attempts go 0→1→2→3, each step starting a new refresh. The fourth failure sees 3 <
     * 3 as false, resets the count to 0 and stops, so there are at most three retries. If the flag
     * is unset, a failure resets the count to 0 and does not retry.
     */
    fun refreshRealNameInfo() {
        val isGuest = ageRepository.isGuest()
        if (isGuest) {
            return
        }
        GlobalScope.launch {
            val result = remoteServiceLazy.getRealNameAutoInfo()
            if (result.isSuccess && result.data?.age != null) {
                synchronized(this@RealNameManager) { refreshAttempts = 0 }
                result.data?.age?.toInt()?.let {
                    ageRepository.updateRealNameAge(it)
                    timber.log.Timber.tag("update_real_name_info").d("resetUpdateStatus")
                    store.getRealNameStore().mmkv.putBoolean("update_real_name_info", false)
                }
            } else {
                val isNeedUpdate = store.getRealNameStore().mmkv.getBoolean("update_real_name_info", false)
                timber.log.Timber.tag("update_real_name_info").d("isNeedUpdate: $isNeedUpdate")
                // retry at most three times while an update is still pending
                val shouldRetry = synchronized(this@RealNameManager) {
                    val retry = isNeedUpdate && refreshAttempts < 3
                    refreshAttempts = if (retry) refreshAttempts + 1 else 0
                    retry
                }
                if (shouldRetry) {
                    // Each retry launches a new coroutine instead of looping inside this one.
                    refreshRealNameInfo()
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: RealNameUpdateEvent) {
        // error throws IllegalStateException when the component has not been created.
        val component = ProjectManagerSingleton.instance ?: error("startup has not been started")
        timber.log.Timber.Forest.i(
            "收到实名认证变化: %s , 进程: %s， 当前进程: %s",
            event.age, component.getProcessType(),
            getCurrentProcessName()
        )
        // Stores the age the same way a successful refresh does, but leaves refreshAttempts
        // unchanged.
        ageRepository.updateRealNameAge(event.age)
        timber.log.Timber.tag("update_real_name_info").d("resetUpdateStatus")
        store.getRealNameStore().mmkv.putBoolean("update_real_name_info", false)
    }

    // reads the current process name from /proc/self/cmdline (at most 256 bytes)
    private fun getCurrentProcessName(): String? {
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream("/proc/self/cmdline")
            val buffer = ByteArray(256)
            var length = 0
            while (true) {
                val read = stream.read()
                // read returns -1 at end of stream and 0 at the NUL that ends the first argument,
                // so only the process name is kept. Checking length before writing keeps the index
                // inside the buffer, so longer names are cut at 256 bytes.
                if (read <= 0 || length >= 256) {
                    break
                }
                buffer[length] = read.toByte()
                length++
            }
            // An empty read, or any exception (which is logged), makes the method return null.
            if (length > 0) {
                return String(buffer, 0, length, StandardCharsets.UTF_8)
            }
        } catch (e: Throwable) {
            timber.log.Timber.Forest.e(e)
        } finally {
            runCatching { stream?.close() }
        }
        return null
    }
}
