/*
 * Requests game share info for a room through the friend interactor's repository and passes each
 * result to the callback. The title, content and URLs are handed to the fetch unchanged. start()
 * suspends until the returned flow finishes emitting.
 */
package app.mgs.expand

import com.meta.biz.mgs.data.model.MgsGameShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mgs.command.MgsFriendInteractor

class MgsShareInfoCoroutine(
    gameId: String,
    roomId: String,
    title: String,
    content: String,
    shareUrl: String,
    imageUrl: String,
    callback: (
        MgsGameShareResult,
        String,
    ) -> Unit,
) {
    private val callback = callback
    private val content = content
    private val gameId = gameId
    private val imageUrl = imageUrl
    private val roomId = roomId
    private val shareUrl = shareUrl
    private val title = title
    suspend fun start() {
        val repository = MgsFriendInteractor.repository()
        // Every value collected from this flow is checked for data before the callback runs.
        com.meta.box.mgs.expand.fetchMgsShareInfo(
            gameId,
            roomId,
            title,
            content,
            shareUrl,
            imageUrl,
            repository
        ).collect {
            // Results are handed to the callback on the main thread
            withContext(Dispatchers.Main) {
                // Emissions whose data is null are skipped silently. The same shareUrl that was
                // sent in the request goes to the callback with the data.
                it.data?.let { data -> callback(data, shareUrl) }
            }
        }
    }


}
