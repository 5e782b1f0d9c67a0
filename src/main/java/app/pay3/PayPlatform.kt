package app.pay3

import app.interactor.PayInteractor
import com.meta.box.data.model.pay.FennoVioResultEvent
import com.meta.box.data.model.pay.PayResultEntity
import org.koin.core.context.GlobalContext

/**
 * One pay channel (pay type): pays an order the server has taken and tells [listener] how it
 * ended. A channel whose pay app answers later (through the pay result event) waits for that
 * answer with [awaitResult].
 */
abstract class PayPlatform<T> {
    @JvmField
    var payParams: T? = null

    @JvmField
    var listener: PayCallback<T>? = null

    val currentParam: T?
        get() = payParams

    abstract fun getPayType(): Int

    abstract fun startPay(payResultEntity: PayResultEntity)

    fun getService(): PayInteractor = GlobalContext.get().get()

    fun notifyPreparing() {
        listener?.onPreparing(payParams)
    }

    fun notifySuccess() {
        listener?.onSuccess(payParams)
    }

    fun notifyFailure(errorMessage: String?) {
        listener?.onFailure(payParams, errorMessage)
    }

    /**
     * Takes the next pay result event of this channel: status 0 is paid, any other status (a
     * cancel included) a failure. Events of other channels are left alone.
     */
    fun awaitResult(failureMessage: String) {
        val service = getService()
        service.fennoVioCallback = PayResultListener<FennoVioResultEvent> { event ->
            if (event.payChannel == getPayType()) {
                service.fennoVioCallback = null
                if (event.payStatus == 0) notifySuccess() else notifyFailure(failureMessage)
            }
        }
    }

    /**
     * Pays through the pay app [appName]: fails at once when it is not installed, else sends the
     * request and waits for the app's answer (a request that could not be sent is a failure).
     */
    fun payThrough(appName: String, installed: Boolean, send: () -> Boolean) {
        if (!installed) {
            notifyFailure("未安装$appName")
            return
        }
        awaitResult("${appName}支付失败")
        if (!send()) {
            getService().fennoVioCallback = null
            notifyFailure("${appName}支付请求发送失败")
        }
    }
}
