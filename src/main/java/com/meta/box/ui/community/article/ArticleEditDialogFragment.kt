package com.meta.box.ui.community.article

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.ui.community.post.PublishPostFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty

/**
 * The bottom sheet an author gets from their own article's more button: edit, delete or cancel.
 * Edit opens the publish page on this article ("result_is_edit" true to the opener); delete
 * answers "result_is_edit" false, on which the opener deletes the article; cancel closes without
 * an answer.
 */
class ArticleEditDialogFragment : BaseDialogFragment() {

    override val binding: ViewBinding by LifecycleViewBindingProperty {
        val root = layoutInflater.inflate(R.layout.dialog_article_edit, null, false)
        ViewBinding { root }
    }

    private val args by navArgs<ArticleEditDialogFragmentArgs>()

    override fun init() {
        requireView().findViewById<View>(R.id.tv_article_edit)!!.setOnClickListener {
            answer(true)
            findNavController().navigate(
                R.id.publishPost,
                PublishPostFragmentArgs(
                    args.gameId, args.gameCircleId, args.gameCircleName, args.resId,
                    args.articleContent, args.articleTitle, args.articleBlockId
                ).toBundle()
            )
        }
        requireView().findViewById<View>(R.id.tv_article_del)!!.setOnClickListener {
            answer(false)
            dismiss()
        }
        requireView().findViewById<View>(R.id.tv_article_cancel)!!.setOnClickListener { dismiss() }
    }

    private fun answer(isEdit: Boolean) {
        args.articleReqKey?.let { setFragmentResult(it, bundleOf("result_is_edit" to isEdit)) }
    }

    override fun loadFirstData() {
    }

    override fun gravity(): Int = Gravity.BOTTOM
}
