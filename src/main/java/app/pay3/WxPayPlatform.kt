package app.pay3

import com.meta.box.data.model.pay.PayParams
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.RenraRelType
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.koin.core.context.GlobalContext

/**
 * 微信支付: sends the prepaid order to WeChat; WXPayEntryActivity receives WeChat's answer and
 * posts it as the pay result event.
 */
class WxPayPlatform : PayPlatform<PayParams>() {

    override fun getPayType(): Int = RenraRelType.PAY_TYPE_WX

    override fun startPay(payResultEntity: PayResultEntity) {
        val info = payResultEntity.wxPayInfo ?: return notifyFailure("微信订单信息为空")
        val api = GlobalContext.get().get<IWXAPI>()
        payThrough("微信", api.isWXAppInstalled) {
            api.sendReq(PayReq().apply {
                appId = payResultEntity.appid
                partnerId = payResultEntity.merchantId
                prepayId = info.prepayId
                packageValue = info.packageStr
                nonceStr = info.nonceStr
                timeStamp = info.timestamp
                sign = info.sign
                signType = info.signType
                extData = payResultEntity.orderCode
            })
        }
    }
}
