/*
 * Logs a game start and requests the locks whose keys need a request on the GAME_START event.
 */
package app.dalraria

import app.evdetra.LockRequest
import com.meta.box.data.model.lockarea.LockEvent
import dalraria.DalraRiaManager

internal suspend fun onGameStart() {
    timber.log.Timber.Forest.d("DALRARIA-LockController onGameStart")
    val event = LockEvent.GAME_START
    val keyList = DalraRiaManager.INSTANCE.getKeysNeedRequest(event)
    LockRequest.requestLock(keyList, event)
}
