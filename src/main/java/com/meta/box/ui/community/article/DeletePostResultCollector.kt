/*
 * Publishes whether a post deletion succeeded. _deletePost becomes true only for a success
 * carrying true, and false for any other emission.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除帖子结果收集器
 *
 * 用于处理和收集删除帖子操作的结果
 *
 * @param model 文章详情视图模型，用于更新删除帖子的状态
 */
class DeletePostResultCollector(
    private val model: ArticleDetailViewModel
) : FlowCollector<DataResult<Boolean>> {
    override suspend fun emit(value: DataResult<Boolean>) {
        model._deletePost.value = value.isSuccess && value.data == true
    }

}
