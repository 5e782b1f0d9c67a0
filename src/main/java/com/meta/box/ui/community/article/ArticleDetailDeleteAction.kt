package com.meta.box.ui.community.article

/**
 * The author's edit dialog answered: when the author chose delete rather than edit, the post is
 * deleted (the page then closes on the view model's answer).
 */
class ArticleDetailDeleteAction(private val fragment: ArticleDetailFragment) : (Boolean) -> Unit {
    override fun invoke(isEdit: Boolean) {
        if (!isEdit) {
            fragment.args.resId?.let { fragment.viewModel.delPost(it) }
        }
    }
}
