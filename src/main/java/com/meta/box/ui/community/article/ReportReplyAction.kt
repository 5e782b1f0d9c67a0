/*
 * Opens the report screen for a reply only when it receives true, sending the reply's id where a
 * comment id would go; a false result does nothing.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.model.community.ArticleDetailBean
import com.meta.box.data.model.community.Reply
import kotlin.jvm.internal.Lambda

class ReportReplyAction(
    private val fragment: ArticleDetailFragment,
    private val reply: Reply,
    private val bean: ArticleDetailBean?
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(obj: Boolean) {
        if (obj) {
            // The reporter's uuid is null while no user info is loaded, and the resId and circle
            // name are null when bean is null.
            fragment.gotoCommentReport(
                reply.uuid,
                reply.replyId,
                reply.avatar,
                reply.username,
                reply.uuid,
                reply.content,
                fragment.accountInteractor.userInfo.value?.uuid,
                reply.userInfo?.signature,
                reply.userInfo?.origin,
                bean?.resId,
                bean?.gameCircleName
            )
        }
    }

}
