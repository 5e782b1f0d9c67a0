/*
 * Payment platform that reports pay type 32. startPay fetches the user balance in a global
 * coroutine and stores it on the current parameters only when the fetch succeeds. It then notifies
 * success whether or not the fetch succeeded.
 */
package app.pay3

import com.meta.box.data.model.pay.PayParams
import com.meta.box.data.model.pay.PayResultEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 乐币支付
 */
class LeCoinPlatform: PayPlatform<PayParams>() {

    override fun getPayType(): Int {
        return 32
    }

    override fun startPay(payResultEntity: PayResultEntity) {
        timber.log.Timber.Forest.d("乐币支付成功")
        // 拉取乐币余额后再通知支付成功
        GlobalScope.launch {
            getService().getUserBalance { result ->
                if (result.isSuccess) {
                    currentParam?.setLeCoinBalance(result.data)
                }
                notifySuccess()
            }
        }
    }

}
