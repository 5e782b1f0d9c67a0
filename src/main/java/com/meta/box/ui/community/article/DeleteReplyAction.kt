/*
 * Deletes one reply under its parent comment when invoked, whatever Boolean it receives; the call
 * is skipped when the fragment's arguments carry a null resId.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.model.community.PlayerComment
import kotlin.jvm.internal.Lambda

class DeleteReplyAction(
    private val fragment: ArticleDetailFragment,
    private val parentCommentId: String,
    private val comment: PlayerComment
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        fragment.args.resId?.let {
            fragment.viewModel.delReply(it, parentCommentId, comment.commentId)
        }

    }
}
