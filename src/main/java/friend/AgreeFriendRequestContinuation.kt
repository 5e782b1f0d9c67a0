package friend

/**
 * 同意好友请求
 *
 * 向服务器发送同意好友请求的协程方法，用于处理用户接受其他用户发送的好友请求。
 *
 * @param repository 好友仓库，提供API调用能力
 * @param friendId 同意请求的好友用户ID，标识要同意其好友请求的用户
 * @return 接口返回的同意好友请求操作结果
 */
suspend fun agreeFriendRequest(
    repository: FriendRequestCountRepo,
    friendId: String
) = repository.api.applyFriend(mapOf("friendId" to friendId))
