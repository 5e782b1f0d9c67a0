package app.pay3

import com.meta.box.data.model.pay.PayParams
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.RenraRelType
import com.tencent.mobileqq.openpay.api.IOpenApi
import com.tencent.mobileqq.openpay.data.pay.PayApi
import org.koin.core.context.GlobalContext

/**
 * QQ钱包支付: hands the order to QQ; QQPayCallbackActivity receives QQ's answer and posts it as
 * the pay result event.
 */
class QqPayPlatform : PayPlatform<PayParams>() {

    override fun getPayType(): Int = RenraRelType.PAY_TYPE_QQ

    override fun startPay(payResultEntity: PayResultEntity) {
        val info = payResultEntity.qqPayInfo ?: return notifyFailure("QQ订单信息为空")
        val api = GlobalContext.get().get<IOpenApi>()
        payThrough("QQ", api.isMobileQQInstalled) {
            api.execApi(PayApi().apply {
                appId = info.appId
                serialNumber = payResultEntity.orderCode
                tokenId = info.tokenId
                pubAcc = info.pubAcc
                nonce = info.nonce
                timeStamp = info.timeStamp ?: 0
                bargainorId = info.bargainorId
                sig = info.sig
                sigType = info.sigType
            })
        }
    }
}
