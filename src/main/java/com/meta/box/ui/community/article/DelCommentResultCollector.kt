package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import kotlinx.coroutines.flow.FlowCollector
import app.data2.PageParams

/**
 * 删除评论时使用的数据结果收集器
 *
 * @param model 用于删除评论逻辑的文章详情视图模型
 * @param commentId 要删除的评论的ID
 */
class DelCommentResultCollector(
    private val model: ArticleDetailViewModel,
    private val commentId: String
) : FlowCollector<DataResult<Boolean>> {
    /**
     * State changes only when the result is a success whose data is exactly true. Any other
     * emission is ignored and is not forwarded anywhere.
     */
    override suspend fun emit(value: DataResult<Boolean>) {
        // 当删除操作成功时
        if (value.isSuccess && value.data == true) {
            // 获取当前评论列表
            val currentComments = model._articleCommentListLiveData.value?.second
            // find returns the first comment with a matching id. When none matches, indexOf below
            // returns -1 and nothing changes.
            val playerComment = currentComments?.find { it.commentId == commentId }
            if (currentComments == null) return
            // 找到要删除的评论在列表中的位置
            val position = currentComments.indexOf(playerComment)
            if (position == -1) return
            // 从列表中移除评论
            currentComments.remove(playerComment)
            // 更新文章的评论数量
            model._articleDetailLiveData.value?.let {
                // A count of 5 becomes 4, and a null count becomes 0.
                it.commentCount = (model._articleDetailLiveData.value?.commentCount ?: 1L) - 1L
            }
            // 准备更新LiveData的参数
            val commentParams = PageParams(
                "removeComment",
                position,
                LoadType.Update
            )
            // 更新文章评论列表的LiveData
            model._articleCommentListLiveData.value = Pair(commentParams, currentComments ?: mutableListOf())
        }
    }
}
