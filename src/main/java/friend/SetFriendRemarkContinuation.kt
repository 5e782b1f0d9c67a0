package friend

/**
 * 设置好友备注
 *
 * 向服务器发送设置好友备注的协程方法，用于为好友添加或修改备注名称。
 *
 * @param repository 好友仓库，提供API调用能力
 * @param friendId 要设置备注的好友用户ID，标识要修改备注的用户
 * @param remark 要设置的好友备注名称
 * @return 接口返回的设置备注操作结果
 */
suspend fun setFriendRemark(
    repository: FriendRequestCountRepo,
    friendId: String,
    remark: String
) = repository.api.addRemark(
    mapOf(
        "friendId" to friendId,
        "remark" to remark
    )
)
