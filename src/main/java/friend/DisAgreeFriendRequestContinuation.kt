package friend

/**
 * 拒绝好友请求
 *
 * 向服务器发送拒绝好友请求的协程方法，用于处理用户拒绝其他用户发送的好友请求。
 *
 * @param repository 好友仓库，提供API调用能力
 * @param friendId 拒绝请求的好友用户ID，标识要拒绝其好友请求的用户
 * @return 接口返回的拒绝好友请求操作结果
 */
suspend fun disAgreeFriendRequest(
    repository: FriendRequestCountRepo,
    friendId: String
) = repository.api.denyRequest(mapOf("friendId" to friendId))
