/*
 * Handles the result of replying to a comment. On a success with a non-null reply id, it builds a
 * Reply from the signed-in user's info and the typed content, and puts it at the front of that
 * comment's reply list. It then adds one to the reply count and republishes the comment list.
 * Every emitted value is passed to model.failed afterwards, whether or not it succeeded.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.Reply
import kotlinx.coroutines.flow.FlowCollector
import app.data2.PageParams

/**
 * 将回复结果添加到列表中的数据流收集器
 *
 * @param model ArticleDetailViewModel实例，用于获取用户信息和更新回复列表
 * @param content 回复的内容
 * @param position 回复在列表中的位置
 */
class AddReplyResultCollector(
    private val model: ArticleDetailViewModel,
    private val content: String?,
    private val position: Int
) : FlowCollector<DataResult<String>> {
    /**
     * 当数据流中有新的数据时被调用
     *
     * @param value 数据流中的当前值，包含回复的内容和状态
     */
    override suspend fun emit(value: DataResult<String>) {
        val data = value.data
        // Nothing is inserted unless both checks pass. A success carrying a null id, or any
        // failure, goes straight to model.failed.
        if (value.isSuccess && data != null) {
            // 获取用户UUID
            val uuid = model.accountInteractor.userInfo.value?.uuid ?: ""
            val nickname = model.accountInteractor.userInfo.value?.nickname
            val icon = model.accountInteractor.userInfo.value?.avatar
            // 创建回复对象
            val reply = model.getReplayBean(
                replyId = data,
                fromUuid = uuid,
                fromUserName = nickname,
                fromHead = icon,
                replyContent = content ?: ""
            )
            // 更新评论列表
            val currentComments = model._articleCommentListLiveData.value?.second
            // position must be a valid index into the current comment list. If that comment has no
            // reply list yet, a new ArrayList is created and assigned back below.
            val reply1: ArrayList<Reply> = currentComments?.get(position)?.reply?: ArrayList()
            // Index 0 puts the new reply first, ahead of the replies already loaded.
            reply1.add(0, reply)
            currentComments?.get(position)?.reply = reply1
            // A null count counts as 0, so it becomes 1. A count of 3 becomes 4.
            currentComments?.get(position)?.replyCount = (currentComments?.get(position)?.replyCount ?: 0) + 1
            // 更新LiveData
            val commentParams = PageParams(
                "addReplay",
                position,
                LoadType.Update
            )
            // Observers can read the "addReplay" tag, the row position and LoadType.Update to
            // refresh one row. A missing list is published as an empty one.
            model._articleCommentListLiveData.value = Pair(commentParams, currentComments ?: mutableListOf())
        }
        model.failed(value)
    }

}
