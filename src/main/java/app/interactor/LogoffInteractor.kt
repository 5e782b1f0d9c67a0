/*
 * Tracks a countdown for an account logoff state. getLogoffStatus either waits for a login through
 * a listener or collects the repository's observeUnreadTotal flow, whose positive values restart a
 * CountDownTimer that is stored, together with its seconds, in shared mutable fields. reset clears
 * that state; it is called before each timer restart and when the logout event arrives. init must
 * be called to start the query and subscribe to EventBus events.
 */
package app.interactor

import android.os.CountDownTimer
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.event.LoginStatusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LogoffInteractor(
    private val metaRepository: MetaApiService,
    internal val accountInteractor: AccountInteractor,
) {

    private val userInfoChangeCallback: (MetaUserInfo?, MetaUserInfo?) -> Unit = object : (MetaUserInfo?, MetaUserInfo?) -> Unit { //账户改变回调闭包
        override fun invoke(oldInfo: MetaUserInfo?, newInfo: MetaUserInfo?) {
            if (oldInfo == null && newInfo != null) {
                // Removing itself before relaunching keeps a later account change from starting a
                // second query; the callback acts only on a null-to-non-null transition.
                accountInteractor.removeLoginListener(userInfoChangeCallback)
                GlobalScope.launch {
                    AccountChangedCoroutine(interactor = this@LogoffInteractor).invoke()
                }
            }
        }
    }

    var remainingSeconds = 0L

    var timer: CountDownTimer? = null

    fun reset() {
        remainingSeconds = 0L
        timer?.cancel()
        timer = null
    }

    // 将注销状态变化的计数器暴露出来,此处的参数是 注销状态
    suspend fun getLogoffStatus(callback: (Long) -> Unit) {
        if (accountInteractor.hasUserInfo().not()) {
            accountInteractor.addLoginListener(userInfoChangeCallback)
            return
        }

        // This suspends for as long as the flow keeps emitting.
        metaRepository.observeUnreadTotal().collect(LogoffStatusCollector(callback, this))
    }

    object NoOpLongHandler : (Long) -> Unit {
        override fun invoke(p1: Long) {

        }
    }


    suspend fun init(){
        // EventBus registration happens only after getLogoffStatus returns.
        getLogoffStatus(NoOpLongHandler)
        EventBus.getDefault().register(this)
    }
    // 用这种方式监听 登出成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginStatusEvent: LoginStatusEvent) {
        if (loginStatusEvent == LoginStatusEvent.LOGOUT_SUCCESS) {
            reset()
        }
    }

    // 此收集器主要是接受了注销状态数值的变化, 即remainingSeconds
    class LogoffStatusCollector(
        private val callback: (Long) -> Unit,
        private val interactor: LogoffInteractor,
    ) : FlowCollector<DataResult<Long>> {
        override suspend fun emit(result: DataResult<Long>) {
            // Failure and null data both map to -1.
            val state = if (result.isSuccess) {
                result.data ?: -1L
            } else {
                -1L
            }
            // Zero or negative values leave any running timer untouched; the callback still
            // receives the value.
            if (state > 0) {
                withContext(Dispatchers.Main) {
                    LogoffStatusCoroutine(this@LogoffStatusCollector.interactor, state).invoke()
                }
            }
            callback.invoke(state)
        }

        class LogoffStatusCoroutine(
            private val interactor: LogoffInteractor,
            private val seconds: Long
        ) {
            suspend operator fun invoke() {
                interactor.reset()
                interactor.remainingSeconds = seconds
                // Seconds become milliseconds, so 30 gives a 30000 ms timer; the reset above
                // cancels the previous timer first.
                interactor.timer = LogoffTimer(interactor, seconds * 1000).apply {
                    start()
                }
            }
        }
    }
}
