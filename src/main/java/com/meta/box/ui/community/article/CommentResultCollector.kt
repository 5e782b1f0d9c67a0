/*
 * Handles the result of posting a top-level comment. On a success with a returned id, it asks the
 * view model to load that comment through queryCommentById, and it then passes every result to
 * failed.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 评论结果收集器类
 * 用于处理评论操作的结果，并定义成功或失败时的回调逻辑
 *
 * @param model ArticleDetailViewModel实例，提供业务逻辑处理能力
 * @param resourceId 评论资源ID
 */
class CommentResultCollector(
    private val model: ArticleDetailViewModel,
    private val resourceId: String?
) : FlowCollector<DataResult<String>> {
    override suspend fun emit(value: DataResult<String>) {
        // 当评论操作成功且有返回数据时处理
        if (value.isSuccess && value.data != null) {
            // A null resourceId is sent as an empty string.
            model.queryCommentById(resourceId ?: "", value.data ?: "")
        }
        model.failed(value)
    }

}
