/*
 * Clears the unread archive count for one resource type through the game API.
 */
package app.repository.async

class NoticeReadFetcher(
    private val repository: GameRepository,
    private val type: Int,
) {
    suspend fun fetch() = repository.gameApi.clearArchiveUnreadCount(
        hashMapOf("resType" to type)
    )
}
