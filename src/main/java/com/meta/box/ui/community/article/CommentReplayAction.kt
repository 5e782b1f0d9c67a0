package com.meta.box.ui.community.article

import kotlinx.coroutines.CoroutineScope

/**
 * 评论回复操作类，用于处理对评论中回复的再回复行为
 *
 * @param commentId 评论ID
 * @param content 评论内容
 * @param resourceId 资源ID，指示评论所属的文章或资源
 * @param repliedId 被回复的评论ID
 * @param repliedName 被回复用户的昵称
 * @param repliedUuid 被回复用户的唯一标识符
 * @param gameId 游戏ID，可空，用于关联游戏中的评论
 * @param model 文章详情视图模型，用于处理评论相关逻辑
 * @param position 评论在视图中的位置
 */
class CommentReplayAction(
    private val commentId: String?,
    private val content: String?,
    private val resourceId: String?,
    private val repliedId: String,
    private val repliedName: String?,
    private val repliedUuid: String?,
    private val gameId: Long?,
    private val model: ArticleDetailViewModel,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * 执行回复操作
     * 该方法构建请求参数，发送评论请求，并处理返回的数据
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // 构建请求参数
        val params = HashMap<String, String?>()
        params["commentId"] = commentId
        params["content"] = content
        // moduleType is always BBS.
        params["moduleType"] = "BBS"
        params["resourceId"] = resourceId
        // The replied user's id, name and uuid are also passed to the collector, so the local
        // reply carries the same values as the request.
        params["repliedId"] = repliedId
        params["repliedName"] = repliedName
        params["repliedUuid"] = repliedUuid
        // gameId is added only when above 0.
        if (gameId != null && gameId > 0) {
            params["gameId"] = gameId.toString() // 游戏ID，如果大于0则添加
        }

        // 发送评论请求并处理结果
        model.metaRepository.getDownloadUrl(params).collect(
            CommentReplayResultCollector(
                model,
                content,
                repliedName,
                repliedId,
                repliedUuid,
                position
            )
        )
    }

}
