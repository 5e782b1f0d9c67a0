/*
 * Wraps the single optional request key passed to the article report dialog and moves it to and
 * from a Bundle under the key articleReqKey.
 */
package com.meta.box.ui.community.article

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleReportDialogFragmentArgs(
    val articleReqKey: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("articleReqKey", this.articleReqKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleReportDialogFragmentArgs {
            bundle.setClassLoader(ArticleReportDialogFragmentArgs::class.java.classLoader)
            // A missing key and a stored null both yield null, so the two cases cannot be told
            // apart afterwards.
            val articleReqKey: String? = if (bundle.containsKey("articleReqKey")) {
                bundle.getString("articleReqKey")
            } else {
                null
            }
            return ArticleReportDialogFragmentArgs(
                articleReqKey = articleReqKey
            )
        }
    }
}
