/*
 * Posts a new top-level comment on a resource. It builds a string parameter map, passes it to the
 * repository's getUploadToken flow, and hands every emitted result to a CommentResultCollector
 * bound to the same resourceId.
 */
package com.meta.box.ui.community.article

import kotlinx.coroutines.CoroutineScope

/**
 * 评论文章操作类
 * 该类用于处理对文章的评论请求
 *
 * @param content 评论内容
 * @param resourceId 资源ID
 * @param gameId 游戏ID，可空
 * @param model 文章详情视图模型
 */
class CommentArticleAction(
    private val content: String?,
    private val resourceId: String?,
    private val gameId: Long?,
    private val model: ArticleDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * 执行评论文章操作
     * 该函数构建请求参数，调用元数据仓库发送评论请求，并收集结果
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val params = HashMap<String, String?>()
        params["content"] = content
        params["resourceId"] = resourceId
        params["moduleType"] = "BBS"
        // 如果gameId存在且大于0，将其添加到请求参数中
        if (gameId != null && gameId > 0) {
            // gameId is sent only when it is positive, so null, 0 or a negative id leaves the key
            // out. For example, 42 is sent as "42".
            params["gameId"] = gameId.toString()
        }
        // 调用元数据仓库发送评论请求，并收集结果
        model.metaRepository.getUploadToken(params).collect(CommentResultCollector(model, resourceId))
    }

}
