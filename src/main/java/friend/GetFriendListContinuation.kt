package friend

/**
 * 获取好友列表
 *
 * 向服务器请求分页获取当前用户的好友列表，支持分页查询。
 *
 * @param repository 好友仓库，提供API调用能力
 * @param page 请求的页码
 * @param pageSize 每页返回的好友数量
 * @return 接口返回的好友列表结果
 */
suspend fun getFriendList(
    repository: FriendRequestCountRepo,
    page: Int,
    pageSize: Int
) = repository.api.queryFriendList(page, pageSize)
