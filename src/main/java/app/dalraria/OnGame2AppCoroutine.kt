/*
 * Logs the move from a game back to the app and requests the locks whose keys need a request on
 * the GAME_TO_APP event.
 */
package app.dalraria

import app.evdetra.LockRequest
import com.meta.box.data.model.lockarea.LockEvent
import dalraria.DalraRiaManager

internal suspend fun onGame2App() {
    timber.log.Timber.Forest.d("DALRARIA-LockController onGame2App")
    val event = LockEvent.GAME_TO_APP
    val keyList = DalraRiaManager.INSTANCE.getKeysNeedRequest(event)
    LockRequest.requestLock(keyList, event)
}
