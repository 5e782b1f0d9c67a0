/*
 * Exposes static entry points, kept through shrinking by @Keep, that return request parameters and
 * start payments through a shared PaymentManager created on first use.
 */
package com.meta.purchase

import androidx.annotation.Keep
import app.inflate.AppEnvHolder
import com.meta.box.httpinit.HttpInit
import org.json.JSONObject
import meta.intermodal.PaymentManager

@Keep
object PurchaseReflectionStub {

    @JvmStatic
    val yhxyArchiveParams: String
        @JvmName("getYHXYArchiveParams")
        get() {
            timber.log.Timber.Forest.d("xyzLog getYHXYArchiveParams startupExtension:" + AppEnvHolder.hostVersion)
            // Falls back to an empty string when no host version is set.
            return AppEnvHolder.hostVersion ?: ""
        }

    @JvmStatic
    val purchaseBaseParams: String
        get() = JSONObject(HttpInit.getCommonParams()).toString()

    @JvmStatic
    fun pay(str: String, num: Int) {
        if (PaymentManager.instance == null) {
            PaymentManager.instance = PaymentManager()
        }
        PaymentManager.instance!!.quameTia(str, null, num, null)
    }

    @JvmStatic
    fun pay(map: Map<String, Any>) {
        // productId and originPrice must be present with the right types, or the cast throws.
        // productName and discountPrice may be absent and are passed on as null.
        val str = map["productId"] as String
        val str2 = map["productName"] as String?
        val intValue = map["originPrice"] as Int
        val num = map["discountPrice"] as Int?
        if (PaymentManager.instance == null) {
            PaymentManager.instance = PaymentManager()
        }
        PaymentManager.instance!!.quameTia(str, str2, intValue, num)
    }
}
