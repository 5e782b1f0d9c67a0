/*
 * Exposes static entry points that survive shrinking through @Keep. One returns HttpInit's common
 * parameters as a JSON string. Two pay overloads create the shared PaymentManager if none exists
 * and pass product data to its quameTia method.
 */
package com.meta.box.purchase

import androidx.annotation.Keep

import com.meta.box.httpinit.HttpInit

import meta.intermodal.PaymentManager

import org.json.JSONObject

@Keep
object PurchaseReflectionStub {
    @JvmStatic
    fun getPurchaseBaseParams() = JSONObject(HttpInit.getCommonParams()).toString()

    @JvmStatic
    fun pay(productId: String, originPrice: Int) {
        if (PaymentManager.instance == null) {
            PaymentManager.instance = PaymentManager()
        }
        PaymentManager.instance!!.quameTia(productId, null, originPrice, null)
    }

    @JvmStatic
    fun pay(map: Map<String, Any?>) {
        // A missing or wrongly typed productId or originPrice throws a cast exception, while
        // productName and discountPrice may be absent and arrive as null.
        val productId = map["productId"] as String
        val productName = map["productName"] as String?
        val originPrice = map["originPrice"] as Int
        val discountPrice = map["discountPrice"] as Int?
        if (PaymentManager.instance == null) {
            PaymentManager.instance = PaymentManager()
        }
        PaymentManager.instance!!.quameTia(productId, productName, originPrice, discountPrice)
    }
}
