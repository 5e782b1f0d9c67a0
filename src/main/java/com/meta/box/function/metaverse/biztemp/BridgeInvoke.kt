/*
 * Builds the JSON string sent over the bridge: an action name plus an optional params object. The
 * companion's killGameProcess fills in the quit action and delay for MWBizTemp to pass to
 * invokeBridge.
 */
package com.meta.box.function.metaverse.biztemp

import org.json.JSONObject

class BridgeInvoke {

    private var action: String? = null
    private var params: Map<String, Any>? = null

    fun to(): String {
        val json =JSONObject()
        // Any put failure is swallowed, so the string holds whatever was added before it.
        runCatching {
            json.put("action", action ?: "")
            // A null or empty map leaves the params key out entirely.
            if (params?.isNotEmpty() == true) {
                val params = JSONObject()
                this.params?.forEach {
                    params.put(it.key, it.value)
                }
                json.put("params", params)
            }
        }
        return json.toString()
    }

    companion object{
        fun killGameProcess(delay: Long = 0): String {
            return BridgeInvoke().apply {
                action = "HOST_BRIDGE_QUIT_ACTION"
                params = mapOf(
                    "delay" to delay
                )
            }.to()
        }
    }
}
