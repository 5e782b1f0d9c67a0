package com.meta.box.ui.community.article

import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.meta.box.databinding.DialogArticleReportBinding
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty

/**
 * The bottom sheet a reader gets from an article's more button: report or cancel. Report answers
 * the opener under its request key with "result_report" true (the opener then opens the report
 * page); cancel closes without an answer.
 */
class ArticleReportDialogFragment : BaseDialogFragment() {

    override val binding: DialogArticleReportBinding by LifecycleViewBindingProperty {
        DialogArticleReportBinding.inflate(layoutInflater)
    }

    private val args by navArgs<ArticleReportDialogFragmentArgs>()

    override fun init() {
        binding.llReport.setOnClickListener {
            args.articleReqKey?.let { setFragmentResult(it, bundleOf("result_report" to true)) }
            dismiss()
        }
        binding.llEditCancel.setOnClickListener { dismiss() }
    }

    override fun loadFirstData() {
    }

    override fun gravity(): Int = Gravity.BOTTOM
}
