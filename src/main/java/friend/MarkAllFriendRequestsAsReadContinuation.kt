package friend

/**
 * 清除好友请求未读数量
 *
 * 向服务器发送清除好友请求未读数量的协程方法，用于将所有好友请求标记为已读。
 *
 * @param repository 好友仓库，提供API调用能力
 * @return 接口返回的清除未读数量操作结果
 */
suspend fun markAllFriendRequestsAsRead(
    repository: FriendRequestCountRepo
) = repository.api.clearUnreadRequestCount()
