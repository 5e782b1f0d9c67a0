/*
 * Opens the report screen for a comment only when it receives true; a false result does nothing.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.model.community.ArticleDetailBean
import com.meta.box.data.model.community.PlayerComment
import kotlin.jvm.internal.Lambda

class ReportCommentAction(
    private val fragment: ArticleDetailFragment,
    private val comment: PlayerComment,
    private val bean: ArticleDetailBean?
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(obj: Boolean) {
        if (obj) {
            // Author details come from the comment; the reporter's uuid comes from the signed-in
            // user and is null while no user info is loaded, and the resId and circle name are
            // null when bean is null.
            fragment.gotoCommentReport(
                comment.uuid,
                comment.commentId,
                comment.avatar,
                comment.username,
                comment.uuid,
                comment.content,
                fragment.accountInteractor.userInfo.value?.uuid,
                comment.userInfo?.signature,
                comment.userInfo?.origin,
                bean?.resId,
                bean?.gameCircleName
            )
        }
    }
}
