package friend

/**
 * 删除好友
 *
 * 向服务器发送删除好友的协程方法，用于从好友列表中移除指定的用户。
 *
 * @param repository 好友仓库，提供API调用能力
 * @param friendId 要删除的好友用户ID，标识要从好友列表中移除的用户
 * @return 接口返回的删除好友操作结果
 */
suspend fun deleteFriend(
    repository: FriendRequestCountRepo,
    friendId: String
) = repository.api.deleteFriend(mapOf("friendId" to friendId))
