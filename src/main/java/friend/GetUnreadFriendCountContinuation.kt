package friend

/**
 * 获取未读好友数量
 *
 * 向服务器请求获取当前用户的未读好友请求数量。
 *
 * @param repository 好友仓库，提供API调用能力
 * @return 接口返回的未读好友数量结果
 */
suspend fun getUnreadFriendCount(
    repository: FriendRequestCountRepo
) = repository.api.fetchUnreadRequestCount()
