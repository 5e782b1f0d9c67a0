/*
 * Counts down to an automatic logout and writes the whole seconds left into the logoff interactor
 * once per second. When the count ends, it sets that value to zero and starts logout(false) on the
 * main thread, only logging the states it emits.
 */
package app.interactor

import android.os.CountDownTimer
import app.data2.LoginState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LogoffTimer(
    private val logoffInteractor: LogoffInteractor,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    // Logs every state emitted while logging out.
    object LogoffCoroutine : FlowCollector<LoginState> {
        override suspend fun emit(value: LoginState) {
            timber.log.Timber.Forest.d("logout %s", value)
        }
    }

    override fun onFinish() {
        logoffInteractor.remainingSeconds = 0L
        // GlobalScope ties this logout to no lifecycle, so nothing here cancels it.
        GlobalScope.launch(Dispatchers.Main) {
            logoffInteractor.accountInteractor.logout(false).collect(LogoffCoroutine)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 2999 ms left reports 2 seconds.
        logoffInteractor.remainingSeconds = millisUntilFinished / 1000L
    }
}
