package com.meta.box.ui.mgs.message

/** What the in-game message panel asks of its host: to be closed, and the analytics params of the game. */
interface MgsFloatMessageListener {
    fun close()

    fun getBaseParams(): Map<String, String>
}
