package com.meta.box.data.model.pay

import app.util2.GsonHolder
import com.meta.box.data.model.privilege.UserBalance
import org.junit.Assert.assertEquals
import org.junit.Test

class PayParamsCoinTest {

    private fun discount(payAmount: Long) = PaymentDiscountResult(null, null, payAmount, null, null, null)

    @Test
    fun theCoinsToPayComeFromTheDiscountOfThePurchaseKindLessTheCoupon() {
        val v2 = GsonHolder.gson.fromJson("""{"packageName":"com.game","productCode":"p1","price":1000}""", RenraRelV2Params::class.java)
        val params = PayParams(renraRelVersion = RenraRelVersion.VERSION_V2, renraRelV2Params = v2, preferentialPrice = 250f)
        params.setLeCoinAmount(discount(1000))
        params.setLeCoinBalance(UserBalance(leCoinNum = 40))
        assertEquals(975L, params.getLeCoinAmount(10))
        assertEquals(40L, params.getLeCoinBalance())
        assertEquals("com.game", v2.gamePackageName)

        val item = QuameTiaPayParams("gem", 800, "g1", 600).apply { discountResult = discount(600) }
        val internal = PayParams(renraRelVersion = RenraRelVersion.VERSION_INTERNAL_PURCHASE, purchasePayParams = item)
        internal.setLeCoinAmount(discount(1)) // only V1 and V2 keep a discount here
        assertEquals(600L, internal.getLeCoinAmount(10))
        assertEquals(600, item.getRealPrice())
    }
}
