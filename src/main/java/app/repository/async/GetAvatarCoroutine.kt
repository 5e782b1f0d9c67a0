/*
 * Builds a URL from the configured avatar query base plus a fixed path, then returns the API
 * response for the given game and open id, sent with the token.
 */
package app.repository.async


internal class GetAvatarCoroutine(
    private val repository: MWRepository,
    private val token: String,
    private val gameId: String,
    private val openId: String,
) {
    suspend operator fun invoke(): Any? {
        val url = buildString {
            append(repository.config.getGameListStore().avatarQueryUrl)
            append("/externalnalRouter/getAvatar")
        }
        val params = mapOf(
            "gameId" to gameId,
            "openId" to openId,
        )
        return repository.api.uploadPart(url, token, params)
    }
}
