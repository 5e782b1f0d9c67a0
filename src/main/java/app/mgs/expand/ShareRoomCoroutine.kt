package app.mgs.expand

import app.mgs2.shareDataFetch
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsGameShareResult
import com.meta.biz.mgs.data.model.data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import mgs.command.MgsFriendInteractor

/**
 * Asks the MGS server for the share info of the room [roomIdFromCp] on [shareChannel] ("233" QR,
 * "QQ", "WX"), then hands it (null when the request failed) and the channel to [callback] on the
 * main thread.
 */
class ShareRoomCoroutine(
    private val packageName: String,
    private val shareChannel: String,
    private val roomIdFromCp: String,
    private val roomShowNum: String,
    private val selfPackageName: String,
    private val gameId: String?,
    private val callback: (MgsGameShareResult?, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = flow<DataResult<Any?>> {
            shareDataFetch(this, MgsFriendInteractor.mgsRepository, packageName, shareChannel, roomIdFromCp, roomShowNum, selfPackageName, gameId)
        }.first()
        withContext(Dispatchers.Main) { callback(result.data as? MgsGameShareResult, shareChannel) }
    }
}
