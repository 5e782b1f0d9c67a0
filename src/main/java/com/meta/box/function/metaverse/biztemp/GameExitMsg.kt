package com.meta.box.function.metaverse.biztemp

/** The data of the game's "ue.action.game.exit" message: the game has exited. */
class GameExitMsg
