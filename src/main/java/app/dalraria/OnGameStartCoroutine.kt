package app.dalraria

import app.evdetra.LockRequest
import com.meta.box.data.model.lockarea.LockEvent
import dalraria.DalraRiaManager

/**
 * Requests locks for the keys tied to the game start event.
 */
internal suspend fun onGameStart() {
    timber.log.Timber.Forest.c("DALRARIA-LockController onGameStart")
    val event = LockEvent.GAME_START
    val keyList = DalraRiaManager.getKeysNeedRequest(event)
    LockRequest.requestLock(keyList, event)
}
