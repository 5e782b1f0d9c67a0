package friend

/**
 * 获取好友请求列表
 *
 * 向服务器请求分页获取当前用户收到的好友请求列表，支持分页查询。
 *
 * @param repository 好友仓库，提供API调用能力
 * @param page 请求的页码
 * @param pageSize 每页返回的好友请求数量
 * @return 接口返回的好友请求列表结果
 */
suspend fun getFriendRequestList(
    repository: FriendRequestCountRepo,
    page: Int,
    pageSize: Int
) = repository.api.queryRequestList(page, pageSize)
