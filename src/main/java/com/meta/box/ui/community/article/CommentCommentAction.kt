package com.meta.box.ui.community.article

import kotlinx.coroutines.CoroutineScope

/**
 * 评论回复动作类，用于处理用户对评论的回复行为
 *
 * @param commentId 评论ID
 * @param content 评论内容
 * @param resourceId 资源ID
 * @param gameId 游戏ID，可空
 * @param model 文章详情视图模型，用于处理评论逻辑
 * @param position 评论在列表中的位置
 */
class CommentCommentAction(
    private val commentId: String?,
    private val content: String?,
    private val resourceId: String?,
    private val gameId: Long?,
    private val model: ArticleDetailViewModel,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * 执行评论操作
     * 该函数构建请求参数，发送评论请求，并处理响应数据
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // 构建请求参数
        val params = HashMap<String, String?>()
        // The reply is sent through getDownloadUrl, and its result is inserted at position by
        // AddReplyResultCollector.
        params["commentId"] = commentId
        params["content"] = content
        params["moduleType"] = "BBS"
        params["resourceId"] = resourceId
        // gameId is sent only when positive; null or non-positive values are omitted.
        if (gameId != null && gameId > 0) {
            params["gameId"] = gameId.toString() // 如果游戏ID存在，则添加到参数中
        }

        // 发送评论请求并开始收集响应数据
        model.metaRepository.getDownloadUrl(params).collect(
            AddReplyResultCollector(model, content, position)
        )
    }


}
