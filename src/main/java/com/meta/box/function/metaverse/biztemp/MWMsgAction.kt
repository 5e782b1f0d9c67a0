package com.meta.box.function.metaverse.biztemp

/** What is left to do once the game answers a message sent to it (MWBizTemp's pending exit). */
class MWMsgAction {
    var onInvoke: (() -> Unit)? = null
}
