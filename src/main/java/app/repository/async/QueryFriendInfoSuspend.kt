/*
 * Fetches friend info for friendId straight from the API and returns it.
 */
package app.repository.async

class QueryFriendInfoSuspend(
    private val repository: ImRepository, private val friendId: String
) {

    suspend operator fun invoke() = repository.api.getFriendInfo(friendId)
}
