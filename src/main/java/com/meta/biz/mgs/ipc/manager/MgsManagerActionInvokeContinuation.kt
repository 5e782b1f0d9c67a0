package com.meta.biz.mgs.ipc.manager

import org.json.JSONObject

// Wraps the queried action result in a success envelope and hands it to the callback
internal fun actionInvoke(resultJson: JSONObject, callback: (String) -> Unit) {
    timber.log.Timber.tag("DevUser_MgsManager").i("actionInvoke --> resultJson: $resultJson")
    callback(
        JSONObject().apply {
            // The result is nested as a JSON string under "jsonData", so the receiver has to parse
            // it a second time.
            put("code", 200)
            put("message", "success")
            put("jsonData", resultJson.toString())
        }.toString()
    )
}
