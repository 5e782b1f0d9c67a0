/*
 * Sends the host quit action, with an optional delay, as a bridge invocation.
 */
package com.meta.box.function.metaverse.bean

object MWBridge {

    fun quit(delay: Long = 0) {
        BridgeInvoke("HOST_BRIDGE_QUIT_ACTION")
            .`put$app_partyRelease`("delay", delay)
            .`to$app_partyRelease`()
    }

}
