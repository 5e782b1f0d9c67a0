package friend

/**
 * 发送添加好友请求
 *
 * 向服务器发送添加好友请求的协程方法，用于向指定用户发送好友申请。
 *
 * @param repository 好友仓库，提供API调用能力
 * @param params 请求参数映射，包含添加好友的必要信息
 * @return 接口返回的添加好友操作结果
 */
suspend fun sendAddFriendRequest(
    repository: FriendRequestCountRepo,
    params: Map<String, String>
) = repository.api.addFriend(params)
