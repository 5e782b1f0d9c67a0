package app.pay3

import android.app.Application
import android.content.Intent
import com.meta.box.data.model.pay.PayParams
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.RenraRelType
import com.meta.box.ui.pay.AliPayActivity
import org.koin.core.context.GlobalContext

/**
 * 支付宝支付: hands the signed order to AliPayActivity, which runs the Alipay client and posts
 * the result.
 */
class AliPayPlatform : PayPlatform<PayParams>() {

    override fun getPayType(): Int = RenraRelType.PAY_TYPE_ALI

    override fun startPay(payResultEntity: PayResultEntity) {
        val orderInfo = payResultEntity.aliPayInfo?.orderInfo
        if (orderInfo.isNullOrEmpty()) return notifyFailure("支付宝订单信息为空")
        awaitResult("支付宝支付失败")
        val context = GlobalContext.get().get<Application>()
        val intent = Intent(context, AliPayActivity::class.java)
            .putExtra("orderInfo", orderInfo)
            .putExtra("orderId", payResultEntity.orderCode)
            .putExtra("gamePackageName", currentParam?.gamePackageName)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
