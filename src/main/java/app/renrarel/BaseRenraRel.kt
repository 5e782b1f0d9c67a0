/*
 * Holds what a payment flow subclass shares: the Application, the current PayParams, services
 * looked up lazily from the global Koin context, and a dispatcher that routes a failure message by
 * code. Because each service is resolved on first access, Koin must already be started before any
 * of them is read. dispatchFailedMessage picks exactly one action per call: a real-name dialog, a
 * PayHelper or RealNameHelper report, a login dialog, or a long toast. loadPayRate starts a config
 * fetch and returns without waiting for it.
 */
package app.renrarel

import android.app.Application
import app.interactor.PayInteractor
import app.interactor.TTaiInteractor
import app.kv.DataStores
import app.realname.RealNameGameDialog
import app.realname.RealNameHelper
import app.util2.ToastUtils
import com.meta.box.data.model.pay.RenraRelVersion
import com.meta.box.data.model.pay.PayParams
import com.meta.box.data.model.realname.RealNameDisplayBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import pay.PayHelper
import timber.log.Timber

abstract class BaseRenraRel(
    @JvmField val application: Application,
) {
    @JvmField var payParams: PayParams? = null

    val payService: PayInteractor by lazy { GlobalContext.get().get<PayInteractor>() }

    private val payRateService: TTaiInteractor by lazy { GlobalContext.get().get<TTaiInteractor>() }

    private val realNameService: DataStores by lazy { GlobalContext.get().get<DataStores>() }

    /**
     * realPrice and renraRelVersion are used only by the 12000 and 12001 reports.
     */
    fun dispatchFailedMessage(
        code: Int?,
        errorMessage: String?,
        renraRelVersion: RenraRelVersion?,
        realPrice: Long,
    ) {
        Timber.d("dispatchFailedMessage code:%s  errorMessage:%s", code, errorMessage)
        // Nothing is dispatched when errorMessage is null, whatever the code, because every branch
        // needs the message.
        errorMessage?.let {
            when (code) {
                22300 -> {
                    // The display bean is built from the message text alone, and the dialog gets
                    // null as its second argument.
                    val realNameDisplayBean = RealNameDisplayBean.obtain(it)
                    RealNameGameDialog(realNameDisplayBean, null).show()
                }

                // All four codes take the same path, and the code itself is passed to the report.
                22301,
                22302,
                22303,
                22304,
                -> {
                    PayHelper.reportPayEvent(it, code, application)
                }

                233233233 -> {
                    RealNameHelper.showLoginDialog(it)
                }
                // For example, code 12000 with realPrice 600 reports the message, the version name
                // derived from renraRelVersion, and 600.
                12000 -> {
                    RealNameHelper
                        .reportPayBlocked(
                            it,
                            PayHelper.versionName(renraRelVersion),
                            realPrice,
                        )
                }
                12001 -> {
                    RealNameHelper
                        .reportPayIntercepted(
                            it,
                            PayHelper.versionName(renraRelVersion),
                            realPrice,
                        )
                }
                else -> {
                    // Any other code, including a null code, ends here and shows the message as a
                    // long toast.
                    ToastUtils.showLongToast(application, it)
                }
            }
        }
        Timber.d("dispatchFailedMessage code:%s  errorMessage:%s", code, errorMessage)
    }

    /**
     * 加载充值参数
     */
    fun loadPayRate() {
        // Fire-and-forget on GlobalScope: the call is tied to no lifecycle, and its result is not
        // used here.
        GlobalScope.launch {
            payRateService
                .getTTaiConfig(
                    resourceId = 1333,
                    matchingFromCache = false,
                )
        }
    }
}
