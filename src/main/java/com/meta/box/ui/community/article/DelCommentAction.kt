/*
 * Deletes one comment. It sends the commentId, the resourceId and the fixed "BBS" module type
 * through the repository's submitUserConfig flow. Each result goes to a DelCommentResultCollector,
 * which removes the comment from the displayed list.
 */
package com.meta.box.ui.community.article

import kotlinx.coroutines.CoroutineScope

/**
 * 删除评论操作类
 *
 * @param commentId 评论的唯一标识符
 * @param resourceId 资源的唯一标识符
 * @param model 文章详情视图模型，提供删除评论的逻辑支持
 */
class DelCommentAction(
    private val commentId: String,
    private val resourceId: String,
    private val model: ArticleDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // 构建请求参数
        val params = HashMap<String, String>()
        params["commentId"] = commentId
        params["moduleType"] = "BBS"
        params["resourceId"] = resourceId
        // 调用元数据仓库发送删除评论请求，并处理返回结果
        model.metaRepository.submitUserConfig(params).collect(
            DelCommentResultCollector(model, commentId)
        )
    }

}
