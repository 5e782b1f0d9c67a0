package com.meta.box.ui.community.article

import com.meta.box.data.model.community.ArticleDetailBean

/** The report dialog's answer for the article itself: when the user chose to report, the report page opens for it. */
class ArticleDetailReportAction(
    private val fragment: ArticleDetailFragment,
    private val bean: ArticleDetailBean
) : (Boolean) -> Unit {
    override fun invoke(report: Boolean) {
        if (report) {
            fragment.gotoArticleReport(bean.resId, bean.uid, null, bean.gameCircleName)
        }
    }
}
