/*
 * Turns a JSON array of refund orders into text lines for customer service. It then opens the
 * customer service screen from the fragment's activity with those lines attached.
 */
package com.meta.box.ui.web.jsinterfaces

import com.meta.box.data.model.autorefund.RefundOrder
import com.meta.box.data.model.kefu.CustomerServiceSource
import app.model.StringListHolder
import app.community.nav.CustomerServiceLauncher
import org.json.JSONArray

class RefundOrderListAction(
    private val array: JSONArray,
    private val helper: JsBridgeHelper,
) {
    suspend operator fun invoke() {
        val orderList = ArrayList<String>()
        // Each array element is read field by field, and optString yields an empty string for any
        // missing key.
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i)
            val orderInfo = RefundOrder(
                obj.optString("gameId"),
                obj.optString("gameName"),
                obj.optString("transactionId"),
                obj.optString("payAmount"),
                obj.optString("createDate"),
                obj.optString("channelType"),
                obj.optString("parentTel"),
            ).getOrderInfoForKf()
            orderList.add(orderInfo)
        }
        // An empty array attaches no holder at all instead of an empty list.
        val holder: StringListHolder? = if (orderList.isNotEmpty()) {
            StringListHolder().apply {
                strings = orderList
            }
        } else {
            null
        }
        // requireActivity throws if the fragment is not attached to an activity at this point.
        val activity = helper.fragment.requireActivity()
        CustomerServiceLauncher.`launchCustomerService$default`(
            CustomerServiceLauncher.INSTANCE, activity, null, holder,
            CustomerServiceSource.Normal, null, false, null, true, null, 2 or 32 or 64 or 256,
        )
    }
}
