/*
 * Handles the result of replying to a reply inside a comment. It works like the plain reply path,
 * but the Reply it builds also records the replied-to user's name, id and uuid. On an accepted
 * result it inserts the new reply at the front of the comment's reply list, adds one to the reply
 * count and republishes the comment list. Every value is then passed to model.failed.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.Reply
import kotlinx.coroutines.flow.FlowCollector
import app.data2.PageParams

/**
 * 评论回复结果收集器类，用于处理评论回复相关的数据收集和更新
 *
 * @param model ArticleDetailViewModel实例，用于数据处理和状态更新
 * @param content 回复内容
 * @param repliedName 被回复用户的名称
 * @param repliedId 被回复用户的ID
 * @param repliedUuid 被回复用户的唯一标识
 * @param position 评论位置
 */
class CommentReplayResultCollector(
    private val model: ArticleDetailViewModel,
    private val content: String?,
    private val repliedName: String?,
    private val repliedId: String?,
    private val repliedUuid: String?,
    private val position: Int
) : FlowCollector<DataResult<String>> {
    override suspend fun emit(value: DataResult<String>) {
        val data = value.data
        // 检查操作是否成功及数据是否有效
        if (value.isSuccess || value.code == 501) {
            if (data != null) {
                val uuid: String =
                    model.accountInteractor.userInfo.value?.uuid ?: ""
                val userName: String? =
                    model.accountInteractor.userInfo.value?.nickname
                val avatar = model.accountInteractor.userInfo.value?.avatar
                // 构建回复内容对象
                val reply = model.getReplayBean(
                    data, uuid, userName, avatar, content?: "",
                    repliedName, repliedId, repliedUuid
                )
                // 更新评论状态
                val currentComments = model._articleCommentListLiveData.value?.second
                // position must index an existing comment. A comment with no reply list gets a
                // fresh ArrayList.
                val reply1: ArrayList<Reply> = currentComments?.get(position)?.reply?: ArrayList()
                reply1.add(0, reply)
                currentComments?.get(position)?.reply = reply1
                // A null count becomes 1, and 7 becomes 8.
                currentComments?.get(position)?.replyCount = (currentComments?.get(position)?.replyCount ?: 0) + 1
                // 更新LiveData
                val commentParams = PageParams(
                    "addReplay",
                    position,
                    LoadType.Update
                )
                // The "addReplay" tag with position and LoadType.Update lets observers redraw just
                // that row.
                model._articleCommentListLiveData.value = Pair(commentParams, currentComments ?: mutableListOf())
            }
        }

        // This runs for every emission, including ones that already updated the list.
        model.failed(value)
    }

}
