/*
 * Runs dealRequest again on LockRequest's stored keys and event, passing false.
 */
package app.dalraria

import app.evdetra.LockRequest

internal suspend fun requestSecondPermission() {
    timber.log.Timber.Forest.d("DALRARIA-LockRequest requestSecond")
    LockRequest.dealRequest(LockRequest.keyList, LockRequest.lockEvent, false)
}
