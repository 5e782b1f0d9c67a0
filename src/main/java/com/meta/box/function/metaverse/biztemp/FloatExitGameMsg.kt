package com.meta.box.function.metaverse.biztemp

import com.meta.box.function.metaverse.bean.IMWMsg

/** Tells the game that the player chose to quit from the floating ball; the game answers "hit" 1 when it handles the exit itself. */
class FloatExitGameMsg : IMWMsg() {
    override fun action(): String = ACTION

    companion object {
        const val ACTION = "ue.action.float.exit.game"
    }
}
