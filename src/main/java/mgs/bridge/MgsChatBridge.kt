package mgs.bridge

import mgs.callback.MgsChatListener

/** Joins a game's MGS session to the MGS ball shown over the game. */
class MgsChatBridge {
    /** The ball's listener: the room's chat messages and the game's features (quit, open or close the panel, show a player's card); null while no ball is up. */
    @JvmField
    var chatClient: MgsChatListener? = null
}
