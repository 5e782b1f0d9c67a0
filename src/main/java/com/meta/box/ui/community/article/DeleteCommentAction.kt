/*
 * Deletes the comment at its list position when invoked; the Boolean it receives is ignored, and
 * nothing happens when the fragment's arguments carry a null resId.
 */
package com.meta.box.ui.community.article

import com.meta.box.data.model.community.PlayerComment
import kotlin.jvm.internal.Lambda

class DeleteCommentAction(
    private val fragment: ArticleDetailFragment,
    private val comment: PlayerComment,
    private val position: Int
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(obj: Boolean) {
        fragment.args.resId?.let { fragment.viewModel.delComment(it,
            comment.commentId, position) }
    }
}
