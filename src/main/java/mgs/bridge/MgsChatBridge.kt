package mgs.bridge

import mgs.callback.MgsChatListener

/** Joins a game's MGS session to the chat view shown over the game. */
class MgsChatBridge {
    /** The chat view's listener: chat messages, notices and the texts the game's features send; null while no chat view is shown. */
    @JvmField
    var chatClient: MgsChatListener? = null
}
